/*
 * rememberSaveable for Compose: it keeps a value across recompositions and lets the
 * SaveableStateRegistry restore it. On first use, the holder takes its value from the registry,
 * under a key built from the compound key hash, or else from init. Later calls reuse the held
 * value while the inputs match. Each call also passes on a DeferredTask that carries the holder,
 * saver, registry, key and value.
 */
package saveable

import app.actions2.ActionDispatcher
import androidx.compose.runtime.Composer
import app.core.ComposerImpl
import app.core.CompositionLocalReader
import app.di2.DefinitionLambda
import app.dispatch2.DeferredTask
import app.saver.LambdaSaver

val saveableConfig: Saver<Any?, Any> = LambdaSaver(
    17, DefinitionLambda(6), ActionDispatcher(6), false
)

@PublishedApi
internal fun unsavableMessage(value: Any): String {
    return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

fun rememberSaveable2(
    vararg inputs: Any?,
    init: () -> Any?,
    composer: Composer,
): Any? {
    return rememberSaveableImpl(inputs.copyOf(), saveableConfig, init, composer, 3456)
}

@PublishedApi
internal fun rememberSaveableImpl(
    inputs: Array<out Any?>,
    saver: Saver<Any?, Any>,
    init: () -> Any?,
    composer: Composer,
    flags: Int,
): Any? {
    val composerImpl = composer as ComposerImpl
    // Base-36 text of the compound key hash; for example, hash 1295 gives "zz".
    val key = composerImpl.compoundKeyHash.toString(36)
    val registry = composerImpl.consume(LocalSaveableStateRegistry)
    var holder = composerImpl.rememberedValue()
    if (holder == Composer.Empty) {
        val entry = registry?.consumeRestored(key)
        val restored = if (entry != null) saver.restore(entry) else null
        val rememberedValue = restored ?: init()
        holder = SaveableHolder(saver, registry, key, rememberedValue, inputs)
        composerImpl.updateRemembered(holder)
    }
    val saveableHolder = holder as SaveableHolder
    // Inputs that differ from the holder's, or a null held value, make init run again.
    val value = (if (inputs.contentEquals(saveableHolder.inputs)) {
        saveableHolder.value
    } else {
        null
    }) ?: init()
    // `or` evaluates every operand, so each changed check runs on every call. With flags 3456,
    // (flags and 112) is 0 and 0 xor 48 is 48, which is above 32, so the saver is compared as
    // well.
    val changed = composerImpl.changed(saveableHolder) or ((((flags and 112) xor 48) > 32 && composerImpl.changed(
        saver
    )) || (flags and 48) == 32) or composerImpl.changed(registry) or composerImpl.changedInstance(key) or composerImpl.changed(value) or composerImpl.changed(
        inputs
    )
    var rememberedValue = composerImpl.rememberedValue()
    if (changed || rememberedValue == Composer.Empty) {
        rememberedValue = DeferredTask(
            saveableHolder,
            saver,
            registry,
            key,
            value,
            inputs,
            2
        )
        composerImpl.updateRemembered(rememberedValue)
    }
    CompositionLocalReader.registerEffect(rememberedValue as () -> Unit, composerImpl)
    return value
}

fun rememberSaveableWithFlags(
    vararg inputs: Any?,
    saver: Saver<Any?, Any>,
    init: () -> Any?,
    composer: Composer,
    flags: Int,
): Any? {
    // Example: flags 128 shifts to 1024, survives the 7168 mask and becomes 1408 after or-ing with
    // 384.
    return rememberSaveableImpl(
        inputs.copyOf(),
        saver,
        init,
        composer,
        (flags shl 3 and 7168) or 384
    )
}

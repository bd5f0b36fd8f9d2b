package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * Requests for SavedStateHandle are answered from the creation extras through
 * createSavedStateHandle; all other types fall through to the copied parameter values.
 */
class SavedStateFactory(
    factory: (() -> ParametersHolder)?,
    val owner: MutableCreationExtras
) : ParametersHolder(factory?.invoke()?.values?.toMutableList() ?: ArrayList()) {
    @Suppress("UNCHECKED_CAST")
    override fun <T> elementAt(id: Int, clazz: KClass<*>): T {
        if (clazz == SavedStateHandle::class) return owner.createSavedStateHandle() as T
        return super.elementAt(id, clazz)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        if (clazz == SavedStateHandle::class) return owner.createSavedStateHandle() as T
        return super.getOrNull(clazz)
    }
}

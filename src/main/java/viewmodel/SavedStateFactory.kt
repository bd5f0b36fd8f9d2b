package viewmodel

import androidx.lifecycle.d1_2
import androidx.lifecycle.g1_2
import app.viewmodel2.MutableCreationExtras
import parameters.ParametersHolder
import kotlin.reflect.KClass

/**
 * Requests for d1_2 are answered from the creation extras through g1_2.d; all other types fall
 * through to the copied parameter values.
 */
class SavedStateFactory(
    factory: (() -> ParametersHolder)?,
    val owner: MutableCreationExtras
) : ParametersHolder(factory?.invoke()?.values?.toMutableList() ?: ArrayList()) {
    override fun resolveWithId(id: Int, clazz: KClass<*>): Any? {
        if (clazz == d1_2::class) return g1_2.d(owner)
        return super.resolveWithId(id, clazz)
    }

    override fun resolveHandle(clazz: KClass<*>): Any? {
        if (clazz == d1_2::class) return g1_2.d(owner)
        return super.resolveHandle(clazz)
    }
}

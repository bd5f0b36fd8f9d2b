/*
 * Builds a view model from the first registered initializer whose class equals the requested one,
 * handing it a mutable copy of the creation extras; a class with no initializer throws
 * IllegalArgumentException.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as p1_2
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : p1_2 {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        @Suppress("UNCHECKED_CAST")
        val viewModel = initializers.firstOrNull { it.clazz == kClass }?.initializer?.invoke(androidx.lifecycle.viewmodel.MutableCreationExtras(extras)) as T?
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${kClass.qualifiedName}")
    }
}

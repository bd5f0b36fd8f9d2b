package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p1_2
import com.google.android.gms.internal.measurement.f5_2

class ViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : p1_2 {

    /**
     * Picks the first initializer whose class matches, so later duplicates are never used; no
     * match throws IllegalArgumentException.
     */
    override fun <T : ViewModel> c(modelClass: Class<T>, extras: MutableCreationExtras): T {
        val kClass = f5_2.g(modelClass)
        @Suppress("UNCHECKED_CAST")
        val viewModel = initializers.firstOrNull { it.clazz == kClass }?.initializer?.invoke(extras) as T?
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${kClass.a()}")
    }
}

/*
 * Pairs a view model class with the function that builds it from creation extras.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<*>,
    val initializer: (extras: MutableCreationExtras) -> T
)

package app.viewmodel2

import androidx.lifecycle.ViewModel
import app.parcel2.d_2

/**
 * Pairs a class key with the lambda the factory runs when a requested class matches that key.
 */
class ViewModelInitializer<T : ViewModel>(
    val clazz: d_2,
    val initializer: (extras: MutableCreationExtras) -> T
)

package app.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import scopes.UiScopeComponent

/**
 * The initializer of a screen's lazy view model (`by lazy(NONE, LazyInstanceFactory(…))`), as
 * Koin's `viewModel` delegate builds it: when first read, it returns the [T] kept in the store of
 * the owner that [ownerProducer] hands out, or creates it from the Koin definition with the
 * parameters that [parameters] gives. The definition is looked up in the screen's own UI scope,
 * where the DI modules declare these view models (`scope<Screen>`), else in Koin's scope for
 * [fragment].
 *
 * [T] is the view model type that the caller's property declares; [kind] is the caller's tag
 * (13 for the courier-call reasons dialog, 17 for the tile actions screen) and picks nothing more.
 * The producers are taken as plain functions because the screens' multi-kind providers also hand out
 * other values (their navigation arguments).
 */
@OptIn(KoinInternalApi::class)
@Suppress("FunctionName", "UNUSED_PARAMETER")
inline fun <reified T : ViewModel> LazyInstanceFactory(
    fragment: Fragment,
    noinline ownerProducer: () -> Any?,
    noinline parameters: () -> Any?,
    kind: Int,
): () -> T = {
    resolveViewModel(
        vmClass = T::class,
        viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        qualifier = null,
        scope = (fragment as? UiScopeComponent)?.getScope() ?: fragment.getKoinScope(),
        parameters = { parameters() as ParametersHolder },
    )
}

/*
 * Bottom sheet fragment base that owns a lazily built Koin UI scope and records whether instance
 * state has been saved, for the scoped-component logic to read through isInstanceStateSaved.
 * onSaveInstanceState sets the flag and onResume clears it. onDestroy asks shouldCloseScope before
 * closing the scope and logging, and only then calls super.
 */
package app.presentation

import android.os.Bundle
import callbacks.ScopeFactory as ActionEffect
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseFragment
import org.koin.core.context.GlobalContext
import scopes.UiScopeComponent as ScopedComponent
import timber.log.Timber
import org.koin.core.Koin
import org.koin.core.scope.Scope

abstract class BaseScopedFragment<ViewModel> : BaseFragment(), ScopedComponent {

    @Suppress("UNCHECKED_CAST")
    val lazyScope: Lazy<Scope> = lazy(
        ActionEffect(
            fragment = this,
            actionId = 14
        ) as () -> Scope
    )

    var stateSaved = false

    final override fun getKoin(): Koin = GlobalContext.get()

    final override fun getScope(): Scope = lazyScope.value
    final override fun isInstanceStateSaved(): Boolean = stateSaved

    final override fun onDestroy() {
        // Close the UI scope only when the component decides this fragment is really going away.
        if (super<ScopedComponent>.shouldCloseScope(this)) {
            // Going through getScope forces the lazy value, so a scope that was never requested is
            // created here and then closed at once.
            getScope().close()
            StringBuilder().apply {
                append("Destroy UI scope for: ")
                append(javaClass.simpleName)
                append(", tag: ")
                append(tag)
            }.toString().also(block = Timber.Forest::d)
        }
        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()
        // The flag is true only between onSaveInstanceState and the next onResume.
        stateSaved = false
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }
}

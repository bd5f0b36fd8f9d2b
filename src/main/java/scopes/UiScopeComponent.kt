package scopes

import androidx.fragment.app.Fragment
import app.presentation.isFinalState
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * A screen that owns a Koin scope of its own: the definitions declared for its class are resolved
 * from [getScope], which the screen creates on first use and closes when it is finally destroyed.
 */
interface UiScopeComponent : KoinComponent {

    /** The Koin container the screen's scope lives in. */
    override fun getKoin(): Koin

    /** The screen's own scope. */
    fun getScope(): Scope

    /** True between onSaveInstanceState and the next onResume, when no transaction may run. */
    fun isInstanceStateSaved(): Boolean

    /** Whether [fragment]'s scope may be closed in its onDestroy: only when it goes away for good. */
    fun shouldCloseScope(fragment: Fragment): Boolean = isFinalState(fragment)
}

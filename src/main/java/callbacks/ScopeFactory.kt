package callbacks

import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import scopes.UiScopeComponent
import timber.log.Timber

/**
 * Creates the Koin scope of a [UiScopeComponent] screen, the initializer of its lazy scope: the
 * scope is named after the screen's class, so the definitions declared for that class resolve in
 * it, and its id is unique to this instance. [fragment] is the screen (a fragment or an activity);
 * [actionId] tells which base screen class asks (9 to 14); each gets the same kind of scope.
 */
class ScopeFactory(private val fragment: Any, private val actionId: Int) : () -> Any? {

    override fun invoke(): Any? {
        val component = fragment as UiScopeComponent
        val scope = component.getKoin().getOrCreateScope(fragment.getScopeId(), fragment.getScopeName(), fragment)
        Timber.d("Create UI scope for: ${fragment.javaClass.simpleName}")
        return scope
    }
}

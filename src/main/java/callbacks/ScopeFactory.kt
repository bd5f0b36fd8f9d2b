package callbacks

import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import scopes.UiScopeComponent
import timber.log.Timber

/**
 * Creates the Koin scope of a [UiScopeComponent] screen, the initializer of its lazy scope: the
 * scope is named after the screen's class, so the definitions declared for that class resolve in
 * it, and its id is unique to this instance. [kind] tells which base screen class asks (9 to 13);
 * each gets the same kind of scope.
 */
class ScopeFactory(private val owner: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val component = owner as UiScopeComponent
        val scope = component.getKoin().getOrCreateScope(owner.getScopeId(), owner.getScopeName(), owner)
        Timber.d("Create UI scope for: ${owner.javaClass.simpleName}")
        return scope
    }
}

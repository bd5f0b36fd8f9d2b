/*
 * Creates ScopedPresenter instances from a fixed holder, scheduler, navigator and bounds provider.
 * On bind it moves an existing presenter onto this factory's objects. The holder and the presenter
 * point at each other, so bind keeps both links in step.
 */
package app.lifecycle

import app.dispatch3.Navigator
import app.ui.compose.Scheduler
import factory.Factory
import map.ui.MapBoundsProvider
import state.Holder

internal class ScopedPresenterFactory(
    val presenter: Holder,
    val view: Scheduler,
    val router: Navigator,
    val binder: MapBoundsProvider
) : Factory<ScopedPresenter>() {

    override fun create(): ScopedPresenter {
        return ScopedPresenter(
            lifecycle = presenter,
            view = view,
            router = router,
            binder = binder
        )
    }

    override fun bind(instance: ScopedPresenter) {
        // Detach the old holder before linking the new one to this presenter
        instance.lifecycleInternal.presenter = null
        val holder = presenter
        instance.lifecycleInternal = holder
        holder.presenter = instance
        // The holder's state copies whether the presenter is attached at the moment of binding.
        holder.state = if (instance.attached) AttachState.Attached else AttachState.Detached
        instance.view = view
        instance.router = router
        instance.binder = binder
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is ScopedPresenterFactory -> {
            // All four members are compared by identity, and hashCode combines their hashes with
            // the factor 31, so equal factories hash alike.
            presenter === other.presenter && view === other.view && router === other.router && binder === other.binder
        }
        else -> false
    }

    override fun hashCode(): Int {
        var result = presenter.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + router.hashCode()
        result = 31 * result + binder.hashCode()
        return result
    }

}

/*
 * Creates PresenterImpl instances tied to one InsetsHolder, configuring an ActionHandler on each
 * new presenter. bind points a reused instance back at this factory's holder.
 */
package app.lifecycle

import app.actions.InsetsHolder
import app.provider.ActionHandler
import factory.Factory

internal class PresenterFactory(
    val key: InsetsHolder
) : Factory<PresenterImpl>() {

    override fun create(): PresenterImpl {
        return PresenterImpl()
            .apply {
                insetsHolder = key
            }
            .also { presenter ->
                val handler = ActionHandler(presenter, 7)
                // configure runs only after apply has set insetsHolder, because also runs after
                // apply.
                presenter.configure(
                    Config().apply {
                        actions = handler
                    }
                )
            }
    }

    override fun bind(instance: PresenterImpl) {
        instance.insetsHolder = key
    }

    /**
     * Factories are equal only for the very same holder object, and hashCode follows that holder,
     * so equal factories hash alike.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is PresenterFactory -> {
            key === other.key
        }
        else -> false
    }

    override fun hashCode(): Int = key.hashCode()

}

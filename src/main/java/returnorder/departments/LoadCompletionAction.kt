package returnorder.departments

import io.reactivex.rxjava3.functions.Action

/**
 * Ends the terminal list's loading when its request finishes, either way, as DepartmentsListCallbacks
 * kind 2 started it: in the list's current display mode.
 */
class LoadCompletionAction(private val owner: DepartmentsListViewModel) : Action {
    override fun run() {
        owner.updateLoadingState(false, owner.displayMode)
    }
}

package app.paging

import app.departments.model.DepartmentsPage
import departments.DepartmentsBaseViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes note of a loaded [page] of the departments list in [presenter]: which page it is and how
 * many there are, so the list knows whether another page follows.
 */
class PageResultConsumer(
    private val page: Int,
    private val presenter: DepartmentsBaseViewModel,
) : Consumer<Any> {

    override fun accept(result: Any) {
        presenter.pageIndex = page
        presenter.totalPages = (result as DepartmentsPage).totalPages
    }
}

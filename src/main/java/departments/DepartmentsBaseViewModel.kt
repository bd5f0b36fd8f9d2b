package departments

import app.presentation.BaseViewModel

import snackbar.SnackbarType

import app.device.StringResolver

import app.main.CacheHolder

import ui.text.DisplayMode

import io.reactivex.rxjava3.subjects.PublishSubject

import loading.LoadingType

import kotlin.NoWhenBranchMatchedException

abstract class DepartmentsBaseViewModel(
    val errorHandler: StringResolver,
    holder: CacheHolder
) : BaseViewModel(ViewState(emptyList(), false)) {
    var hasDataLoaded = false

    val errorSubject = PublishSubject.create<Any>()

    var displayMode: DisplayMode = DisplayMode.FULL_SCREEN
    var isPaused = false
    var wasRefreshed = false
    val departmentList: ArrayList<Any?> = arrayListOf()
    var pageIndex = 0

    /** The number of pages there are, as the last page loaded said; 1 until then. */
    var totalPages = 1

    /** The page being loaded or shown last. */
    val currentPage: Int get() = pageIndex

    /** The search field's text, each change as typed. */
    val querySubject: PublishSubject<String> = PublishSubject.create()

    init {
        holder.cache.onNext(false)
    }

    abstract fun reset()
    abstract fun loadPage(page: Int)

    /**
     * Resets before loading the first page.
     */
    final override fun onInitialize() {
        reset()
        loadPage(0)
    }

    fun copyDepartments(): ArrayList<Any?> = ArrayList<Any?>().also { it.addAll(departmentList) }

    fun handleError(error: Throwable) {
        if (displayMode == DisplayMode.RECYCLER) {
            // A copy is published, so later changes to departmentList do not alter the view state.
            val dList = copyDepartments()
            // The failed page's loading row, the last, goes.
            dList.removeLastOrNull()
            updateState { ViewState(dList, (it as ViewState).showEmptyView) }
        }

        error.showError(
            errorHandler,

            when (displayMode.ordinal) {
                0 -> SnackbarType.FULL_SCREEN
                1, 2 -> SnackbarType.SNACKBAR
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }

    fun setDepartments(list: List<Any?>) {
        // An empty list shows the empty view.
        updateState { ViewState(list, list.isEmpty()) }
    }

    /**
     * Shows or hides the loading of [page]: the first page's over the whole list, a later page's
     * as the list's paging.
     */
    fun showLoading(show: Boolean, page: Int) {
        loadData(show, if (page == 0) null else LoadingType.PAGING)
    }

    /**
     * Shows or hides the list's loading as [mode] shows its content: over the whole screen, or as
     * the rows' loading (LoadingType.REGULAR).
     */
    fun updateLoadingState(show: Boolean, mode: DisplayMode) {
        loadData(show, if (mode == DisplayMode.FULL_SCREEN) null else LoadingType.REGULAR)
    }

    /** Loads the page after the last one loaded, while there is one. */
    fun loadMore() {
        if (pageIndex + 1 < totalPages) {
            loadPage(pageIndex + 1)
        }
    }

    /** Pull to refresh: the list loads again from its first page. */
    fun requestRefresh() {
        onInitialize()
    }

    /** The search field changed to [query]; an empty one shows the list again. */
    fun onSearchChanged(query: String) {
        querySubject.onNext(query)
    }
}

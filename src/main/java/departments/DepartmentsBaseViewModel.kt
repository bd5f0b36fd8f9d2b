package departments

import app.presentation.BaseViewModel

import app.state.update.StateReducer

import snackbar.SnackbarType

import app.device.StringResolver

import app.main.CacheHolder

import ui.text.DisplayMode

import io.reactivex.rxjava3.subjects.PublishSubject

import xo.p_2

import kotlin.NoWhenBranchMatchedException

abstract class DepartmentsBaseViewModel(
    val errorHandler: StringResolver,
    holder: CacheHolder
) : BaseViewModel<ViewState>(ViewState(emptyList(), false)) {
    var hasDataLoaded = false

    val errorSubject = PublishSubject.create<Any>()

    var displayMode: DisplayMode = DisplayMode.FULL_SCREEN
    var isPaused = false
    var wasRefreshed = false
    val departmentList: ArrayList<Any?> = arrayListOf()
    var pageIndex = 0
    init {
        holder.subject.onNext(false)
    }

    abstract fun reset()
    abstract fun loadPage(page: Int)

    /**
     * Resets before loading the first page.
     */
    final override fun observeData() {
        reset()
        loadPage(0)
    }

    fun copyDepartments(): ArrayList<Any?> = ArrayList<Any?>().also { it.addAll(departmentList) }

    fun handleError(error: Throwable) {
        if (displayMode == DisplayMode.RECYCLER) {
            // A copy is published, so later changes to departmentList do not alter the view state.
            val dList = copyDepartments()
            p_2.K(dList)
            updateState(StateUpdate(dList, 0))
        }

        showError(
            error,
            errorHandler,

            when (displayMode.ordinal) {
                0 -> SnackbarType.FULL_SCREEN
                1, 2 -> SnackbarType.SNACKBAR
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }

    fun setDepartments(list: List<Any?>) {
        updateState(StateReducer(1, list))
    }
}

package tileactions

import io.reactivex.rxjava3.functions.Action

/**
 * Rx callbacks into [viewModel]; [kind] is the caller's tag. Kind 6 (navigation.TileActionHandler,
 * after a tap on an order row has told the orders lists to load again) loads the tile's list again
 * from its first page, so it shows the orders as they now stand.
 */
class ViewModelCallback(private val viewModel: TileActionViewModel, private val kind: Int) : Action {

    override fun run() {
        viewModel.loadPage(0)
    }
}

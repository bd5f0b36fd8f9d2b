/*
 * Consumer and mapper for the departments view model's Rx chains, where kind picks what accept
 * does to the view model. Kind 0 handles a marker option click, and 1 pushes a tracking effect for
 * a filter state. Kind 2, which receives a Disposable, turns loading on, and 3 turns it off. Kind
 * 5 passes a list to updateList, 6 publishes loaded departments, and any other kind reports an
 * error. apply ignores kind.
 */
package app.state.update

import filtering.DepartmentAddress
import filtering.FilterState
import kotlin.Pair
import timber.log.Timber
import app.departments.list.DepartmentModelMapper
import message.MessageData
import notifications.MessageType
import options.DepartmentOption
import ru.lanlalix.recipient.R

class MapActionConsumer(
    private val viewModel: DepartmentsMapViewModel,
    private val kind: Int
) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun accept(input: Any) {
        when (kind) {
            0 -> {
                val pair = input as Pair<*, *>
                Timber.d("map listenMapClickAction - ${(pair.second as DepartmentOption).value}")
                // Set before the state change, so the camera move this click causes skips the
                // reload in CameraPositionListener.
                viewModel.markerClicked = true
                viewModel.setState(OptionClickReducer(pair, 0))
            }
            1 -> {
                val mapState = input as FilterState
                val listener = CopyTrackingEffect(mapState, 0)
                viewModel.setState(listener)
            }
            2 -> {
                val event = input as io.reactivex.rxjava3.disposables.Disposable
                viewModel.setLoading(true, null)
            }
            3 -> {
                val event = input as vn.f_2
                viewModel.setLoading(false, null)
            }
            5 -> {
                val list = input as List<*>
                viewModel.updateList(list)
            }
            6 -> {
                val list = input as List<*>
                val empty = list.isEmpty()
                // An empty list still goes into the state and clears the departments, after the
                // not-found snackbar is shown.
                if (empty) {
                    val text = viewModel.strings.getString(R.string.error_departments_not_found)
                    val data = MessageData(text, null, MessageType.SNACKBAR, true, 10)
                    viewModel.showMessage(data)
                }
                viewModel.setState(StateReducer(0, list))
            }

            else -> {
                val error = input as Throwable
                Timber.e(error)
                val text = viewModel.strings.getString(R.string.error_departments_not_found)
                // Errors show the same not-found text, but with a null message type, unlike the
                // snackbar used for an empty list.
                viewModel.showMessage(MessageData(text, null, null, true, 14))
            }

        }
    }

    /**
     * Maps each DepartmentAddress to a DepartmentModel with the view model's formatter, keeping
     * the order; any other element type throws on the cast.
     */
    override fun apply(input: Any): Any {
        val list = input as List<*>
        return list.map { item ->
            DepartmentModelMapper.toDepartmentModel(viewModel.formatter, item as DepartmentAddress)
        }
    }
}

/*
 * Feeds results of the return-order flow into ReturnOrderViewModel: one Consumer serves many
 * streams, and the constructor kind fixes which cast and reaction apply. Kinds 0 and 1 take the
 * text streams set up by ReturnOrderStateHandler, 2 and 3 an order info and its error, 5 and 6
 * city lists and their errors, 7 a chosen pickup point, 8 return dates, and any other kind pickup
 * intervals. Most branches end by sending an event that ReturnOrderStateHandler renders, or by
 * calling loadOrder. apply turns a city query into a scheduled request whose DTO list is mapped
 * through ReturnMapper(2).
 */
package app.adapter

import returnorder.repository.ReturnMapper as ReturnCityMapFunction
import app.delivery.AvailableInterval
import app.rx.applySchedulers
import app.region.model.RegionDetailsItem as PickupPoint
import app.region.model.City
import app.region.model.Department
import app.region.model.EmptyAddress as EmptyRegionItem
import app.region.model.RegionDetailsItem
import app.region.model.ReturnOrderInfo
import app.orderreturn.OrderReturnTextInputs
import returnstate.BaseReturnOrderViewModel
import returninputs.ShowCities
import returninputs.ShowDatePicker
import returninputs.ShowIntervals
import returninputs.SimpleEvent
import app.returnorder.common.OrderStateUpdate as ReturnInfoReducer
import app.returnorder.ui.ReturnInputsState
import ui.text.TextErrorState
import ru.lanlalix.features.returnOrder.data.dto.ReturnCityDto
import ru.lanlalix.recipient.R
import app.ui2.PreferenceProperty
import java.util.Date

// kind selects how a received value is handled; apply maps a city query to a city search
class ReturnOrderEventHandler(
    private val presenter: ReturnOrderViewModel,
    private val kind: Int
) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<String, Any> {

    /**
     * The API is read from the repository's dependencies on each call, so every query builds a new
     * Single that the caller subscribes to.
     */
    override fun apply(query: String): Any {
        val dataSource = presenter.repository.dependencies
        val cities: io.reactivex.rxjava3.core.Single<List<ReturnCityDto>> = dataSource.api.getCities(query)
        return cities.map(ReturnCityMapFunction(2)).applySchedulers(
            presenter.schedulers
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(data: Any) {
        // data is cast without checks, so a value of the wrong type for the kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val inputs = data as OrderReturnTextInputs
                // The inputs are stored on the presenter first, so they are in place when
                // loadOrder and applyData run.
                presenter.data = inputs
                presenter.loadOrder()
                presenter.applyData(inputs)
            }

            1 -> {
                val query = data as String
                // The typed text goes into the state's values at once and both the department and
                // home address errors are cleared; a null values stays null.
                presenter.setState { (it as ReturnInputsState).run { copy(values = values?.copy(city = query), departmentError = TextErrorState(), homeAddressError = TextErrorState()) } }
                val city = presenter.city
                val empty = City.EMPTY
                // A chosen city is dropped only when the text no longer names it. With city Omsk
                // set, typing "omsk" keeps it because case is ignored, but "Oms" clears the city,
                // date, interval and address, applies error reducer 4 and reloads the order.
                if (city != empty && !query.equals(city.name, ignoreCase = true) && presenter.city.isValid) {
                    presenter.run {
                        this.city = empty
                        deliveryDate = BaseReturnOrderViewModel.EMPTY_DATE
                        deliveryInterval = AvailableInterval.EMPTY
                        addressSearchSource = EmptyRegionItem()
                        updateState(ReturnOrderErrorReducer(this, 4))
                        loadOrder()
                    }
                }

                // Every query reaches the debouncer, whether or not the city was reset.
                presenter.debouncer.onNext(query)
            }

            2 -> {
                val info = data as ReturnOrderInfo
                // The info is reduced into state before SETUP_INPUTS is sent, and only then is the
                // city rebuilt from the info's id and name.
                presenter.setState(ReturnInfoReducer(info, 0))
                presenter.sendEvent(SimpleEvent.SETUP_INPUTS)
                presenter.city = City(info.cityId, info.cityName)
            }

            3 -> {
                val error = data as Throwable
                // SETUP_INPUTS is still sent on failure, so the inputs get wired even without
                // order info.
                presenter.sendEvent(SimpleEvent.SETUP_INPUTS)
                timber.log.Timber.e(error)
            }

            5 -> {
                val cities = data as List<City>
                // An empty list reports the empty-search alert only while no valid city is set.
                // With a valid city, an empty result sends nothing.
                if (cities.isNotEmpty()) {
                    presenter.sendEvent(ShowCities(Result.success(cities)))
                } else if (!presenter.city.isValid) {
                    presenter.sendEvent(
                        ShowCities(
                            Result.failure(Throwable(presenter.router.resolve(R.string.default_empty_search_alert)))
                        )
                    )
                }
            }

            6 -> {
                val error = data as Throwable
                timber.log.Timber.e(error)
                presenter.sendEvent(ShowCities(Result.failure(error)))
            }

            7 -> {
                val point = data as PickupPoint
                val item = point as? RegionDetailsItem
                if (item != null) {
                    presenter.addressSearchSource = Department(presenter.city, item.addressFull, item.name, item.regionId)
                }
                // department is read from addressSearchSource with a safe cast, so it becomes null
                // when that source is not a Department. The department error is cleared either way
                // before the order reloads.
                presenter.setState { (it as ReturnInputsState).copy(department = presenter.addressSearchSource as? Department, departmentError = TextErrorState()) }
                presenter.loadOrder()
            }

            8 -> {
                val dates = data as List<Date>
                presenter.sendEvent(ShowDatePicker(dates))
            }

            else -> {
                // Kind 9, used by the interval click in ReturnOrderStateHandler, lands here: the
                // list is kept on the presenter before it is shown.
                val intervals = data as List<AvailableInterval>
                presenter.intervals = intervals
                presenter.sendEvent(ShowIntervals(intervals))
            }
        }
    }
}

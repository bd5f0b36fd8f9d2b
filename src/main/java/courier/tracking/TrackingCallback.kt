/*
 * Dispatches the outcomes of the view model's Rx chains by the integer kind fixed at construction.
 * Errors become screen errors or snackbars, and subscribe hooks raise loading through
 * loadData(true, null). Date lists open a dialog, and call-banner results update state. As a
 * Function it ignores both its kind and the tick, and builds one courier-coordinates request that
 * feeds CourierLocationConsumer on success and kind 0 on error. The cast in each branch must match
 * the stream that kind is attached to.
 */
package courier.tracking

import androidx.lifecycle.viewModelScope
import app.callbanner.DeliveryResult
import app.logging.Logger2 as Logger
import message.MessageData
import app.rx.applySchedulers as applyObservableSchedulers
import snackbar.SnackbarType
import courier.tracking.dialogs.DatesList
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.lanlalix.recipient.R
import app.departments.usecase.DtoMapper
import app.departments.usecase.OrderDetailRepository
import ru.lanlalix.domain.entity.departments.LatLon
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Handles the results of the view model's Rx chains; [type] selects the handler.
 */
internal class TrackingCallback(
    private val viewModel: ZenmeVelViewModel,
    private val type: Int
) : Consumer<Any>, Function<Long, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
      when(type){
          0 -> {
              // Kind 0 covers failures of loading or polling the order; without a message it shows
              // the generic tracking error text.
              val err = value as Throwable
              val msg = err.message ?: viewModel.resourceProvider.resolve(R.string.courier_tracking_error_text)
              return viewModel.sendEvent(ShowError(msg))
          }
          // Kind 1 is the doOnSubscribe hook of the delivery-dates request; the value is the
          // Disposable and is ignored, and only the loading flag is raised.
          1 -> return viewModel.loadData(true, null)
          2 -> {
              @Suppress("UNCHECKED_CAST")
              val dates = value as List<Date>
              if (dates.isNotEmpty()) {
                  viewModel.sendEvent(ShowDialog(DatesList(dates)))
              } else {
                  viewModel.sendEvent(
                      ShowSnackbar(
                          MessageData(
                              viewModel.resourceProvider.resolve(R.string.no_available_dates),
                              null,
                              SnackbarType.SNACKBAR
                          )
                      )
                  )
              }
              return
          }
          3 ->  {
              // Kind 3 reports a failed delivery-dates request as a titled snackbar, falling back
              // to the default message.
              val err = value as Throwable
              val desc = err.message
                  ?: viewModel.resourceProvider.resolve(R.string.default_error_message)
              return viewModel.sendEvent(
                  ShowSnackbar(
                      MessageData(
                          title = viewModel.resourceProvider.resolve(R.string.default_error_title),
                          message = desc,
                          type = SnackbarType.SNACKBAR
                      )
                  )
              )
          }
          4 -> {
              // Kind 4 receives results published on changeSubject, including the one onCleared
              // sends. Every Success updates the banner state, but only one with its flag set
              // marks the banner as shown.
              when (val r = value as DeliveryResult) {
                  is DeliveryResult.Success -> {
                      if (r.flag) {
                          viewModel.callBannerShown = true
                      }
                      viewModel.updateState(UpdateCallBanner(r))
                  }

                  is DeliveryResult.Failure -> {
                      viewModel.viewModelScope.launch(Dispatchers.IO) { }
                  }
              }
              return
          }
          // Kind 5 is the loading hook of the date change; its doFinally lowers the flag again.
          5 -> return viewModel.loadData(true, null)
          // Kind 6 means the date change succeeded; the value is not read and a fixed confirmation
          // snackbar is shown.
          6 -> return viewModel.sendEvent(
              ShowSnackbar(
                  MessageData(
                      viewModel.resourceProvider.resolve(R.string.change_request_text),
                      null,
                      SnackbarType.SNACKBAR
                  )
              )
          )

           else -> {
               // Every other kind is a Throwable that is logged and then shown like kind 3; in the
               // view model this is kind 7, a failed date change. Kind 8 is only used through
               // apply.
               val it = value as Throwable
              Logger.d(it)
              val txt = it.message ?: viewModel.resourceProvider.resolve(R.string.default_error_message)
              return viewModel.sendEvent(
                  ShowSnackbar(
                      MessageData(
                          title = viewModel.resourceProvider.resolve(R.string.default_error_title),
                          message = txt,
                          type = SnackbarType.SNACKBAR
                      )
                  )
              )
          }
      }
    }

    override fun apply(t: Long): Any {
            // loadTracking writes orderId to state before it starts the polling that calls this,
            // so the !! holds there.
            val orderId = (viewModel.state.value as ZenmeVelState?)?.orderId!!
            val api = (viewModel.trackingRepository.apiProvider as OrderDetailRepository).apiService
            // Formats the current device time with its zone offset, using the English locale so
            // the digits stay ASCII.
            val curDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH).format(Date())

        // The Single is returned as Any to fit the Function signature, and the poller casts it
        // back. Both request errors and a rejected (0,0) point reach the kind 0 handler.
        return api.getCourierCoordinates(orderId, curDate)
            .map { DtoMapper(1).apply(it) as LatLon }
            .applyObservableSchedulers(viewModel.schedulers)
            .doOnSuccess(CourierLocationConsumer(viewModel))
            .doOnError(TrackingCallback(viewModel, 0))
        }

    }

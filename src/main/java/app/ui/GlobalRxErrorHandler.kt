package app.ui

import io.reactivex.rxjava3.functions.Consumer as Consumer2
import timber.log.Timber

/**
 * Logs every received error under the "GlobalRxErrorHandler" tag.
 */
object GlobalRxErrorHandler : Consumer2<Throwable> {

  override fun accept(t: Throwable) {
    // The tag is set on every tree before the error is logged.
    Timber.tag("GlobalRxErrorHandler")
    Timber.e(t)
  }

}

package app.ui

import app.functional.Consumer2
import logging.Logger

/**
 * Logs every received error under the "GlobalRxErrorHandler" tag.
 */
object GlobalRxErrorHandler : Consumer2<Throwable> {

  override fun accept(t: Throwable) {
    val forest = Logger.forest
    // The tag is set on every tree before the error is logged.
    for (tree in Logger.trees) {
      tree.tag.set("GlobalRxErrorHandler")
    }
    forest.error(t)
  }

}

/*
 * Stores focus settings for a target. The listener and the enter and exit lambdas arrive through
 * FocusTarget setters into private fields, and eight public FocusRequester slots stay null until
 * they are assigned.
 */
package ui.focus

import kotlin.jvm.internal.Lambda

class FocusPropertiesHolder() : FocusTarget {
  override var isFocused: Boolean = false

  override fun setFocusEventListener(l: FocusEventListener) {
    focusEventListener = l
  }

  override fun setOnExit(k: Lambda<*>) {
    onExit = k
  }

  override fun setOnEnter(j: Lambda<*>) {
    onEnter = j
  }

  private var focusEventListener: FocusEventListener? = null

  private var onEnter: Lambda<*>? = null
  private var onExit:  Lambda<*>? = null

  var focusEnter: FocusRequester? = null
  var focusExit: FocusRequester? = null
  var focusActivate: FocusRequester? = null
  var focusDeactivate: FocusRequester? = null
  var focusChildChanged: FocusRequester? = null
  var focusedChildChanged: FocusRequester? = null
  var focusRequestState: FocusRequester? = null
  var focusCancelState: FocusRequester? = null
}

/*
 * Connects a text field to the Android input method for one View. Start, stop and keyboard
 * requests update fields at once but only queue Commands in pendingCommands, which are run later
 * through a Choreographer-based executor, with at most one run scheduled at a time. updateState
 * stores text layout and geometry in inputConnectionState under its lock, and notifyValueChange
 * clears that state, pushes the new value to the live sessions and reports selection, composition
 * or a restart to the input method manager held by inputMethodState.
 */
package ui.textinput

import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import app.collection.ArrayVector
import app.edit.EditCommandHandler
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import app.functional.LazyInitializer
import app.functional.TransformCallback
import app.geometry.Bounds
import app.ime.ImeActionHandler
import app.input.toExtractedText
import app.inputmethod.InputMethodState
import app.platform.PositionCalculator
import app.task.ChoreographerExecutor
import app.task.TaskRunnable
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.math.roundToInt

internal class AndroidTextInputService(val view: View, platform: PositionCalculator) :
    TextInputPlatform {
    val inputMethodState: InputMethodState = InputMethodState(view)
    val executor: ChoreographerExecutor = ChoreographerExecutor(Choreographer.getInstance(), 0)
    /**
     * Set by the four-argument startInput and cleared by stopInput; the no-argument startInput
     * leaves it unchanged.
     */
    var started = false
    var onEditCommand: Function1<*, *> = InputCallbacks.initialEditCommand
    var onImeAction: Function1<*, *> = InputCallbacks.initialImeAction
    /**
     * Last value seen; notifyValueChange compares against it before overwriting it.
     */
    var value: TextFieldValue = TextFieldValue(text = "", selection = TextRange.Zero)
    var imeOptions: ImeOptions = ImeOptions.Default
    /**
     * Held weakly, so a session whose get() returns null is skipped.
     */
    val sessions = ArrayList<WeakReference<InputSession>>()
    val lazyConnection = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(this, 21))
    var cursorRect: Rect? = null
    val inputConnectionState: InputConnectionState = InputConnectionState(platform, inputMethodState)

    val pendingCommands = ArrayVector(arrayOfNulls<Command>(16))
    /**
     * enqueueCommand schedules a new run only while this is null.
     */
    var scheduledUpdate: TaskRunnable? = null

    override fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: EditCommandHandler,
        onImeActionPerformed: ImeActionHandler
    ) {
        started = true
        // State and callbacks change immediately, while the queued StartInput is handled on a
        // later run.
        this.value = value
        this.imeOptions = imeOptions
        this.onEditCommand = onEditCommand
        this.onImeAction = onImeActionPerformed
        enqueueCommand(Command.StartInput)
    }

    /**
     * Queues StartInput again, keeping the current value, options and callbacks.
     */
    override fun startInput() {
        enqueueCommand(Command.StartInput)
    }

    override fun stopInput() {
        started = false
        // Callbacks switch to the stopped placeholders right away, before the queued StopInput is
        // processed.
        onEditCommand = InputCallbacks.stoppedEditCommand
        onImeAction = InputCallbacks.stoppedImeAction
        cursorRect = null

        enqueueCommand(Command.StopInput)
    }

    override fun showKeyboard() {
        enqueueCommand(Command.ShowKeyboard)
    }

    override fun hideKeyboard() {
        enqueueCommand(Command.HideKeyboard)
    }

    override fun updateState(
        value: TextFieldValue,
        offsetMapping: OffsetMapping,
        textLayoutResult: TextLayoutResult,
        transform: TransformCallback,
        innerBounds: Bounds,
        decorationBounds: Bounds
    ) {
        // All six fields are written under the lock so a reader holding it sees them as one set;
        // update runs only when the connection is active or started.
        synchronized(inputConnectionState.lock) {
            inputConnectionState.textFieldValue = value
            inputConnectionState.offsetMapping = offsetMapping
            inputConnectionState.textLayoutResult = textLayoutResult
            inputConnectionState.transform = transform
            inputConnectionState.innerBounds = innerBounds
            inputConnectionState.decorationBounds = decorationBounds

            if (inputConnectionState.active || inputConnectionState.started) {
                inputConnectionState.update()
            }
        }
    }

    override fun updateCursorRect(rect: Bounds) {
        // Each edge is rounded to the nearest pixel, e.g. a left of 10.5 becomes 11 and 10.4
        // becomes 10.
        cursorRect = Rect(
            rect.left.roundToInt(),
            rect.top.roundToInt(),
            rect.right.roundToInt(),
            rect.bottom.roundToInt()
        )
        // With no sessions, the view is asked to scroll a copy of the cursor rectangle into view.
        if (sessions.isEmpty() && cursorRect != null) {
            view.requestRectangleOnScreen(Rect(cursorRect!!))
        }
    }

    override fun notifyValueChange(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        // Must be computed before value is replaced on the next line.
        val needUpdateSelection =
            !(value.selection == newValue.selection && value.composition == newValue.composition)
        value = newValue

        for (i in sessions.indices) {
            val session = sessions[i].get()
            session?.value = newValue
        }

        // Geometry from the previous value is dropped until the next updateState supplies it
        // again.
        synchronized(inputConnectionState.lock) {
            inputConnectionState.textFieldValue = null
            inputConnectionState.offsetMapping = null
            inputConnectionState.textLayoutResult = null
            inputConnectionState.transform = InputCallbacks.emptyTransform
            inputConnectionState.innerBounds = null
            inputConnectionState.decorationBounds = null
        }

        // An unchanged value only reports selection, and only when selection or composition
        // differs from the stored value.
        if (oldValue == newValue) {
            if (needUpdateSelection) {
                val selectionStart = newValue.selection.start
                val selectionEnd = newValue.selection.end
                // A missing composition is reported as -1 for both ends.
                val compositionStart = value.composition?.start ?: -1
                val compositionEnd = value.composition?.end ?: -1
                inputMethodState.lazyManager.value.updateSelection(
                    inputMethodState.view,
                    selectionStart,
                    selectionEnd,
                    compositionStart,
                    compositionEnd
                )
            }
        } else {
            // A text change, or a composition change with the same selection, restarts input and
            // skips the per-session updates; e.g. "ab" to "abc" restarts, as does composition
            // (0,2) to null with the selection unchanged.
            if (oldValue != null && (
                    oldValue.text.text != newValue.text.text ||
                        oldValue.selection == newValue.selection && oldValue.composition != newValue.composition
                    )
            ) {
                inputMethodState.lazyManager.value.restartInput(inputMethodState.view)
                return
            }

            // A null oldValue, or a change in selection alone, reaches this loop.
            for (i in sessions.indices) {
                val session = sessions[i].get()
                if (session != null) {
                    val state = value
                    val methodState = inputMethodState
                    // Only active sessions report the new state to the input method.
                    if (session.isActive) {
                        session.value = state
                        // Extracted text is sent only to sessions that requested monitoring, using
                        // their token.
                        if (session.extractedTextMonitorMode) {
                            val token = session.extractedTextToken
                            methodState.lazyManager.value.updateExtractedText(
                                methodState.view,
                                token,
                                toExtractedText(state)
                            )
                        }
                        val compositionStart = state.composition?.start ?: -1
                        val compositionEnd = state.composition?.end ?: -1
                        methodState.lazyManager.value.updateSelection(
                            methodState.view,
                            state.selection.start,
                            state.selection.end,
                            compositionStart,
                            compositionEnd
                        )
                    }
                }
            }
        }
    }

    fun enqueueCommand(command: Command) {
        // Commands accumulate until the scheduled run picks them up.
        pendingCommands.add(command)
        // Processing is scheduled only once until the pending run starts.
        if (scheduledUpdate == null) {
            val runnable = TaskRunnable(this, 1)
            executor.execute(runnable)
            scheduledUpdate = runnable
        }
    }
}

/*
 * Adapts a single-argument callback so one class can serve many call sites: the integer kind
 * chosen at construction picks a branch in invoke that casts the untyped argument, usually wraps
 * it in an action or value object, and passes it to owner. Most branches return Unit and drop
 * whatever owner returns; kinds 6, 12, 17 and 18 return a value, and kind 2 always throws. An
 * argument of the wrong type for the kind fails with ClassCastException, and a null owner fails in
 * each branch that uses owner!!.
 */
package app.auth

import consignee.ConsigneeContactNameChangedAction
import consignee.ConsigneeNameChangedAction
import consignee.ConsigneePhoneChangedAction
import consignee.NumberChangedAction
import effects.EffectHandle
import effects.EffectScope
import emailinput.EmailChangedAction
import errors.ErrorFactory
import events.Event
import loading.LoadState
import loading.LoadStateEmpty
import loading.LoadStateError
import loading.LoadStateLoading
import loading.LoadStateSuccess
import phoneinput.PhoneChangedAction
import phoneinput.ShowUseBackupTokenDialogAction
import snapshots.IdSet
import snapshots.SnapshotHandle
import snapshots.SnapshotRegistry
import toggles.CheckboxToggledAction
import toggles.SwitchToggledAction
import yads.vb5
import yads.yb5
import java.util.Date

/**
 * Wraps [owner]; [kind] selects how the argument is converted before it is passed on.
 */
class ActionDispatcher(
    private val owner: ((Any?) -> Any?)?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            owner!!.invoke(CodeSubmitAction(p1 as String))
            Unit
        }
        1 -> {
            owner!!.invoke(TokenSubmitAction(p1 as String))
            Unit
        }
        // Throws whatever ErrorFactory.unsupported builds from the argument, so this kind never
        // returns normally.
        2 -> throw ErrorFactory.unsupported(p1)
        3 -> {
            val event = p1 as Event
            // Content is delivered only once
            val content = if (event.handled) {
                null
            } else {
                event.handled = true
                event.content
            }
            if (content != null) {
                owner!!.invoke(content)
            }
            Unit
        }
        4 -> {
            p1 as Boolean
            owner!!.invoke(ShowUseBackupTokenDialogAction)
            Unit
        }
        5 -> {
            // Keeps only digit characters, so "+7 (912) 345" is sent as "7912345".
            owner!!.invoke(PhoneChangedAction((p1 as String).filter { it.isDigit() }))
            Unit
        }
        // Returns the result of vb5.a rather than Unit.
        6 -> vb5.a(owner, p1 as yb5)
        7 -> {
            owner!!.invoke(NumberChangedAction((p1 as Long).toString(), false))
            Unit
        }
        8 -> {
            owner!!.invoke(ConsigneeNameChangedAction(p1 as String))
            Unit
        }
        9 -> {
            owner!!.invoke(ConsigneeContactNameChangedAction(p1 as String))
            Unit
        }
        10 -> {
            owner!!.invoke(ConsigneePhoneChangedAction(p1 as String))
            Unit
        }
        11 -> {
            owner!!.invoke(EmailChangedAction(p1 as String))
            Unit
        }
        12 -> {
            // The owner must return a SnapshotHandle here; its id is added to
            // SnapshotRegistry.openIds and the handle itself is returned to the caller.
            val snapshot = owner!!.invoke(p1 as IdSet) as SnapshotHandle
            // The read of openIds and its reassignment happen inside one synchronized block on
            // SnapshotRegistry.lock.
            synchronized(SnapshotRegistry.lock) {
                SnapshotRegistry.openIds = SnapshotRegistry.openIds.plus(snapshot.id)
            }
            snapshot
        }
        13 -> {
            // Only LoadStateSuccess reaches owner; loading, error and empty states are dropped,
            // and owner is called with ?. so a null owner is tolerated in this branch.
            when (val state = p1 as LoadState) {
                is LoadStateLoading, is LoadStateError -> Unit
                is LoadStateSuccess -> owner?.invoke(state)
                is LoadStateEmpty -> Unit
            }
            Unit
        }
        14 -> {
            owner!!.invoke(SwitchToggledAction(p1 as Boolean))
            Unit
        }
        15 -> {
            owner!!.invoke(CheckboxToggledAction(p1 as Boolean))
            Unit
        }
        16 -> {
            // Passes at most the first six characters: "1234567" becomes "123456", and shorter
            // strings pass unchanged.
            owner!!.invoke((p1 as String).take(6))
            Unit
        }
        17 -> owner!!.invoke(p1 as Long)
        // Builds an EffectHandle from the scope and owner without calling owner, so owner may be
        // null here.
        18 -> EffectHandle(p1 as EffectScope, owner)
        else -> {
            // Any kind above 18 or below 0 lands here, and the Long is taken as epoch milliseconds
            // for the Date.
            owner!!.invoke(Date(p1 as Long))
            Unit
        }
    }
}

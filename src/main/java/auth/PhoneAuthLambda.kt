/*
 * One callable type serves two composable bodies, chosen by kind. Kind 0 emits a menu item for
 * each country code in the PhoneInputState held by state. Any other kind builds a column node
 * holding a header and the address list, using the AddressesState in the same holder. Both take
 * the composer and the changed flags as their second and third arguments, and skip the group when
 * the composer says no work is needed. Both cache their click lambdas in remembered slots, so
 * onSelect is wrapped again only when it or the item changes.
 */
package auth

import addresses.AddressesState
import common.ItemContentLambda
import common.SelectLambda
import components.Headers
import handlers.ActionLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.SizeModifiers
import layout.VerticalLayout
import listeners.ListLambda
import lists.AddressList
import material.MenuItems
import node.UiNodeSetters
import resources.Strings
import ru.lanlalix.recipient.R
import runtime.ComposerCompanion
import runtime.NodeUpdater
import runtime.UiComposerImpl
import runtime.ValueHolder
import ui.Alignments
import ui.ModifierMaterializer

@Suppress("UNCHECKED_CAST")
class PhoneAuthLambda(
    val state: ValueHolder,
    val onSelect: (Any?) -> Unit,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // Items of the country code drop-down menu
                val composer = composerArg as UiComposerImpl
                val changed = changedArg as Int
                // The masked flags and the low bit go to composer.shouldRun together; when it
                // answers false nothing is emitted and the group is skipped, so the previous
                // output stays.
                val shouldRun = (changed and 0x11) != 16
                val force = changed and 1
                if (composer.shouldRun(force, shouldRun)) {
                    // state.value is read on each run, so a new list of codes is picked up on the
                    // next recomposition; an empty list emits no items.
                    for (code in (state.value as PhoneInputState).countryCodes) {
                        val select = onSelect
                        // The click lambda is rebuilt only when onSelect is a different instance,
                        // the code changed, or the slot still holds EMPTY on the first run;
                        // otherwise the same SelectLambda is reused.
                        val argsChanged = composer.changedInstance(select) or composer.changed(code)
                        var onClick = composer.rememberedValue()
                        if (argsChanged || onClick === ComposerCompanion.EMPTY) {
                            onClick = SelectLambda(18, select, code)
                            composer.updateRememberedValue(onClick)
                        }
                        // Each item gets the cached click and a remembered ItemContentLambda for
                        // its code as content; the remaining arguments are null or false.
                        MenuItems.item(
                            onClick as () -> Any?, null, false, null,
                            ComposableLambdas.remember(-878636418, ItemContentLambda(code, 3), composer), composer,
                            196608
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Column with the addresses header and the address list
                val composer = composerArg as UiComposerImpl
                val changed = changedArg as Int
                val shouldRun = (changed and 0x11) != 16
                val force = changed and 1
                if (composer.shouldRun(force, shouldRun)) {
                    val modifier = SizeModifiers.FILL_MAX_SIZE
                    val measurePolicy =
                        VerticalLayout.measurePolicy(Arrangements.VERTICAL, Alignments.HORIZONTAL, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = UiNodeSetters.constructor
                    // startReusableNode opens a node that endNode(true) closes at the end of this
                    // branch. A new node is created only while the composer is inserting;
                    // otherwise the existing one is reused. The setters then apply the measure
                    // policy, locals, key hash and modifier before the header and list are
                    // emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, UiNodeSetters.setLocalMap)
                    NodeUpdater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash)
                    NodeUpdater.update(composer, UiNodeSetters.initialize)
                    NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
                    val title = Strings.get(composer, R.string.my_addresses)
                    val holder = state
                    val showAddButton = (holder.value as AddressesState).showAddButton
                    val addText = Strings.get(composer, R.string.add)
                    val select = onSelect
                    val selectChanged = composer.changedInstance(select)
                    var onTitleClick = composer.rememberedValue()
                    val empty = ComposerCompanion.EMPTY
                    // The title and add clicks sit in two separate slots, each rebuilt when
                    // onSelect changes or the slot is empty; both wrap the same onSelect with
                    // different ActionLambda kinds.
                    if (selectChanged || onTitleClick === empty) {
                        onTitleClick = ActionLambda(select, 27)
                        composer.updateRememberedValue(onTitleClick)
                    }
                    val titleClick = onTitleClick as () -> Any?
                    val selectChangedAgain = composer.changedInstance(select)
                    var onAddClick = composer.rememberedValue()
                    if (selectChangedAgain || onAddClick === empty) {
                        onAddClick = ActionLambda(select, 28)
                        composer.updateRememberedValue(onAddClick)
                    }
                    Headers.header(null, title, titleClick, addText, onAddClick as () -> Any?, showAddButton, null, composer, 0, 65)
                    // The list callback depends on both the holder and onSelect, so a change in
                    // either makes a new ListLambda.
                    val listArgsChanged = composer.changedInstance(holder) or composer.changedInstance(select)
                    var onItem = composer.rememberedValue()
                    if (listArgsChanged || onItem === empty) {
                        onItem = ListLambda(29, holder, select)
                        composer.updateRememberedValue(onItem)
                    }
                    AddressList.show(null, null, null, null, null, null, false, null, onItem as (Any?) -> Any?, composer, 0)
                    // Closes the node opened by startReusableNode, after the header and list were
                    // emitted between the two calls.
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

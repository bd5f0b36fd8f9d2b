/*
 * Handles EditOrderFragment callbacks, with variant choosing the role. Variants 0 and 1 forward
 * action clicks to the view model. Variant 2 builds the address-edit tab list from the order's
 * available operations and emits it as navigation, variant 3 renders an EditOrderState into the
 * views, and any other value carries out an EditOrderAction. Navigation runs in a loop: branches
 * here and DialogClickListener emit NavigateAction through the view model, and the last branch
 * receives it back and calls the NavController. The fragment's progressDialog and launcher fields
 * carry state between calls.
 */
package app.order.edit

import android.widget.Toast
import app.actions.ActionLambda2
import app.checks.Require
import app.combiners.FieldsCombiner
import app.dialog.DialogParams
import app.events.FeatureEvent
import app.main.DialogDismissListener
import message.MessageData
import androidx.navigation.fragment.NavHostFragment
import app.order.address.BackNavigation
import app.order.address.CancelOrderNavigation
import app.order.address.EditAddressTabsState
import app.order.viewmodel.ViewModelConsumer
import app.streams.EventStream
import app.streams.StreamDefaults
import app.streams.operators.DerivedEventStream
import app.streams.schedulers.MainScheduler
import app.textwatch.TextChangesStream
import app.ui2.PreferenceProperty
import snackbar.SnackbarType
import app.views.ViewUtils
import ru.lanlalix.features.order.edit.container.EditOrderAddressContainerFragment.AddressEditTab
import ru.lanlalix.features.order.edit.order.EditOrderFragment
import ru.lanlalix.recipient.R

class EditOrderActionHandler(
    private val fragment: EditOrderFragment,
    private val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(action: Any?) {
        when (variant) {
            0 -> {
                fragment.viewModel.onActionClick()
            }
            1 -> {
                fragment.viewModel.onActionClick()
            }
            2 -> {
                val viewModel = fragment.viewModel
                val stateData = viewModel.state
                val orderId = (stateData.d() as EditOrderState?)?.orderId
                // orderId and availableOperations come from two separate reads of the current
                // state; both go through Require.notNull, and availableOperations is then
                // dereferenced with !!.
                Require.notNull(orderId)
                val availableOperations = (stateData.d() as EditOrderState?)?.availableOperations
                Require.notNull(availableOperations)
                val canChangeDepartment = availableOperations!!.canChangeDepartment
                val canChangeAddress = availableOperations.canChangeAddress

                // Example: if the department can change but the address cannot, the tabs are
                // DEPARTMENTS and MAP; if neither can change, navigation is still emitted, with an
                // empty array.
                val editableOptions = if (
                    canChangeDepartment && canChangeAddress
                ) {
                    AddressEditTab.allTabs
                } else if (
                    canChangeDepartment && !canChangeAddress
                ) {
                    listOf(AddressEditTab.DEPARTMENTS, AddressEditTab.MAP)
                } else if (
                    !canChangeDepartment && canChangeAddress
                ) {
                    listOf(AddressEditTab.ADDRESS)
                } else {
                    emptyList()
                }

                val tabs = editableOptions.toTypedArray()
                viewModel.emit(NavigateAction(EditAddressTabsState(orderId, tabs)))
            }
            3 -> {
                val currentState = action as EditOrderState

                // A null orderId means the order is not loaded yet: the spinner is shown, the
                // address input is hidden and the action button is off.
                if (currentState.orderId == null) {
                    fragment.showLoading(true)
                    ViewUtils.hide(fragment.binding.inputAddress)
                    fragment.binding.vToolbar.binding.actionButton.isEnabled = false
                } else {
                    fragment.showLoading(false)
                    ViewUtils.show(fragment.binding.inputAddress)
                    fragment.binding.vToolbar.binding.actionButton.isEnabled = true
                }

                // A non-null isActionEnabled overrides the button state set above; for example, a
                // loaded order with isActionEnabled false leaves the button disabled.
                val isActionEnabled = currentState.isActionEnabled
                if (isActionEnabled != null) {
                    fragment.binding.vToolbar.binding.actionButton.isEnabled = isActionEnabled
                }

                val currentEditableAddress = currentState.address

                // A null address leaves whatever text the input already shows.
                if (currentEditableAddress != null) {
                    fragment.binding.inputAddress
                        .setText(currentEditableAddress)
                }

                fragment.binding.inputAddress.isEnabled = currentState.isAddressEnabled

                val shouldInfoSectionScrolled = currentState.isInfoSectionScrolled

                // The extra section is shown only when extra info is both available and editable;
                // otherwise it is hidden.
                val hasAddressEditableInfo =
                    currentState.isExtraInfoAvailable && currentState.isExtraInfoEditable

                val extra = currentState.extraData

                val binding = fragment.binding
                if (hasAddressEditableInfo) {
                    val flAddressInfo = binding.flAddressInfo
                    val etFloor = binding.etFloor
                    val etFlat = binding.etFlat
                    val etEntrance = binding.etEntrance

                    // show controls
                    ViewUtils.show(flAddressInfo)

                    // enable controls
                    etEntrance.isEnabled = true
                    etFlat.isEnabled = true
                    etFloor.isEnabled = true

                    // A null extra or a missing value fills the field with empty text.
                    ViewUtils.applyText(etEntrance, extra?.entrance ?: "")
                    // etFlat shows extra.floor as text, empty when extra is null or floor is -1,
                    // so floor 3 shows "3"; etFloor gets extra.details.
                    ViewUtils.applyText(
                        etFlat,
                        if (extra != null && extra.floor == -1 || extra == null) "" else extra.floor.toString()
                    )
                    ViewUtils.applyText(etFloor, extra?.details ?: "")

                    // Focus handling and FeatureEvent(6) happen only while the info section has
                    // not been scrolled; a state with that flag set skips both.
                    if (!shouldInfoSectionScrolled) {
                        // focus the first empty field
                        if (fragment.navArgs.hasEditableOrder) {
                            // Focus goes to the entrance field if it is empty, else to etFlat when
                            // floor is -1; when both are filled, nothing is focused.
                            if ((extra?.entrance ?: "").isEmpty()) {
                                etEntrance.requestFocus()
                            } else if (extra != null && extra.floor == -1) {
                                etFlat.requestFocus()
                            }
                        } else {
                            // Without an editable order, a long toast is shown instead of moving
                            // focus.
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.address_edit_has_fields_for_change_outdate_message,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        fragment.viewModel.dispatch(FeatureEvent(6))
                    }
                } else {
                    // hide all controls
                    ViewUtils.hide(binding.flAddressInfo)
                }

                // progressDialog holds the subscription returned below, so the three text fields
                // are subscribed to only once while it stays non-null, not on every render.
                if (fragment.progressDialog == null) {
                    val fieldsBinding = fragment.binding
                    val entranceChanges = TextChangesStream(fieldsBinding.etEntrance, 0)
                    val flatChanges = TextChangesStream(fieldsBinding.etFlat, 0)
                    // combineLatest merges the latest text of the entrance, flat and floor fields
                    // through FieldsCombiner(2). debounce waits for 250 ms without changes before
                    // the result reaches ViewModelConsumer on the main scheduler, and errors go to
                    // ErrorLogger.
                    val combined = EventStream.combineLatest(
                        arrayOf<EventStream>(
                            entranceChanges,
                            flatChanges,
                            TextChangesStream(fieldsBinding.etFloor, 0)
                        ),
                        FieldsCombiner(2),
                        StreamDefaults.BUFFER_SIZE
                    )
                    val changes = DerivedEventStream(combined)
                    fragment.progressDialog = changes.debounce(250L)
                        .observeOn(MainScheduler.get())
                        .subscribe(
                            ViewModelConsumer(fragment, 17),
                            ErrorLogger
                        )
                }
            }
            else -> {
                // Any action that is not an EditOrderAction makes this cast throw
                // ClassCastException.
                val editAction = action as EditOrderAction

                if (editAction == CancelOrderAction) {
                    // A dialog stored earlier in launcher is dismissed first and the new one takes
                    // its place, so repeated cancel actions keep only the newest dialog open.
                    fragment.launcher?.dismiss()

                    val context = fragment.requireContext()
                    val builder = PreferenceProperty(context)
                    val params = builder.params as DialogParams
                    params.title = params.context.getText(R.string.cancel_order)
                    params.message = params.context.getText(R.string.cancel_order_message)
                    // Confirming runs DialogClickListener variant 0, which emits the cancel
                    // navigation handled further down in this branch.
                    val positiveListener = DialogClickListener(fragment, 0)
                    params.positiveButtonText = params.context.getText(R.string.change_confirm_text)
                    params.positiveButtonListener = positiveListener
                    val negativeListener = DialogDismissListener(3)
                    params.negativeButtonText = params.context.getText(R.string.btn_cancel)
                    params.negativeButtonListener = negativeListener
                    val dialog = builder.create()
                    dialog.show()
                    fragment.launcher = dialog
                } else if (editAction is ShowMessageAction) {
                    val messageData = editAction.message

                    fragment.showMessage(
                        MessageData(
                            message = messageData,
                            level = SnackbarType.SNACKBAR
                        )
                    )

                    val view = fragment.view
                    if (view != null) {
                        // The delayed callback is posted only while the fragment has a view.
                        ViewUtils.runAfterDelay(view, 250L, ActionLambda2(fragment, 21))
                    }
                } else {
                    // An EditOrderAction that is none of the three handled kinds throws
                    // NoWhenBranchMatchedException; a NavigateAction whose target matches none of
                    // the checks below does nothing.
                    if (editAction !is NavigateAction) {
                        throw NoWhenBranchMatchedException()
                    }
                    val target = editAction.target
                    if (target is EditAddressTabsState) {
                        val navController = NavHostFragment.findNavController(fragment)
                        val orderId = target.orderId
                        val tabs = target.tabs
                        val hasEditableOrder = fragment.navArgs.hasEditableOrder
                        // navigateSafely receives the tabs built in variant 2 together with the
                        // fragment's hasEditableOrder argument.
                        ViewUtils.navigateSafely(
                            navController,
                            ActionEffect(orderId, tabs, hasEditableOrder)
                        )
                    } else if (target is CancelOrderNavigation) {
                        val navController = NavHostFragment.findNavController(fragment)
                        ViewUtils.navigateSafely(
                            navController,
                            OpenTrackingSiteEffect(target.orderId)
                        )
                    } else if (target == BackNavigation) {
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                }
            }
        }
    }
}

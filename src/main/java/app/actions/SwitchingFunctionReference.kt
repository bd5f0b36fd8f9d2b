/*
 * Routes zero-argument calls to one of several bodies chosen by dispatchId, casting the receiver
 * to the type that body needs. The largest body settles pending focus changes. It pushes the
 * root's state onto queued targets found while walking up from the root through the layout tree,
 * marks any leftover target inactive, then empties both queues. Other bodies trigger listeners,
 * start SMS consent through whichever mobile services are present, start a department page load
 * with a progress row, test the current thread, tear down a scope holder, dismiss a dialog, or
 * build a content capture wrapper.
 */
package app.actions

import actions.ActionListener
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import api.ApiOptions
import api.ClientApi
import api.ClientSettings
import api.ServiceClient
import calls.CallBuilder
import capture.CaptureSessionWrapper
import capture.ContentCaptureHelper
import capture.ContentCaptureSupport
import com.google.android.gms.common.Feature
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.support.sms.ReadSmsManager
import consent.ConsentCall
import consent.SmsConsentClient
import consent.SmsFeatures
import display.ListMode
import errors.Errors
import focus.FocusInvalidationState
import focus.FocusNode
import focus.FocusStatus
import focus.FocusTarget
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.cancel
import listeners.SmsConsentListener
import app.departments.list.DepartmentsListPresenter
import liststate.ListState
import logging.Logger
import modifier.Node
import app.ui.model.ProgressModel
import node.NodeHelpers
import paging.ProgressPresenter
import departments.StateUpdate
import pool.ConnectionSource
import ru.lanlalix.features.auth.code.SmsCodeInputFragment
import ru.lanlalix.features.payment.PaymentBottomDialog
import services.Android
import sms.SmsRetrieverApi
import storage.ScopeHolder
import tasks.MainExecutors
import threads.ThreadChecks
import tiles.TileActionViewModel
import transition.TransitionHolder

class SwitchingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val dispatchId: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? =
        when (dispatchId) {

            // Returns focusedChild of the node's focus target without changing any state.
            0 -> FocusNode.focusedChild((receiver as OpenDialogLambda).focusTarget)

            1 -> {
                val invalidation = receiver as FocusInvalidationState

                // changed holds targets whose change must be dispatched, and detached holds
                // targets still waiting for a state; both are cleared at the end whichever branch
                // runs.
                val changes = invalidation.changed
                val focusedParents = invalidation.detached

                val focusTargets = invalidation.owner
                val root = focusTargets.rootTarget()

                // A root that exists but is not attached takes neither branch, so its queued
                // targets are dropped at the end without any state being set.
                if (root == null) {
                    // Marks every detached target that is still in the set as inactive.
                    val elements = focusedParents.elements
                    val metadata = focusedParents.metadata
                    // Groups 0 through size minus two are scanned, so a metadata array of a single
                    // word gives lastGroup -1 and nothing is visited.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // A group whose metadata word fails this mask test is skipped without
                            // reading its slots.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every group before the last gives a negative difference whose
                                // complement has a clear top bit, so it reads 8 slots, while the
                                // last group reads 7; with lastGroup 2, groups 0 and 1 read 8, and
                                // group 2 reads 7 and then ends the loop.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte below 128 marks an occupied slot whose element is
                                    // at group times 8 plus slot, so group 2 slot 3 is element 19;
                                    // shifting by 8 brings the next slot's byte down.
                                    if ((slots and 0xFFL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusTarget).setState(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                } else if (root.isAttached) {
                    // Pending changes on the root are dispatched before its state is read and
                    // handed to ancestors.
                    if (changes.contains(root)) root.dispatchChange()
                    val focusState = root.focusState()

                    if (!root.node.isAttached) {
                        Errors.illegalState("visitAncestors called on an unattached node")
                    }

                    // Starts at the root's own node, then walks each layout node's chain from tail
                    // through parent links, moving up one layout node at a time.
                    var modifier: Node? = root.node
                    var layoutNode = NodeHelpers.layoutNodeOf(root)
                    // Counts nodes whose mask has bit 0x400, including the root's own node; queued
                    // targets met while the count is at most 1 get the root's state, and those met
                    // later get ActiveParent.
                    var focusedParentEncountered = 0
                    while (layoutNode != null) {
                        // When the head's kindMask has neither bit of 0x1400, this layout node's
                        // chain is skipped and the walk moves on to its parent.
                        if (((layoutNode.nodes.head as Node).kindMask and 0x1400) != 0) {
                            while (modifier != null) {
                                val mask = modifier.mask
                                if ((mask and 0x1400) != 0) {
                                    if ((mask and 0x400) != 0) {
                                        focusedParentEncountered++
                                    }

                                    if (modifier is FocusTarget && focusedParents.contains(modifier)) {
                                        if (focusedParentEncountered <= 1) {
                                            // propagate the focus state
                                            modifier.setState(focusState)
                                        } else {
                                            modifier.setState(FocusStatus.ActiveParent)
                                        }
                                        // Removing each updated target keeps it out of the
                                        // inactive sweep below, so only targets not found on the
                                        // path end up inactive.
                                        focusedParents.remove(modifier)
                                    }
                                }
                                modifier = modifier.parent
                            }
                        }
                        layoutNode = layoutNode.parentNode()
                        modifier = layoutNode?.nodes?.tail
                    }

                    // Marks every detached target that is still in the set as inactive.
                    val elements = focusedParents.elements
                    val metadata = focusedParents.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xFFL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusTarget).setState(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }

                // Runs after every branch, including a detached root: focus is cleared when no
                // root remains or the root focus node ended up inactive.
                if (focusTargets.rootTarget() == null || focusTargets.rootFocusNode.focusState() == FocusStatus.Inactive) {
                    focusTargets.clearFocus()
                }
                changes.clear()
                focusedParents.clear()
                invalidation.isScheduled = false
                Unit
            }

            2, 3 -> {
                (receiver as ActionListener).trigger()
                Unit
            }

            4 -> {
                val fr = receiver as SmsCodeInputFragment
                // The receiver is registered before the context check, so it is registered even
                // when detection stops for lack of a context.
                fr.registerSmsReceiver()
                val context = fr.context
                if (context != null) {
                    // Huawei services are checked only when Google services are unavailable.
                    if (Android.isGmsAvailable(context)) {
                        // Any exception from building the client or starting the call is caught
                        // and logged instead of propagating.
                        val error = runCatching {
                            val api = ClientApi("SmsRetriever.API", SmsRetrieverApi.clientBuilder, SmsRetrieverApi.clientKey)
                            val client: ServiceClient = SmsConsentClient(context, api, ApiOptions.none, ClientSettings.defaults)
                            val builder = CallBuilder.create()
                            builder.runner = ConsentCall(client, 0)
                            builder.features = arrayOf<Feature>(SmsFeatures.userConsent)
                            builder.methodKey = 1568
                            val task = client.doCall(1, builder.build())
                            task.addListener(MainExecutors.main, SmsConsentListener(14))
                            task
                        }.exceptionOrNull()
                        if (error != null) {
                            Logger.tree.error(error, "GMS SMS User Consent invocation failed")
                        }
                    } else {
                        val huaweiState =
                            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
                        // Only these three availability codes go on to the Huawei consent request;
                        // any other code is logged and ends detection.
                        if (huaweiState != 0 && huaweiState != 2 && huaweiState != 9004) {
                            Logger.tree.info("No supported mobile services for SMS auto-detect")
                        } else {
                            val activity = fr.activity
                            if (activity == null) {
                                Logger.tree.info("SMS auto-detect skipped: activity is null")
                            } else {
                                val error = runCatching {
                                    val task = ReadSmsManager.startConsent(activity, null)
                                    task.addListener(SmsConsentListener(13))
                                    task
                                }.exceptionOrNull()
                                if (error != null) {
                                    Logger.tree.error(error, "HMS SMS consent invocation failed")
                                }
                            }
                        }
                    }
                }
                Unit
            }

            5 -> {
                val presenter = receiver as ProgressPresenter

                if (!presenter.isLoading && !presenter.isPaused) {
                    presenter.textStyle = ListMode.RECYCLER
                    // The progress row is appended and posted as a state update before the request
                    // starts.
                    val departments = presenter.currentItems()
                    departments.add(ProgressModel())
                    presenter.events.post(StateUpdate(departments))

                    // A non-empty query repeats the search at the current page index; an empty
                    // query loads the first page at that index.
                    if (presenter.query.length > 0) {
                        presenter.search(presenter.pageIndex, presenter.query)
                    } else {
                        presenter.loadFirstPage(presenter.pageIndex)
                    }
                }
                Unit
            }

            6 -> {
                receiver as ThreadChecks
                // True only on threads whose name has this prefix; id 7 checks the blocking prefix
                // the same way, and id 8 is true on any thread other than the main looper's.
                Thread.currentThread().name.startsWith("Firebase Background Thread #")
            }

            7 -> {
                receiver as ThreadChecks
                Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            }

            8 -> {
                (receiver as ThreadChecks)
                !Looper.getMainLooper().isCurrentThread
            }

            9 -> {
                val presenter = receiver as DepartmentsListPresenter

                // Acts only when no data has loaded, no refresh has happened and the presenter is
                // not paused, then posts a progress row before loading the page.
                if (!presenter.hasDataLoaded && !presenter.wasRefreshed && !presenter.isPaused) {
                    presenter.displayMode = ListMode.RECYCLER
                    val departments = presenter.copyDepartments()
                    departments.add(ProgressModel())
                    presenter.sendEvent(ListState(departments, 1))

                    presenter.loadPage(presenter.pageIndex)
                }
                Unit
            }

            10 -> {
                val inst = receiver as ScopeHolder
                // Cancellation is requested before the holder resets and before the connection
                // source closes.
                inst.coroutineScope.cancel()
                inst.reset()

                (inst.connectionManager.pool as ConnectionSource).close()
                Unit
            }

            11 ->
                (receiver as TransitionHolder).current()

            12 -> {
                (receiver as PaymentBottomDialog).dismiss()
                Unit
            }

            13 -> {
                val viewModel = receiver as TileActionViewModel

                // A sync event is sent and the current state reapplied only while the view model
                // is neither loading nor finished.
                if (!viewModel.isLoading && !viewModel.isFinished) {
                    viewModel.sendEvent(TileSyncImpl(viewModel, 13))
                    viewModel.updateState(viewModel.state)
                }
                Unit
            }

            else -> {
                val view = receiver as View
                var wrapper: CaptureSessionWrapper? = null

                // Capture is enabled on API 30 and above, and a wrapper is built on API 29 and
                // above when the view has a session; otherwise the result is null.
                val version = Build.VERSION.SDK_INT

                if (version >= Build.VERSION_CODES.R) {
                    ContentCaptureSupport.enableFor(view)
                }

                if (version >= Build.VERSION_CODES.Q) {
                    val session: ContentCaptureSession? = ContentCaptureHelper.sessionOf(view)
                    if (session != null) {
                        wrapper = CaptureSessionWrapper(session, view)
                    }
                }
                wrapper
            }
        }
}

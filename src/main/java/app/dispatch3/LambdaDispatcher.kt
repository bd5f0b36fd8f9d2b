/*
 * Routes one single-argument callback to one of many small behaviors, chosen by the kind number
 * fixed at construction; target is the object each behavior acts on. invoke casts target and the
 * argument to the types the chosen branch expects, so a mismatched pair fails with a
 * ClassCastException only when it is called. The branches handle profile effects and dialog
 * commands, show dialogs and popups, render self-referencing collections and maps as text, style
 * links, set location and journal-failure state, prune daily preference sets and read dialog texts
 * from a TypedArray. Most branches return Done; the text, predicate and link branches return
 * computed values, and the preference branch returns null.
 */
package app.dispatch3

import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.widget.ListPopupWindow
import app.adapter.DropdownItemClickListener
import app.cache.JournalCache
import app.callbacks.DialogCallback
import app.commands.OpenAuth
import app.commands.OpenDeleteAccount
import app.commands.OpenLink
import app.commands.OpenMyAddress
import app.commands.OpenNextScreen
import app.commands.OpenPolicyDetails
import app.commands.OpenPrivacyPolicy
import app.common.Done
import app.core.OpenDialogLambda
import app.customtabs.ArgumentFragment
import app.deleteaccount.CountryCodeAdapter
import app.deleteaccount.DeleteAccountEvent
import app.deleteaccount.NavigateToAuth
import app.deleteaccount.ResetPhoneInput
import app.deleteaccount.SetCountryCodeListAction
import app.deleteaccount.SetPhoneMaskAction
import app.deleteaccount.ShowCountryCodes
import app.device.LocationRequestHolder
import app.dialog.ComposeBottomSheet
import app.dialogs.DialogCommand
import dialogs.ShowBannerDialog
import dialogs.ShowUpdateDialog
import app.flow.MessageEffect
import app.flow.NavigationEffect
import app.flow.ProfileEffect
import app.format.MaskFormatter
import app.journal.DiskJournal
import app.mask.PhoneMaskWatcher
import app.messages.MessageHelper
import app.nav.ActivityNavigation
import app.nav.InputFactoryImpl
import app.prefs.MutablePrefs
import app.prefs.PrefKey
import app.presentation.ScopedFragment
import app.profile.NextScreenAction
import profile.screen.PrivacyPolicyNavAction
import app.resources.CountryResources
import app.runtime.ObservableValue
import app.scope.ScopeResolver
import app.stats.DayStampStore
import app.textlinks.LinkStyleSet
import app.textlinks.LinkTarget
import app.textlinks.SpanRange
import app.textlinks.TagLink
import app.textlinks.UrlLink
import app.timeutil.TimeSupport
import app.ui.components.DefaultElement
import app.ui.components.LayerHolder
import app.ui.components.TimedEntry
import app.ui.components.TimedValue
import app.update.dialog.UpdateDialogFragment
import java.io.IOException
import java.util.Collections
import java.util.Objects
import ru.lanlalix.core.ui.DialogActionResultView
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.features.launch.AppActivity
import ru.lanlalix.features.profile.profile.ProfileFragment
import ru.lanlalix.features.profile.profile.delete.DeleteAccountBottomDialog
import ru.lanlalix.recipient.R
import util.collections.CollectionBase
import util.collections.CollectionUtils
import util.collections.CompositeMap
import yads.q74
import kotlin.jvm.functions.Function1

/**
 * Any kind outside 0 to 14 falls through to the last branch, which expects a
 * DialogActionResultView target and a TypedArray argument.
 */
class LambdaDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Where a branch tests subtypes of its argument, an unmatched subtype throws
     * NoWhenBranchMatchedException instead of being ignored.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val toolbar = target as ScopedFragment
                val event = arg as q2.t_2
                val position = event.c
                val state = toolbar.stateSaved as ScopedActivity
                // The pointer change is consumed only when the selection was updated.
                var handled = false
                // Three checks must all pass before updateSelection runs: the state is saved, the
                // content text is non-empty, and layout coordinates exist. Empty text or a layout
                // without coordinates leaves handled false.
                if (state.isStateSaved() && state.layoutId.content.text.length != 0) {
                    val layoutInfo = state.layoutInfo
                    if (layoutInfo != null && layoutInfo.coordinates() != null) {
                        toolbar.updateSelection(state.layoutId, position, false, SelectionStep.DEFAULT)
                        handled = true
                    }
                }
                if (handled) {
                    event.a()
                }
                return Done
            }
            1 -> {
                val frag = target as ProfileFragment
                val it = arg as ProfileEffect
                // A ProfileEffect is either a navigation command or a message; any other effect
                // type throws.
                if (it is NavigationEffect) {
                    when (val command = it.command) {
                        is OpenNextScreen -> {
                            val action = NextScreenAction()
                            OpenDialogLambda.navigate(InputFactoryImpl.navControllerOf(frag), action)
                        }
                        is OpenPrivacyPolicy -> {
                            // ACTION_VIEW hands the fixed document address to whatever app
                            // resolves it; with no such app, startActivity throws
                            // ActivityNotFoundException.
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://old.portal.example/docs/ru/privacy.pdf"),
                            )
                            frag.startActivity(intent)
                        }
                        is OpenMyAddress -> {
                            val navCtx = InputFactoryImpl.navControllerOf(frag)
                            OpenDialogLambda.navigate(navCtx, ArgumentFragment(R.id.action_profileFragment_to_myAddressFragment))
                        }
                        is OpenPolicyDetails -> {
                            val navCtx = InputFactoryImpl.navControllerOf(frag)
                            val url = command.url
                            val info = command.info
                            OpenDialogLambda.navigate(navCtx, PrivacyPolicyNavAction(url, info))
                        }
                        is OpenAuth -> {
                            // The app graph is inflated again, the auth graph is selected as its
                            // start, and the result replaces the controller's graph. The
                            // NavigateToAuth branch further down repeats the same sequence.
                            val act = frag.requireActivity()
                            val ctrl = ActivityNavigation.navControllerOf(act)
                            val b = ctrl.graphInflater().inflate(R.navigation.app_nav_graph)
                            b.startSelector.select(R.id.auth_nav_graph)
                            ctrl.replaceGraph(b)
                        }
                        is OpenDeleteAccount -> {
                            // The bottom dialog reads its arguments from a Bundle keyed by string;
                            // the same phone value is stored under both keys.
                            val sb = command.phone
                            val navCtx = InputFactoryImpl.navControllerOf(frag)
                            val action2: Int = R.id.action_profileFragment_to_deleteAccountBottomDialog
                            val argsBundle = Bundle()
                            argsBundle.putString("phone", sb)
                            argsBundle.putString("mask", sb)
                            navCtx.navigateTo(action2, argsBundle)
                        }
                        is OpenLink -> {
                            val act = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(command.url),
                            )
                            frag.startActivity(act)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (it is MessageEffect) {
                    val b = it.message
                    MessageHelper.showMessage(frag, b.title, b.message, b.type, null, b.respectBottomView, null, null)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return Done
            }
            // Renders one element for a collection's toString. The identity check stops a
            // collection that contains itself from recursing without end: a list holding itself
            // and 1 renders its elements as "(this Collection)" and "1". A null element renders as
            // "null".
            2 -> return if (arg === target as CollectionBase)
                "(this Collection)"
            else
                arg.toString()
            3 -> {
                // Renders one map entry as key=value. Either side that is the map itself prints
                // "(this Map)", so an entry with key "a" whose value is the map renders as
                // "a=(this Map)". Null keys or values print "null".
                val map = target as CompositeMap
                val entry = arg as Map.Entry<*, *>
                val builder = StringBuilder()
                builder.append(
                    if (entry.key === map) "(this Map)" else entry.key.toString()
                )
                builder.append('=')
                builder.append(
                    if (entry.value !== map) entry.value.toString() else "(this Map)"
                )
                return builder.toString()
            }
            4 -> {
                val thisObj = target as LayerHolder
                // The Float argument is only type-checked. The result depends only on the holder's
                // current value combined with DefaultElement.
                arg as Float
                return thisObj.current().combine(DefaultElement)
            }
            5 -> {
                val queue = target as TimedValue<*>
                val item = arg as TimedEntry<*>
                // Predicate that matches an entry whose key equals the target. It uses equals, not
                // identity.
                return item.key == queue
            }
            6 -> {
                // Attaches the style set w only to URL or tag links that have no styles yet. Links
                // that already carry styles, and other target types, come back unchanged.
                val w = target as LinkStyleSet
                val searchResult = arg as SpanRange
                val dest = searchResult.item as LinkTarget
                var result: SpanRange = searchResult
                // A URL link returns at once; a tag link sets result and reaches the shared return
                // below.
                if (dest is UrlLink && dest.styles == null) {
                    return SpanRange.copyWith(searchResult, UrlLink(dest.url, w), 0, 14)
                }
                if (dest is TagLink && dest.styles == null) {
                    result = SpanRange.copyWith(searchResult, TagLink(dest.tag, w), 0, 14)
                }
                return result
            }
            7 -> {
                val activity = target as AppActivity
                val cmd = arg as DialogCommand
                // Each dialog is shown on the activity's fragment manager with a null tag; any
                // other command type throws.
                when (cmd) {
                    is ShowUpdateDialog -> {
                        val q = cmd.update
                        val dialog = UpdateDialogFragment()
                        dialog.updateType = q
                        dialog.show(activity.supportFragmentManager, null)
                    }
                    is ShowBannerDialog -> {
                        val url = cmd.url
                        val dialog2 = ComposeBottomSheet()
                        val st = dialog2.state
                        (st as ObservableValue).setValue(url)
                        dialog2.show(activity.supportFragmentManager, null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Done
            }
            8 -> {
                val dialog = target as DeleteAccountBottomDialog
                val state = arg as DeleteAccountEvent

                if (state is SetPhoneMaskAction) {
                    val code = state.code
                    val binding = dialog.requireBinding()
                    val phoneInput = binding.phoneInput
                    // The old watcher is removed before the text is cleared, so the clearing edit
                    // does not reach it. The new watcher is attached only after the field is
                    // empty.
                    dialog.viewModel().dispatch(ResetPhoneInput)
                    phoneInput.removeTextChangedListener(dialog.phoneWatcher)
                    phoneInput.setText(Editable.Factory.getInstance().newEditable(""))
                    // The first mask of the chosen country becomes the watcher's starting mask.
                    // The full mask list is passed along for resolveMask.
                    val firstMask = CollectionUtils.firstOf(code.masks) as String
                    val masks = code.masks
                    val callback = DialogCallback(dialog, 1)
                    val watcher = PhoneMaskWatcher(firstMask, masks, phoneInput, callback)
                    dialog.phoneWatcher = watcher
                    phoneInput.addTextChangedListener(watcher)
                    // The same watcher instance also serves as the focus listener; it is read back
                    // from the dialog's field.
                    phoneInput.setOnFocusChangeListener(dialog.phoneWatcher)
                    val current = dialog.phoneWatcher
                    // The hint is the resolved mask pattern formatted with empty input, which
                    // shows the expected shape of the number. It becomes an empty string when no
                    // watcher is set.
                    val hint = if (current != null) {
                        MaskFormatter.format(current.resolveMask(current.currentMask, current.masks).pattern, "")
                    } else {
                        null
                    }
                    phoneInput.hint = hint ?: ""
                    val selection = binding.countrySelection
                    val isoCode = code.isoCode
                    // CountryResources comes from the dialog's own scope and lets the selection
                    // view render the chosen country.
                    val resources = ScopeResolver.resolve(
                        kotlin.jvm.internal.z_2.a,
                        CountryResources::class.java,
                        dialog.scope,
                        null,
                        null,
                    ) as CountryResources
                    selection.setCountry(isoCode, resources)
                    return Done
                }
                if (state is ShowCountryCodes) {
                    val paused = state.codes
                    // The popup is built once and cached on the dialog. Later ShowCountryCodes
                    // events reuse it, so its adapter keeps the code list from the first event.
                    if (dialog.countryPopup == null) {
                        val p0 = dialog.requireContext()
                        val prev = ListPopupWindow(p0)
                        dialog.countryPopup = prev
                        prev.setModal(true)
                        val cast = dialog
                        prev.setAdapter(
                            CountryCodeAdapter(
                                cast.requireContext(),
                                paused,
                                ScopeResolver.resolve(
                                    kotlin.jvm.internal.z_2.a,
                                    CountryResources::class.java,
                                    cast.scope,
                                    null,
                                    null,
                                ) as CountryResources,
                            )
                        )
                        prev.setOnItemClickListener(
                            DropdownItemClickListener(
                                cast,
                                paused,
                                prev,
                                1,
                            )
                        )
                        prev.setOnDismissListener(
                            SetCountryCodeListAction(cast)
                        )
                    }
                    val popup = dialog.countryPopup
                    if (popup != null) {
                        // The anchor is set again before every show because ListPopupWindow needs
                        // an anchor view to position itself.
                        popup.setAnchorView(dialog.requireBinding().countryAnchor)
                    }
                    val popupHolder = dialog.countryPopup
                    if (popupHolder != null) {
                        popupHolder.show()
                    }
                    return Done
                }
                // ResetPhoneInput is a single object matched by equality. It prefills the field
                // with a fixed prefix rather than clearing it.
                if (state == ResetPhoneInput) {
                    dialog.requireBinding().phoneInput.setText("+7")
                    return Done
                }
                if (state is NavigateToAuth) {
                    val hostActivity = dialog.requireActivity()
                    val navController = ActivityNavigation.navControllerOf(hostActivity)
                    val graph = navController.graphInflater().inflate(R.navigation.app_nav_graph)
                    graph.startSelector.select(R.id.auth_nav_graph)
                    navController.replaceGraph(graph)
                    return Done
                }
                // Any other DeleteAccountEvent throws.
                throw NoWhenBranchMatchedException()
            }
            9 -> {
                // An IOException only sets the cache's journal-failure flag; the exception itself
                // is not inspected.
                val downstreamIoException = target as JournalCache
                val ignored = (arg) as IOException
                downstreamIoException.journalFailed = true
                return Done
            }
            10 -> {
                val x = target as com.monetization.ads.mediation.interstitial.c_2
                val event = arg as q74
                return com.monetization.ads.mediation.interstitial.c_2.a(x, event)
            }
            11 -> {
                // Kinds 11 and 12 behave the same: each stores the given coordinates as the
                // holder's location.
                val provider = target as LocationRequestHolder
                val coords = arg as LatLon
                provider.location = coords
                return Done
            }
            12 -> {
                val receiver = target as LocationRequestHolder
                val loc = arg as LatLon
                receiver.location = loc
                return Done
            }
            13 -> {
                val self = target as DayStampStore
                val storage = arg as MutablePrefs
                val selectedCaloriesKey: PrefKey = DayStampStore.countKey
                // activeCount counts the set entries that still hold today's stamp. It is stored
                // under countKey once the loop ends.
                var activeCount = 0L
                // Each set entry keeps only today's stamp; sets without it are removed.
                for (entry in storage.asMap().entries) {
                    // Only Set values take part. countKey holds a Long, so it is skipped and never
                    // counts itself.
                    if (entry.value !is Set<*>) continue
                    val k = entry.key as PrefKey
                    val ids = entry.value as Set<*>
                    val formatted = self.formatDay(System.currentTimeMillis())
                    // A set without today's formatted stamp is removed from storage entirely.
                    if (!ids.contains(formatted)) {
                        storage.remove(k)
                        continue
                    }
                    // The entry is rebuilt as an unmodifiable set that holds only today's stamp.
                    // requireNonNull throws if formatDay produced null, and the duplicate check
                    // cannot trip on a single element.
                    val elements = arrayOf<Any?>(formatted)
                    val single = HashSet<Any?>(1)
                    val element = elements[0]
                    Objects.requireNonNull(element)
                    if (!single.add(element)) {
                        throw IllegalArgumentException(
                            "duplicate element: $element"
                        )
                    }
                    storage.put(k, Collections.unmodifiableSet(single))
                    activeCount++
                }
                // Example: two keys whose sets contain today's stamp and a third holding only
                // yesterday's. The third key is removed and countKey becomes 2. When no set
                // survives, countKey is removed instead of being set to 0.
                if (activeCount == 0L) {
                    storage.remove(selectedCaloriesKey)
                    return null
                }
                storage.put(selectedCaloriesKey, activeCount)
                return null
            }
            14 -> {
                // As in kind 9, an IOException only marks the journal as failed and returns Done.
                val journal = target as DiskJournal
                val weekStart = arg as IOException
                val zone = TimeSupport.zone
                journal.journalFailed = true
                return Done
            }
            else -> {
                // Copies six string attributes from the TypedArray into the view's text properties
                // by index. TypedArray.getString returns null for an index with no value, so that
                // property is cleared.
                val dlg = target as DialogActionResultView
                val ta = arg as TypedArray
                dlg.headerText = ta.getString(6)
                dlg.bodyText = ta.getString(5)
                dlg.confirmText = ta.getString(3)
                dlg.cancelText = ta.getString(2)
                dlg.retryText = ta.getString(1)
                dlg.closeText = ta.getString(0)
                ta.getString(4)
                return Done
            }
        }
    }
}

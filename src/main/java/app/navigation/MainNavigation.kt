/*
 * Draws the app's bottom navigation bar and its tabs through a low-level composer, and also holds
 * standalone helpers for migration actions, request counting, TLS sessions and editor input that
 * share no state with the UI code. BottomBar builds a row of four NavigationTab calls around a
 * central send column, and derives each tab's change flags from its own. Both composables follow
 * the same sequence: open a restart group, compute dirty flags, then either emit and update layout
 * nodes or skip to the group end, and finally register a restart block holding the same arguments.
 * Every start call must be matched by an end call in the same order on each pass, or the
 * composer's group structure no longer lines up.
 */
package app.navigation

import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.lifecycle.z0
import callbacks.Action
import clicks.BarRestart
import clicks.SendClick
import clicks.TabClick
import clicks.TabRestart
import collections.EmptyListHolder
import com.google.android.gms.internal.measurement.g4_2
import components.UiKit
import concurrent.RequestCounter
import foundation.BackgroundModifiers
import graphics.Shapes
import groups.ElementGroup
import helpers.ComposeHelpers
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopes
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.ColumnWeights
import layout.FillModifier
import layout.Layouts
import layout.RowPolicies
import layout.RowPolicy
import layout.RowWeights
import layout.SizeModifiers
import material.IconViews
import material.TextViews
import measure.LayoutPolicy
import migration.MigrationRunner
import node.NodeCallback
import node.NodeFactory
import node.NodeOps
import node.NodeUpdate
import paint.ImagePainter
import resources.Painters
import ru.lanlalix.recipient.R
import runtime.ComposerApi
import runtime.ComposerState
import runtime.LocalKey
import runtime.LocalsMap
import runtime.RestartScope
import runtime.Sentinels
import runtime.Updaters
import shapes.RoundedShapes
import style.TextAlignment
import suppliers.ValueSupplier
import text.TextStyleSpec
import theme.AppColors
import app.ui.AppTypography
import theme.ThemeLocals
import tls.CipherSuiteSpec
import tls.ProtocolVersion
import tls.ProtocolVersions
import tls.SessionHandshake
import ui.Alignments
import ui.BaseModifier
import ui.BoxAlignment
import ui.HorizontalAlignment
import ui.ModifierMaterializer
import ui.UiModifier
import ui.VerticalAlignment
import util.ListUtils

object MainNavigation {

    /**
     * Each tab is marked selected by comparing selectedId with that tab's navigation graph id.
     * Only the notifications tab receives notificationCount; the other tabs pass defaults bit 64,
     * so their badge is forced to 0.
     */
    @JvmStatic
    fun BottomBar(
        modifier: UiModifier?,
        selectedId: Int,
        notificationCount: Int,
        onItemSelected: (Int) -> Unit,
        onSend: Action,
        composer: ComposerApi?,
        changed: Int
    ) {
        // Kotlin's as cast throws if composer is null or is not a ComposerState.
        val state = composer as ComposerState
        state.startRestartGroup(-1908625141)
        // Change flags of the parameters; the modifier always takes its default
        val dirty = changed or 6 or
            (if (state.changedInt(selectedId)) 32 else 16) or
            (if (state.changedInt(notificationCount)) 256 else 128) or
            (if (state.changedInstance(onItemSelected)) 2048 else 1024) or
            (if (state.changedInstance(onSend)) 16384 else 8192)
        val resolvedModifier: UiModifier?
        if (state.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            val fillWidth: FillModifier = SizeModifiers.FILL_WIDTH
            val colorsKey: LocalKey = ThemeLocals.COLORS
            val barModifier = Layouts.paddingSymmetric(
                BackgroundModifiers.background(
                    fillWidth,
                    (state.consume(colorsKey) as AppColors).barBackground,
                    Shapes.RECTANGLE
                ),
                4f, 0.0f, 2
            )
            val rowAlignment: VerticalAlignment = Alignments.ROW
            val rowPolicy: RowPolicy = RowPolicies.measurePolicy(Arrangements.ROW_SPREAD, rowAlignment, state, 54)
            val rowKeyHash = state.compoundKeyHash.hashCode()
            val rowLocals: LocalsMap = state.currentLocals()
            val rowModifier = ModifierMaterializer.materialize(state, barModifier)
            val factory: NodeFactory = NodeOps.FACTORY
            // While inserting, a new layout node is built from the factory. Otherwise the node
            // already at this position is reused. In both cases the updaters that follow push the
            // policy, locals, key hash, slot callback and modifier into that node.
            state.startReusableNode()
            if (state.inserting) {
                state.createNode(factory)
            } else {
                state.useNode()
            }
            val setPolicy: NodeUpdate = NodeOps.SET_POLICY
            Updaters.update(state, rowPolicy, setPolicy)
            val setLocals: NodeUpdate = NodeOps.SET_LOCALS
            Updaters.update(state, rowLocals, setLocals)
            val setKeyHash: NodeUpdate = NodeOps.SET_KEY_HASH
            Updaters.updateKeyHash(state, rowKeyHash, setKeyHash)
            val applySlot: NodeCallback = NodeOps.APPLY_SLOT
            Updaters.updateSlot(state, applySlot)
            val setModifier: NodeUpdate = NodeOps.SET_MODIFIER
            Updaters.update(state, rowModifier, setModifier)
            val base: UiModifier = BaseModifier.INSTANCE
            val ordersModifier = RowWeights.weight(base, 1.0f)
            val ordersSelected: Boolean
            if (selectedId == R.id.orders_nav_graph) {
                ordersSelected = true
            } else {
                ordersSelected = false
            }
            // When the body runs, the restart block is handed base rather than the modifier
            // argument.
            resolvedModifier = base
            // This shifts the onItemSelected flags from bits 10–12 (0x1c00) up to bits 13–15
            // (0xe000), which is NavigationTab's slot for that parameter. The 0x30 marks the title
            // slot as already known, so NavigationTab never compares the constant titles.
            val tabChanged = ((dirty shl 3) and 0xe000) or 0x30
            // Passing defaults 64 (0x40) sets NavigationTab's badge-default bit, so the 0 given
            // here is replaced by 0 and no badge group is drawn.
            NavigationTab(
                ordersModifier, "\u041c\u043e\u0438 \u0437\u0430\u043a\u0430\u0437\u044b", ordersSelected,
                R.id.orders_nav_graph, onItemSelected, R.drawable.ic_tab_search_inactive, 0, state, tabChanged, 64
            )
            NavigationTab(
                RowWeights.weight(base, 1.0f), "\u041f\u0443\u043d\u043a\u0442\u044b",
                selectedId == R.id.departments_nav_graph, R.id.departments_nav_graph, onItemSelected,
                R.drawable.ic_tab_points_inactive, 0, state, tabChanged, 64
            )
            val spacing = 3f
            val sendModifier = BackgroundModifiers.background(
                SizeModifiers.size(Layouts.paddingSymmetric(base, 0.0f, spacing, 1), 75f),
                (state.consume(colorsKey) as AppColors).sendBackground,
                RoundedShapes.PILL
            )
            // Bits 13–15 carry onSend's flags, and 16384 is the value written when
            // changedInstance(onSend) was true. In that case the remembered click is rebuilt so
            // that it calls the new action.
            val onSendChanged = (dirty and 0xe000) == 16384
            // On the first pass the slot holds Sentinels.EMPTY, which creates the SendClick. Later
            // passes reuse the stored instance unless onSend changed.
            var sendClick = state.rememberedValue()
            if (onSendChanged || sendClick === Sentinels.EMPTY) {
                sendClick = SendClick(0, onSend)
                state.storeRemembered(sendClick)
            }
            val clickableSend = UiKit.clickable(sendModifier, sendClick as Action, state)
            val columnAlignment: HorizontalAlignment = Alignments.COLUMN
            val columnPolicy: ColumnPolicy =
                ColumnPolicies.measurePolicy(Arrangements.COLUMN_CENTER, columnAlignment, state, 54)
            val columnKeyHash = state.compoundKeyHash.hashCode()
            val columnLocals: LocalsMap = state.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(state, clickableSend)
            // This second node is the send column, nested inside the row node opened earlier. It
            // is closed by the endGroup(true) after its last spacer.
            state.startReusableNode()
            if (state.inserting) {
                state.createNode(factory)
            } else {
                state.useNode()
            }
            Updaters.update(state, columnPolicy, setPolicy)
            Updaters.update(state, columnLocals, setLocals)
            ComposeHelpers.updateKeyAndSlot(columnKeyHash, state, setKeyHash, state, applySlot)
            Updaters.update(state, columnModifier, setModifier)
            // The same weighted spacer is placed above the icon and below the label, so the two
            // share the leftover column height.
            Layouts.spacer(state, ColumnWeights.weight(base))
            val iconModifier = SizeModifiers.size(base, 30f)
            IconViews.icon(
                Painters.painter(R.drawable.ic_send, state, 0), "send icon", iconModifier,
                (state.consume(colorsKey) as AppColors).sendIconTint, state, 440
            )
            UiKit.verticalSpacer(spacing, state)
            val buttonStyle: TextStyleSpec = (state.consume(ThemeLocals.TYPOGRAPHY) as AppTypography).button
            TextViews.text(
                "\u041e\u0422\u041f\u0420\u0410\u0412\u0418\u0422\u042c", null,
                (state.consume(colorsKey) as AppColors).onAccent, 0L, 0L,
                TextAlignment(3), 0L, 0, false, 0, 0, buttonStyle, state, 6, 0, 130042
            )
            Layouts.spacer(state, ColumnWeights.weight(base))
            // Closes the send column node. The endGroup(true) after the last tab closes the row
            // node.
            state.endGroup(true)
            // The notification count's flags sit in bits 7–9 (0x380). Shifting them left by 12
            // moves them to bits 19–21 (0x380000), which is NavigationTab's badge slot. With
            // defaults 0, the badge value is used as given.
            NavigationTab(
                RowWeights.weight(base, 1.0f), "\u041e\u043f\u043e\u0432\u0435\u0449\u0435\u043d\u0438\u044f",
                selectedId == R.id.notifications_nav_graph, R.id.notifications_nav_graph, onItemSelected,
                R.drawable.ic_tab_notification_inactive, notificationCount, state,
                tabChanged or ((dirty shl 12) and 0x380000), 0
            )
            NavigationTab(
                RowWeights.weight(base, 1.0f), "\u041f\u0440\u043e\u0444\u0438\u043b\u044c",
                selectedId == R.id.profile_nav_graph, R.id.profile_nav_graph, onItemSelected,
                R.drawable.ic_tab_profile_inactive, 0, state, tabChanged, 64
            )
            state.endGroup(true)
        } else {
            // When nothing changed, the composer jumps past this group's content and the incoming
            // modifier is kept for the restart block.
            state.skipToGroupEnd()
            resolvedModifier = modifier
        }
        // A non-null scope means the composer may rerun this function later. BarRestart captures
        // the arguments and the original changed value for that rerun.
        val scope: RestartScope? = state.endRestartGroup()
        if (scope != null) {
            scope.block = BarRestart(resolvedModifier, selectedId, notificationCount, onItemSelected, onSend, changed)
        }
    }

    /**
     * Draws a box holding a clickable column (icon, spacer, title) and, when badge is above 0, a
     * count badge in the box corner. Icon and title colors switch between the accent/active and
     * inactive theme colors according to selected.
     */
    @JvmStatic
    fun NavigationTab(
        modifier: UiModifier,
        title: String,
        selected: Boolean,
        itemId: Int,
        onItemSelected: (Int) -> Unit,
        iconRes: Int,
        badgeCount: Int,
        composer: ComposerApi?,
        changed: Int,
        defaults: Int
    ) {
        val state = composer as ComposerState
        state.startRestartGroup(-1789965918)
        // Change flags of the parameters not yet known to be stable
        var dirty: Int
        // A parameter is compared only when the caller left its slot bits at zero. For example,
        // BottomBar passes 0x30, so the title check is skipped and the caller's flag stands.
        if ((changed and 6) == 0) {
            dirty = (if (state.changedValue(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (state.changedValue(title)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (state.changedFlag(selected)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (state.changedInt(itemId)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (state.changedInstance(onItemSelected)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or if (state.changedInt(iconRes)) 131072 else 65536
        }
        // Bit 0x40 of defaults means the badge argument is not used. Its slot is marked 0x180000
        // without comparison, and the body resets the badge to 0.
        val badgeDefault = defaults and 0x40
        if (badgeDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or if (state.changedInt(badgeCount)) 1048576 else 524288
        }
        var badge = badgeCount
        // The body is skipped only when bit 0 is clear and all seven slots hold their "unchanged"
        // value. That is the masked value 0x92492, with bits 1, 4, 7, 10, 13, 16 and 19 set.
        if (state.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            badge = if (badgeDefault != 0) 0 else badge
            val boxPolicy: LayoutPolicy = BoxPolicies.measurePolicy(Alignments.BOX, false)
            val boxKeyHash = state.compoundKeyHash.hashCode()
            val boxLocals: LocalsMap = state.currentLocals()
            val base: UiModifier = BaseModifier.INSTANCE
            val boxModifier = ModifierMaterializer.materialize(state, base)
            val factory: NodeFactory = NodeOps.FACTORY
            state.startReusableNode()
            if (state.inserting) {
                state.createNode(factory)
            } else {
                state.useNode()
            }
            val setPolicy: NodeUpdate = NodeOps.SET_POLICY
            Updaters.update(state, boxPolicy, setPolicy)
            val setLocals: NodeUpdate = NodeOps.SET_LOCALS
            Updaters.update(state, boxLocals, setLocals)
            val setKeyHash: NodeUpdate = NodeOps.SET_KEY_HASH
            Updaters.updateKeyHash(state, boxKeyHash, setKeyHash)
            val applySlot: NodeCallback = NodeOps.APPLY_SLOT
            Updaters.updateSlot(state, applySlot)
            val setModifier: NodeUpdate = NodeOps.SET_MODIFIER
            Updaters.update(state, boxModifier, setModifier)
            // The remembered TabClick is rebuilt when itemId (2048 in bits 10–12), selected (256
            // in bits 7–9) or onItemSelected (16384 in bits 13–15) reported a change.
            val clickChanged = ((dirty and 0x1c00) == 2048) or
                (((dirty and 0x380) == 256) or ((0xe000 and dirty) == 16384))
            var tabClick = state.rememberedValue()
            if (clickChanged || tabClick === Sentinels.EMPTY) {
                tabClick = TabClick(onItemSelected, itemId, selected)
                state.storeRemembered(tabClick)
            }
            val clickableTab = UiKit.clickable(modifier, tabClick as Action, state)
            val columnAlignment: HorizontalAlignment = Alignments.COLUMN
            val columnPolicy: ColumnPolicy =
                ColumnPolicies.measurePolicy(Arrangements.COLUMN_TOP, columnAlignment, state, 48)
            val columnKeyHash = state.compoundKeyHash.hashCode()
            val columnLocals: LocalsMap = state.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(state, clickableTab)
            state.startReusableNode()
            if (state.inserting) {
                state.createNode(factory)
            } else {
                state.useNode()
            }
            Updaters.update(state, columnPolicy, setPolicy)
            Updaters.update(state, columnLocals, setLocals)
            ComposeHelpers.updateKeyAndSlot(columnKeyHash, state, setKeyHash, state, applySlot)
            Updaters.update(state, columnModifier, setModifier)
            val edgeSpace = 17f
            UiKit.verticalSpacer(edgeSpace, state)
            val iconModifier = SizeModifiers.size(base, 24f)
            // iconRes's flags in bits 16–18 are shifted right by 15 into bits 1–3, the painter's
            // first parameter slot.
            val painter: ImagePainter = Painters.painter(iconRes, state, (dirty shr 15) and 0xe)
            val iconTint: Long
            // Each branch uses its own replace-group key, so switching between selected and
            // unselected replaces that group's content instead of mismatching the slots.
            if (selected) {
                state.startReplaceGroup(-1690159212)
                iconTint = (state.consume(ThemeLocals.COLORS) as AppColors).accent
                state.endGroup(false)
            } else {
                state.startReplaceGroup(-1690081929)
                iconTint = (state.consume(ThemeLocals.COLORS) as AppColors).inactiveIcon
                state.endGroup(false)
            }
            IconViews.icon(painter, "tab icon", iconModifier, iconTint, state, 440)
            UiKit.verticalSpacer(3f, state)
            val typographyKey: LocalKey = ThemeLocals.TYPOGRAPHY
            val captionStyle: TextStyleSpec = (state.consume(typographyKey) as AppTypography).caption
            val textColor: Long
            if (selected) {
                state.startReplaceGroup(-1689836812)
                textColor = (state.consume(ThemeLocals.COLORS) as AppColors).activeText
                state.endGroup(false)
            } else {
                state.startReplaceGroup(-1689759529)
                textColor = (state.consume(ThemeLocals.COLORS) as AppColors).inactiveText
                state.endGroup(false)
            }
            // The title's flags in bits 4–6 are shifted right by 3 into the text call's first
            // slot.
            TextViews.text(
                title, null, textColor, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                captionStyle, state, (dirty shr 3) and 0xe, 0, 130042
            )
            UiKit.verticalSpacer(edgeSpace, state)
            state.endGroup(true)
            // Both branches open a replace group with different keys. The single endGroup(false)
            // after the if/else closes whichever one was opened, and the next endGroup(true)
            // closes the box node.
            if (badge > 0) {
                state.startReplaceGroup(1332610162)
                val badgeSize = SizeModifiers.size(Layouts.paddingAll(base, 4f), 20f)
                val colorsKey: LocalKey = ThemeLocals.COLORS
                val badgeBackground = BackgroundModifiers.background(
                    badgeSize,
                    (state.consume(colorsKey) as AppColors).accent,
                    RoundedShapes.PILL
                )
                // The badge is aligned to the box corner with a small top offset, so it overlaps
                // the column instead of taking layout space.
                val corner: BoxAlignment = Alignments.CORNER
                val badgeModifier = Layouts.paddingEdges(
                    BoxScopes.INSTANCE.align(badgeBackground, corner), 0.0f, 2.5f, 0.0f, 0.0f, 13
                )
                val badgeText = badge.toString()
                val badgeStyle: TextStyleSpec = (state.consume(typographyKey) as AppTypography).caption
                TextViews.text(
                    badgeText, badgeModifier, (state.consume(colorsKey) as AppColors).onAccent, 0L, 0L,
                    TextAlignment(3), 0L, 0, false, 0, 0, badgeStyle, state, 0, 0, 130040
                )
            } else {
                // An empty group is still opened here, which keeps the number of groups the same
                // whether or not a badge is shown.
                state.startReplaceGroup(1327537446)
            }
            state.endGroup(false)
            state.endGroup(true)
        } else {
            state.skipToGroupEnd()
        }
        val scope: RestartScope? = state.endRestartGroup()
        if (scope != null) {
            // TabRestart receives the badge after default resolution, together with the original
            // changed and defaults values.
            scope.block = TabRestart(modifier, title, selected, itemId, onItemSelected, iconRes, badge, changed, defaults)
        }
    }

    /**
     * After runner.initialize returns, every action collected into the list is invoked in order.
     * If all of them succeed, the function returns normally.
     */
    @JvmStatic
    suspend fun invokeAll(list: List<Any?>, runner: MigrationRunner) {
        val exceptions = ArrayList<suspend () -> Unit>()
        runner.initialize(z0(list, exceptions, null, 3))
        // Every collected action runs; later failures are attached to the first one
        var failure: Throwable? = null
        for (action in exceptions) {
            try {
                action()
            } catch (e: Throwable) {
                val first = failure
                if (first == null) {
                    failure = e
                } else {
                    first.addSuppressed(e)
                }
            }
        }
        // For example, if the second and third actions throw, the second's exception is rethrown
        // with the third's attached as suppressed.
        failure?.let { throw it }
    }

    /**
     * Lowers the atomic requested count by n using a compare-and-set retry loop. If another thread
     * changes the value between the read and the write, the loop reads it again and retries.
     */
    @JvmStatic
    fun RequestCounter.subtractRequested(n: Long) {
        while (true) {
            val r = get()
            // Long.MAX_VALUE is left untouched, so that value never decreases.
            if (r == Long.MAX_VALUE) {
                return
            }
            var u = r - n
            // For example, r = 5 and n = 7 gives u = −2. The exception is handed to g4_2.h rather
            // than thrown, and 0 is stored instead.
            if (u < 0) {
                g4_2.h(IllegalStateException("More produced than requested: $u"))
                u = 0
            }
            if (compareAndSet(r, u)) {
                return
            }
        }
    }

    /**
     * Checks the session in this order, failing fast at each step: cipher suite, then protocol,
     * then certificates. A null value throws IllegalStateException, and a null-cipher or NONE
     * value throws IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun handshake(sslSocket: SSLSession): SessionHandshake {
        val cipherSuite = sslSocket.cipherSuite ?: throw IllegalStateException("cipherSuite == null")

        // These two names denote a suite with no key exchange, cipher or MAC, so such a session is
        // refused.
        if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
            throw IOException("cipherSuite == $cipherSuite")
        }

        val signatureAlgorithm: CipherSuiteSpec = CipherSuiteSpec.REGISTRY.forName(cipherSuite)

        val protocol = sslSocket.protocol ?: throw IllegalStateException("tlsVersion == null")

        if ("NONE" == protocol) throw IOException("tlsVersion == NONE")

        val fromString: ProtocolVersion = ProtocolVersions.forName(protocol)
        // An unverified peer yields an empty certificate list instead of failing the handshake.
        // Local certificates are copied without such a fallback.
        val peer = try {
            ListUtils.immutableCopy(sslSocket.peerCertificates)
        } catch (e: SSLPeerUnverifiedException) {
            EmptyListHolder.EMPTY
        }
        return SessionHandshake(
            fromString,
            signatureAlgorithm,
            ListUtils.immutableCopy(sslSocket.localCertificates),
            ValueSupplier(1, peer)
        )
    }

    /**
     * Returns the number of elements in the group, which is 0 for an empty group.
     */
    @JvmStatic
    fun backgroundColor(constraints: ElementGroup): Int = constraints.elements().size

    @JvmStatic
    fun checkEditorHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
        // The loop stops at the first parent that is not a View, including a null parent.
        if (connection != null && info.hintText == null) {
            // Walks up the view parents without taking anything from them
            var parent: ViewParent? = view.parent
            while (parent is View) {
                parent = parent.parent
            }
        }
    }
}

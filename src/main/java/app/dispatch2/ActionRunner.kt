/*
 * Wraps thirty different deferred actions in one Function0 class. The action code picks a branch
 * of invoke, which casts the two stored payloads to the types that branch expects and then runs
 * it. Some branches hand the payloads to a helper and return the helper's result. Others emit
 * listener events, open screens or intents, or compute a value in place. No state survives between
 * calls except the three fields, so invoke can run any number of times. The secondary constructors
 * only reorder their arguments into the primary one.
 */
package app.dispatch2

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.textclassifier.TextClassification
import android.widget.Toast
import androidx.fragment.app.FragmentManager as n1_2
import animation.ProgressAnimatorListener
import carposition.CarPositionBottomSheetDialogFragment
import com.vk.id.internal.auth.AuthActivity
import com.vk.id.internal.auth.`AuthActivity$handleStartAuth$1`
import com.vk.id.multibranding.OAuthListWidgetAnalytics
import com.yandex.mobile.ads.common.AdRequestError
import courier.CourierAction
import courier.CourierState
import courier.OpenChildOrder
import events.DismissEvent
import kotlinx.serialization.json.internal.JsonException
import links.RegulatedActionLinkViewItem
import logging.Logger
import navigation.SystemNavigator
import orderdetail.OrderDetailState
import orders.OrderCardItem
import promo.PromoAdapter
import ru.lanlalix.databinding.ItemOrderCardSwipeableBinding
import ru.lanlalix.databinding.ItemPromoBinding
import ui.compose.w_2
import xo.p_2
import yads.eg_2
import yads.fs2
import yads.hc3
import yads.hi0
import yads.hm1
import yads.io6
import yads.jk1
import yads.lg_2
import yads.pm6
import yads.r84
import yads.tm6
import yads.v41
import yads.vq0
import yads.xc3
import yads.yo1

/**
 * action selects the branch, and data1 and data2 carry untyped payloads whose required types
 * depend on action; a payload of the wrong type makes invoke throw ClassCastException, not return
 * null.
 */
class ActionRunner( @JvmField val action: Int, @JvmField val data1: Any?, @JvmField val data2: Any? ) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Codes 0 through 28 each have their own branch; any other value, negatives included,
        // falls to the final else, which expects a status and a pending-refresh pair.
        return when ( action ) {
            // Branches 0 to 7 only forward both payloads to a static helper and return whatever it
            // returns.
            0 -> eg_2.a( data1 as lg_2, data2 as Context )
            1 -> hc3.a( data1 as kotlin.jvm.internal.u_2, data2 as xc3 )
            2 -> hi0.a( data1 as hi0, data2 as Bitmap )
            3 -> jk1.a( data1 as hm1, data2 as fs2 )
            4 -> pm6.a( data1 as pm6, data2 as AdRequestError )
            5 -> pm6.a( data1 as pm6, data2 as tm6 )
            6 -> r84.a( data1 as io6, data2 as Context )
            7 -> v41.a( data1 as yo1, data2 as vq0 )
            8 -> {
                val state = data1 as OrderDetailState
                val listener = data2 as (Any?) -> Any?
                val childOrder = state.childOrder
                // Nothing is sent when the state has no child order; otherwise the listener gets
                // an OpenChildOrder built from the child's id as text and false.
                if ( childOrder != null ) {
                    listener( OpenChildOrder( childOrder.id.toString(), false ) )
                }
                Unit
            }
            9 -> {
                val parentFragmentManager = data1 as n1_2?
                val driverSigns = data2 as h1.t2_2
                // A null fragment manager just skips the dialog, but the holder's value is cast
                // without a check, so it must be a CourierState even then.
                if ( parentFragmentManager != null ) {
                    val driverPositionUri = ( driverSigns.value as CourierState ).driverPositionUri
                    val dialog = CarPositionBottomSheetDialogFragment()
                    dialog.driverPositionUri = driverPositionUri
                    dialog.show( parentFragmentManager, "javaClass" )
                }
                Unit
            }
            10 -> {
                val driverSigns = data1 as h1.t2_2
                val listener = data2 as (Any?) -> Any?
                when ( ( driverSigns.value as CourierState ).isEnabled ) {
                    true -> listener( CourierAction.ON_ENABLED )
                    false -> listener( CourierAction.ON_DISABLED )
                    // isEnabled is a nullable Boolean: true and false map to the enabled and
                    // disabled actions, while null sends no action at all.
                    null -> { }
                }
                Unit
            }
            11 -> AuthActivity.e( data1 as AuthActivity, data2 as Intent )
            12 -> `AuthActivity$handleStartAuth$1`.b( data1 as AuthActivity, data2 as s.h_2 )
            // Runs the supplier in data2 and stores its result in field b of the holder in data1,
            // replacing whatever was there.
            13 -> {
                ( data1 as kotlin.jvm.internal.y_2 ).b = ( data2 as Function0<Any?> ).invoke()
                Unit
            }
            14 -> {
                // The supplier runs first, and its result must be a w_2 before it is passed
                // through t and gk.i_2.l to u3.j.
                val packed = gk.i_2.l( ( data1 as t0.d_2 ).t( ( data2 as Function0<Any?> ).invoke() as w_2 ) )
                u3.j( packed )
            }
            15 -> {
                val privacyAlertDialog = data1 as p0.d_2
                val privacyEvent = data2 as p0.g_2
                privacyAlertDialog.d.invoke( privacyEvent )
                Unit
            }
            16 -> {
                val context = data2 as Context
                val span = data1 as TextClassification
                // The request code is the hash of the classified text, or 0 when the text is null,
                // so the same text always reuses one PendingIntent slot, and FLAG_UPDATE_CURRENT
                // replaces that slot's extras with the new intent.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    span.text?.hashCode() ?: 0,
                    span.intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                when {
                    // From API level 34 (UPSIDE_DOWN_CAKE) the PendingIntent is passed to
                    // r0.m_2.a; older versions call send on it directly.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                        r0.m_2.a( pendingIntent )
                    }
                    else -> {
                        pendingIntent.send()
                    }
                }
                Unit
            }
            17 -> {
                val context = data2 as Context
                val regulatedActionLinkViewItem = data1 as RegulatedActionLinkViewItem
                // Only ActivityNotFoundException is caught: when no app handles the URL, the error
                // is logged and a long toast is shown instead of crashing.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(regulatedActionLinkViewItem.url)))
                } catch (e: ActivityNotFoundException) {
                    Logger.instance.logError(e)
                    Toast.makeText(context, "Невозможно открыть", Toast.LENGTH_LONG).show()
                }
                Unit
            }
            18 -> {
                // Returns the serializer's own descriptor b when it is present; only when b is
                // null is a new one built.
                val serializer = data1 as ts.u_2
                val className = data2 as String
                // Builds a plain enum descriptor when none was supplied
                serializer.b ?: ts.t_2( className, serializer.a.size ).also { descriptor ->
                    for ( value in serializer.a ) {
                        // The new descriptor is named by className, sized to the entry count of a,
                        // and gets each entry's name with false as the second argument, in the
                        // order of a.
                        descriptor.j( value.name, false )
                    }
                }
            }
            19 -> {
                val setting = data1 as z8.g_2
                val customName = data2 as sp.d_2
                // Both values go to kk.d_2.j as one Pair, setting first.
                kk.d_2.j( Pair( setting, customName ) )
            }
            20 -> {
                // Looks for data2 by reference in the composition's slot table, first as a group's
                // node and then among that group's slots, and turns the first hit into a path.
                val composition = ( data1 as v1.d_2 ).b
                val slotTable = composition.c
                val reader = slotTable.d()
                var found: v1.h_2? = null
                var group = 0
                // Looks for the group node or slot holding the given value
                try {
                    // Groups are scanned in index order, so the lowest group holding the value
                    // wins. A node hit records slot null, and a slot hit records the slot index.
                    groups@ while ( group < slotTable.c ) {
                        if ( reader.l( group ) ) {
                            val node = reader.n( group )
                            // A match is either the object itself or an h1.u1_2 whose field a
                            // holds it, both compared with ===.
                            if ( node === data2 || ( node as? h1.u1_2 )?.a === data2 ) {
                                found = v1.h_2( group, null )
                                break
                            }
                        }
                        val anchors = reader.b
                        val slotStart = h1.c2_2.c( anchors, group )
                        val next = group + 1
                        // The slot count is the end value minus this group's slot start. The end
                        // comes from the next group's entry, or from reader.e for the last group.
                        // Example: starts 3 and 7 give slots 0 to 3.
                        val slotCount = ( if ( next < reader.c ) anchors[next * 5 + 4] else reader.e ) - slotStart
                        for ( slot in 0 until slotCount ) {
                            val value = reader.h( group, slot )
                            if ( value === data2 || ( value as? h1.u1_2 )?.a === data2 ) {
                                found = v1.h_2( group, slot )
                                // The labelled break leaves both loops, so no later group can
                                // replace the first match.
                                break@groups
                            }
                        }
                        group = next
                    }
                } finally {
                    // c is called on the reader in finally, so it runs whether the scan hits,
                    // misses or throws; the path step below uses a fresh reader in the same way.
                    reader.c()
                }
                val match = found
                // With no match the result wraps the fixed xo.u_2.b. With a match, the group and
                // slot go to jk.c_2.j, and that group path is combined with composition.H() by
                // p_2.i0.
                val path = if ( match != null ) {
                    val pathReader = slotTable.d()
                    val groupPath = try {
                        jk.c_2.j( pathReader, match.a, match.b )
                    } finally {
                        pathReader.c()
                    }
                    p_2.i0( composition.H() as Iterable<*>, groupPath )
                } else {
                    xo.u_2.b
                }
                v1.a_2( path )
            }
            21 -> {
                val category = data1 as PromoAdapter
                val pagerItem = data2 as ItemPromoBinding
                ( category.onItemClick as (Any?) -> Any? )( pagerItem.root.id.toString() )
                Unit
            }
            22 -> {
                val binding = data1 as ItemOrderCardSwipeableBinding
                val order = data2 as OrderCardItem
                val view = binding.progressLine
                val progress = order.progress.step
                val positions = view.stepPositions
                val animator = view.lineAnimator
                // An update that arrives while an animation runs is dropped, not queued, and is
                // not logged.
                if ( !view.isAnimating ) {
                    val logger = Logger.instance
                    logger.log( "updateProgress, current: ${view.currentProgress}, update: $progress" )
                    // A step below zero or above maxProgress is treated as maxProgress; for
                    // example, maxProgress 4 and step 7 give progressUpdate 4.
                    view.progressUpdate = if ( progress < 0 || progress > view.maxProgress ) view.maxProgress else progress
                    view.needsRedraw = true
                    view.invalidate()
                    val current = view.currentProgress
                    val update = view.progressUpdate
                    // Only forward moves animate; an equal or lower target only logs and leaves
                    // stepPercents unchanged.
                    if ( current < update ) {
                        val steps = update - current
                        // Cumulative percentages use integer division: going from 1 to 4 gives 3
                        // steps, stepPercent 33 and the added values 33, 66 and 99.
                        val stepPercent = 100 / steps
                        for ( step in 1..steps ) {
                            view.stepPercents.add( stepPercent * step )
                        }
                        // Marked animating only when the animation starts, as only its end
                        // clears the mark.
                        if ( positions.isNotEmpty() ) {
                            view.isAnimating = true
                            animator.addUpdateListener( AnimationUpdateListener( view, 2 ) )
                            animator.addListener( ProgressAnimatorListener( view, 1 ) )
                            // Steps are one-based, so step n reads its pixel position from
                            // positions[n - 1].
                            val from = ( positions[view.currentProgress - 1] as Number ).toFloat().toInt()
                            val to = ( positions[view.progressUpdate - 1] as Number ).toFloat().toInt()
                            // The animator runs from 'from' to range.c, not to 'to', and the same
                            // range is stored on the view for the percentage math in
                            // AnimationUpdateListener.
                            val range = rp.h_2( from, to, 1 )
                            view.lineAnimationRange = range
                            animator.setIntValues( from, range.c )
                            animator.start()
                        }
                    } else {
                        logger.log( "Cannot start animation. currentProgress: $current, progressUpdate: $update" )
                    }
                }
                Unit
            }
            23 -> OAuthListWidgetAnalytics.d( data1 as OAuthListWidgetAnalytics, data2 as Set<*> )
            24 -> {
                val descriptor = data1 as rs.f_2
                val json = data2 as us.c_2
                val result = LinkedHashMap<String, Int>()
                vs.h_2.i( descriptor, json )
                val elementCount = descriptor.e()
                for ( elementIndex in 0 until elementCount ) {
                    // An element's annotations are narrowed to us.s_2 and reduced by p_2.t0 to one
                    // annotation or null; an element with none adds no names.
                    val jsonNames = ( descriptor.g( elementIndex ) as Iterable<*> ).filterIsInstance<us.s_2>()
                    val annotation = p_2.t0( jsonNames ) as us.s_2?
                    annotation?.names()?.forEach { name ->
                        val namingKind = if ( descriptor.kind == rs.h_2.c ) "enum value" else "property"
                        // A name claimed by two elements throws JsonException naming both of them;
                        // the message calls them enum values when the descriptor kind is rs.h_2.c,
                        // and properties otherwise. For example, name 'a' on elements 0 and 2
                        // fails when element 2 is reached.
                        if ( result.containsKey( name ) ) {
                            val previous = ( xo.a0_2.i( name, result ) as Number ).toInt()
                            throw JsonException( "The suggested name '$name' for $namingKind ${descriptor.f(elementIndex)} is already one of the names for $namingKind ${descriptor.f(previous)} in $descriptor" )
                        }
                        result[name] = elementIndex
                    }
                }
                // An empty result is replaced by xo.v_2.b instead of returning the new empty
                // LinkedHashMap.
                if ( result.isEmpty() ) xo.v_2.b else result
            }
            25 -> {
                val manager = data1 as x0.s0_2
                val size = ( ( data2 as h1.z0 ).value as u3.l_2 ).a
                // The computation falls back to the unspecified offset whenever the position,
                // text, handle, layout result or layout text is missing, or the handle code is -1.
                val position = manager.k()
                // Packed unspecified offset, kept when no handle position can be computed
                var offset = 9205357640488583168L
                if ( position != null ) {
                    val positionValue = position.a
                    val text = manager.o()
                    if ( text != null && text.c.length != 0 ) {
                        val handle = ( manager.q as h1.k2_2 ).value as m0.i0_2?
                        val handleIndex = if ( handle == null ) -1 else x0.u0_2.`$SwitchMap$m0$i0_2`[handle.ordinal]
                        if ( handleIndex != -1 ) {
                            val selection = manager.p().b
                            // Handle codes 1 and 2 read the high 32 bits of the selection, and
                            // code 3 reads the low 32 bits. Example: (5 shl 32) or 9 gives 5 for
                            // codes 1 and 2, and 9 for code 3.
                            val packedOffset = when ( handleIndex ) {
                                1, 2 -> selection shr 32
                                3 -> selection and 0xffffffffL
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val transformedIndex = packedOffset.toInt()
                            val layoutResult = manager.d?.d()
                            if ( layoutResult != null ) {
                                val layoutText = manager.d?.a?.a
                                if ( layoutText != null ) {
                                    val offsetInText = se.b_2.g( manager.b.r( transformedIndex ), 0, layoutText.c.length )
                                    // x is the Float whose bits form the high 32 bits of the
                                    // layout result's d value for this position.
                                    val x = Float.fromBits( ( layoutResult.d( positionValue ) shr 32 ).toInt() )
                                    val textLayout = layoutResult.a
                                    val paragraph = textLayout.b
                                    val line = paragraph.d( offsetInText )
                                    val lineLeft = textLayout.d( line )
                                    val lineRight = textLayout.e( line )
                                    val clampedX = se.b_2.f( x, Math.min( lineLeft, lineRight ), Math.max( lineLeft, lineRight ) )
                                    // The position is kept when size equals 0L, or when x is no
                                    // farther from clampedX than half of the width in size's high
                                    // 32 bits. That half is an integer: a width of 41 allows a
                                    // distance of 20.
                                    if ( u3.l_2.a( size, 0L ) || !( Math.abs( x - clampedX ) > ( size shr 32 ).toInt() / 2 ) ) {
                                        val lineTop = paragraph.f( line )
                                        val lineCenter = ( paragraph.b( line ) - lineTop ) / 2 + lineTop
                                        // Packs the raw bits of clampedX into the high half and
                                        // the bits of the line's vertical midpoint, halfway
                                        // between paragraph.f and paragraph.b, into the low half.
                                        offset = ( clampedX.toRawBits().toLong() shl 32 ) or ( lineCenter.toRawBits().toLong() and 0xffffffffL )
                                    }
                                }
                            }
                        }
                    }
                }
                c2.b_2( offset )
            }
            26 -> {
                val invoker = data1 as es.b0_2
                val block = data2 as cp.i_2
                es.e0_2.x( invoker, null, a0.s0_2( block as Function1<*, *>, null ), 1 )
                Unit
            }
            27 -> {
                val dismissListener = data1 as (Any?) -> Any?
                val context = data2 as Context
                // The dismiss event reaches the listener before SystemNavigator.open runs with the
                // context.
                dismissListener.invoke( DismissEvent )
                SystemNavigator.open( context )
                Unit
            }
            28 -> {
                ( data1 as gs.g_2 ).k( data2 )
                Unit
            }
            else -> {
                val originStatus = data1 as y0.c2_2
                val pendingRefresh = data2 as y0.r0_2
                // Work happens only when the status differs from pendingRefresh.a; an equal status
                // returns Unit with no effect.
                if ( originStatus != pendingRefresh.a ) {
                    p_2.l0( pendingRefresh.b, x0.y_2( originStatus, 5 ) )
                    val observer = pendingRefresh.c
                    if ( observer != null ) {
                        // Nothing is notified when there is no observer or its a field is null.
                        observer.a?.s( observer, null )
                    }
                }
                Unit
            }
        }
    }

    /**
     * Takes the context first and stores it as data2, so ActionRunner(ctx, item, 17) equals
     * ActionRunner(17, item, ctx).
     */
    constructor( context: Context, data: Any?, action: Int ) : this( action, data, context )

    /**
     * Always selects action 26, and the cast means a function that is not a cp.i_2 fails here, at
     * construction, not at invoke.
     */
    constructor( invoker: es.b0_2, function: Function1<*, *> ) : this( 26, invoker, function as cp.i_2 )

}

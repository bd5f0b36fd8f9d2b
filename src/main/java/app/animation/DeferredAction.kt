/*
 * Wraps one of three deferred calls as a no-argument function, chosen by kind. Kind 0 syncs an
 * AnimState's refreshing flag, threshold and target offset, and starts AnimateValueTask animations
 * in the state's scope. Kinds 1 and 2 forward their stored values to OneTapAnalytics.j and
 * OAuthListWidgetAnalytics.j and return what those return. Fields are typed Any? and cast back in
 * invoke, so each constructor fixes both the kind and the types its branch expects.
 */
package app.animation

import android.content.Context

import com.vk.id.OAuth
import com.vk.id.multibranding.OAuthListWidgetAnalytics
import com.vk.id.onetap.common.OneTapStyle
import com.vk.id.onetap.compose.onetap.OneTapAnalytics
import com.vk.id.onetap.compose.onetap.OneTapTitleScenario

import coroutines.Builders

import kotlin.jvm.internal.Ref

class DeferredAction : () -> Any? {
    constructor(first: AnimState, flag: Boolean, second: Ref.FloatRef, third: Ref.FloatRef) {
        kind = 0
        first_ = first
        flag_ = flag
        second_ = second
        third_ = third
    }

    constructor(first: OAuth, second: OAuthListWidgetAnalytics, flag: Boolean, third: String) {
        kind = 2
        first_ = first
        second_ = second
        flag_ = flag
        third_ = third
    }

    constructor(flag: Boolean, first: OneTapTitleScenario, second: OneTapStyle, third: Context) {
        kind = 1
        flag_ = flag
        first_ = first
        second_ = second
        third_ = third
    }

    val kind: Int
    val first_: Any?
    val flag_: Boolean
    val second_: Any?
    val third_: Any?
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val d: AnimState = first_ as AnimState
                val e: Ref.FloatRef = second_ as Ref.FloatRef
                val f: Ref.FloatRef = third_ as Ref.FloatRef

                val refreshing = d.isRefreshing()
                val scope = d.scope
                val targetOffset = d.targetOffset
                val flag = flag_
                // Only a change of the refreshing flag resets the pull distance and animates: to
                // the target offset when refreshing starts, back to 0 when it stops.
                if (refreshing != flag) {
                    d.refreshingState.value = flag
                    d.pullDistance.floatValue = 0f
                    // Reads targetOffset before it is updated below, so this launch aims at the
                    // old offset.
                    val target = if (flag) targetOffset.floatValue else 0f
                    Builders.launch(scope, null, AnimateValueTask(d, target, null, 0), 3)
                }

                // The threshold is copied on every call, whether or not it changed.
                d.threshold.floatValue = e.element

                val flagDestination = f.element
                // Example: refreshing is true, the offset is 50 and f is 80, so the offset becomes
                // 80 and a second animation starts toward 80. When not refreshing, the new offset
                // is only stored, and the branch above reads it the next time refreshing starts.
                if (targetOffset.floatValue != flagDestination) {
                    targetOffset.floatValue = flagDestination
                    if (d.isRefreshing()) {
                        Builders.launch(
                            scope,
                            null,
                            AnimateValueTask(
                                d,
                                flagDestination,
                                null,
                                0,
                            ),
                            3,
                        )
                    }
                }
                Unit
            }

            1 -> {
                val d: OneTapTitleScenario = first_ as OneTapTitleScenario
                val e: OneTapStyle = second_ as OneTapStyle
                val f: Context = third_ as Context
                OneTapAnalytics.j(flag_, d, e, f)
            }

            else -> {
                val d: com.vk.id.OAuth = first_ as com.vk.id.OAuth
                val e: com.vk.id.multibranding.OAuthListWidgetAnalytics =
                    second_ as com.vk.id.multibranding.OAuthListWidgetAnalytics
                val f: String = third_ as String
                OAuthListWidgetAnalytics.j(d, e, flag_, f)
            }
        }
    }
}

/*
 * Draws the ic_selected icon as a clickable control whose click runs a ClearValueAction. That
 * action shares valueState and focusState with the icon. The icon is tinted accent only when the
 * value is non-blank and differs from config.name, which is the same test the action uses before
 * calling onDone. So the icon looks active exactly when a click would submit. The two kinds differ
 * only in the ClearValueAction kind they create and in the keys passed to composer.Z.
 */
package app.delivery.ui

import app.phone.ui.CommonComponents
import app.ui.model.ListItem
import theme.AppColors
import theme.ThemeLocals
import ru.lanlalix.recipient.R

class SelectedIconContent(
    val kind: Int,
    val config: ListItem,
    val valueState: h1.z0<String>,
    val focusState: h1.z0<Boolean>,
    val onDone: (String) -> Unit
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        when (kind) {
            0 -> run {
                val composer = p1 as h1.s_2
                val changed = p2
                if (composer.R(changed and 1, (changed and 0b11) != 0b10)) {
                    // The click action is remembered until the config or the callback changes
                    val invalid = composer.h(config) or composer.f(onDone)
                    var onClick = composer.O()
                    // A new action is also created and stored with composer.k0 when composer.O
                    // returns the h1.n_2.a marker. In all other cases the stored action is reused.
                    if (invalid || onClick === h1.n_2.a) {
                        val action = ClearValueAction(1, config, focusState, valueState, onDone)
                        composer.k0(action)
                        onClick = action
                    }
                    @Suppress("UNCHECKED_CAST")
                    val finalClickAction = onClick as () -> Unit
                    val modifier = CommonComponents.withRippleClick(w1.m_2.b, finalClickAction, composer)
                    val painter = a.a_2.f(R.drawable.ic_selected, composer, 0)
                    val tint: Long
                    // For example, with config.name "Home", the value "Home" or "  " gives the
                    // inactive tint and "Work" gives the accent tint. Each composer.Z call is
                    // paired with composer.p(false) inside its own branch, and any new calls must
                    // keep that pairing.
                    if (valueState.value.isNotBlank() && valueState.value != config.name) {
                        composer.Z(-1063339223)
                        tint = (composer.j(ThemeLocals.LocalAppColors) as AppColors).accent
                        composer.p(false)
                    } else {
                        composer.Z(-1063238008)
                        tint = (composer.j(ThemeLocals.LocalAppColors) as AppColors).inactive
                        composer.p(false)
                    }
                    y0.t0_2.a(painter, null, modifier, tint, composer, 0x38, 0)
                } else {
                    composer.U()
                }
            }
            else -> run {
                val composer = p1 as h1.s_2
                val changed = p2
                if (composer.R(changed and 1, (changed and 0b11) != 0b10)) {
                    // The click action is remembered until the config or the callback changes
                    val invalid = composer.h(config) or composer.f(onDone)
                    var onClick = composer.O()
                    if (invalid || onClick === h1.n_2.a) {
                        val action = ClearValueAction(0, config, focusState, valueState, onDone)
                        composer.k0(action)
                        onClick = action
                    }
                    @Suppress("UNCHECKED_CAST")
                    val finalClickAction = onClick as () -> Unit
                    val modifier = CommonComponents.withRippleClick(w1.m_2.b, finalClickAction, composer)
                    val painter = a.a_2.f(R.drawable.ic_selected, composer, 0)
                    val tint: Long
                    if (valueState.value.isNotBlank() && valueState.value != config.name) {
                        composer.Z(408955242)
                        tint = (composer.j(ThemeLocals.LocalAppColors) as AppColors).accent
                        composer.p(false)
                    } else {
                        composer.Z(409056457)
                        tint = (composer.j(ThemeLocals.LocalAppColors) as AppColors).inactive
                        composer.p(false)
                    }
                    y0.t0_2.a(painter, null, modifier, tint, composer, 0x38, 0)
                } else {
                    composer.U()
                }
            }
        }
    }
}

/*
 * Packs six unrelated callbacks into one two-argument function object. The integer field `invoke`
 * picks the branch, and `captured` holds the object that branch casts and works on. Each branch
 * casts p1 and p2 to the types it expects, so a failed cast throws. Branches 0 and 1 return a
 * label string; the others return Unit.
 */
package app.menu

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import android.widget.CompoundButton
import app.core.s_2
import ru.velrovio.sdk.ui.activities.tips.fragments.r
import ru.lanlalix.ui.components.OrderCardView
import app.animation4.d0_2

class ActionLambda(val captured: Any?, val invoke: Int) : (Any?, Any?) -> Any? {

    /**
     * Always stores code 5, which no numbered case matches, so the `else` branch runs; `index` is
     * not kept.
     */
    constructor(content: d0_2, index: Int) : this(content, 5)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.invoke) {
            0 -> {
                val info = captured as TextClassification
                val composer = p1 as s_2
                p2 as Int
                composer.Z(950061013)
                val label: CharSequence? = info.label
                // A null label becomes the text "null" here, because Kotlin's toString on a null
                // receiver returns that string.
                val local0 = label.toString()
                composer.p(false)
                local0
            }

            1 -> {
                val action = captured as RemoteAction
                val composer = p1 as s_2
                p2 as Int
                composer.Z(-1376593684)
                val local0 = action.title.toString()
                composer.p(false)
                local0
            }

            2 -> {
                val observer = captured as u1.q_2
                val changes = p1 as Set<*>
                p2 as u1.f_2
                val pending = observer.b
                // If another thread replaced the pending value after it was read, the inner loop
                // exits and the merge is recomputed from the new value.
                while (true) {
                    val old = pending.get()
                    // Nothing pending stores the new set as is; a pending Set is merged through
                    // kk.d_2.k and a pending List through xo.p_2.i0; any other value goes to
                    // h1.t_2.b.
                    val updated: Collection<*> = when (old) {
                        null -> changes
                        is Set<*> -> kk.d_2.k(arrayOf<Set<*>>(old, changes))
                        is List<*> -> xo.p_2.i0(kk.d_2.j(changes), old)
                        else -> h1.t_2.b("Unexpected notification")
                    }
                    // Retry the swap while the pending value is still the one read above
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // Runs only after a successful swap, and observer.a is called only
                            // when observer.b() returns true.
                            if (observer.b()) {
                                observer.a.invoke(r(observer, 8))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }

            3 -> {
                val view = captured as OrderCardView
                val button = p1 as CompoundButton
                val isChecked = p2 as Boolean
                val model = view.cardModel
                // With no card model the toggle is ignored: the listener, the border and the
                // button state are all left unchanged.
                if (model != null) {
                    view.orderCardListener?.onItemToggled(model, isChecked)
                    view.setBorderVisible(isChecked)
                    button.isChecked = isChecked
                }
                Unit
            }

            4 -> {
                val offset = captured as kotlin.jvm.internal.x_2
                val change = p1 as q2.t_2
                val event = p2 as c2.b_2
                change.a()
                offset.b = event.a
                Unit
            }

            else -> {
                val content = captured as d0_2
                val composer = p1 as h1.o_2
                p2 as Int
                content.a(composer, h1.j.x(1))
                Unit
            }
        }
    }
}

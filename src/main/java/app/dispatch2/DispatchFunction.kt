/*
 * Packs one of two fixed sets of eight captured values into a single one-argument function and, on
 * each call, casts them back and forwards them, together with the argument, to a static function
 * of another class. The constructor used decides kind, and kind alone decides which casts run. So
 * the slot contents and the body match as long as only these constructors build the object. Values
 * sit in the untyped slots first to seventh, while spec stays typed because both shapes carry it.
 */
package app.dispatch2

import android.text.method.KeyListener
import bs.x_2
import java.util.ArrayList
import yads.ao2
import yads.bn1
import yads.c62
import yads.ek1
import yads.fs2
import yads.jk1
import yads.m62
import yads.n32
import yads.tt_2
import yads.w41
import yads.y52

/** Function whose body is chosen by [kind]; each body forwards the captured values and the argument. */
class DispatchFunction : Function1<Any?, Any?> {
    /**
     * Set to 1 by the constructor taking an ek1 and to 0 by the one taking an m62; invoke treats
     * every value other than 0 as the first shape.
     */
    val kind: Int
    val first: Any
    val second: Any
    val third: Any
    val fourth: Any
    val spec: fs2
    val fifth: Any
    val sixth: Any
    val seventh: Any

    constructor(
        entity: ek1,
        handler: kotlin.jvm.internal.y_2,
        incomingEventHandler: bn1,
        commandValidator: KeyListener,
        spec: fs2,
        sendEvents: Function1<*, *>,
        saver: x_2,
        originEventSourcer: ao2
    ) {
        this.kind = 1
        this.first = entity
        this.second = handler
        this.third = incomingEventHandler
        this.fourth = commandValidator
        this.spec = spec
        this.fifth = sendEvents
        this.sixth = saver
        this.seventh = originEventSourcer
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val contextSchema = first as m62
                val scope = second as y52
                val owner = third as c62
                val inEventSourcer = fourth as tt_2
                val schema = fifth as w41
                val schema2 = sixth as n32
                val list = seventh as ArrayList<*>
                // A null or non-Boolean argument makes this cast throw; the other branch passes
                // obj on unchanged.
                val booleanValue = obj as Boolean
                return c62.a(contextSchema, scope, spec, owner, inEventSourcer, schema, schema2, list, booleanValue)
            }
            else -> {
                val entity = first as ek1
                val handler = second as kotlin.jvm.internal.y_2
                val incomingEventHandler = third as bn1
                val commandValidator = fourth as KeyListener
                val sendEvents = fifth as Function1<*, *>
                val saver = sixth as x_2
                val originEventSourcer = seventh as ao2
                return jk1.a(entity, handler, incomingEventHandler, commandValidator, spec, sendEvents, saver, originEventSourcer, obj)
            }
        }
    }

    constructor(
        contextSchema: m62,
        scope: y52,
        spec: fs2,
        owner: c62,
        inEventSourcer: tt_2,
        schema: w41,
        schema2: n32,
        list: ArrayList<*>
    ) {
        this.kind = 0
        this.first = contextSchema
        this.second = scope
        this.spec = spec
        this.third = owner
        this.fourth = inEventSourcer
        this.fifth = schema
        this.sixth = schema2
        this.seventh = list
    }
}

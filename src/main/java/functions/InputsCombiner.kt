package functions

import app.orderreturn.OrderReturnTextInputs
import io.reactivex.rxjava3.functions.Function

/**
 * Combines the return form's typed fields (contact, phone, e-mail, declared value and, on the
 * home-address page, comment, in that order) into its OrderReturnTextInputs; a declared value that
 * is not a number counts as 0, a missing comment (the terminal page sends four) as empty. [kind] is
 * the caller's tag.
 */
class InputsCombiner(private val kind: Int) : Function<Array<Any>, OrderReturnTextInputs> {

    override fun apply(texts: Array<Any>): OrderReturnTextInputs = OrderReturnTextInputs(
        contactPerson = texts[0].toString(),
        contactPhone = texts[1].toString(),
        email = texts[2].toString(),
        orderValue = texts[3].toString().toIntOrNull() ?: 0,
        comment = texts.getOrNull(4)?.toString().orEmpty(),
    )
}

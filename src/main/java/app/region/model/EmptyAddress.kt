package app.region.model

import addresses.ReturnAddress

/**
 * No place chosen yet: the return form's starting value (OrderReturnInputsData.EMPTY), which
 * isValid refuses.
 */
class EmptyAddress : ReturnAddress(5) {
    override val address: String = ""
    override val id: String = ""
}

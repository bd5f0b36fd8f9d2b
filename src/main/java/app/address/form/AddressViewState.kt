package app.address.form

/**
 * The address form's state under the name its state reducers use: the [ViewState] of this
 * package, with the six texts and whether the exact-address inputs show.
 */
typealias AddressViewState = ViewState

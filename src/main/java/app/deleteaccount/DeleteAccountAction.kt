package app.deleteaccount

/**
 * An action that [DeleteAccountViewModel] dispatches to change its state: a loaded country-code
 * list ([SetCountryCodeListAction]) or the code whose phone mask applies ([SetPhoneMask]).
 */
interface DeleteAccountAction

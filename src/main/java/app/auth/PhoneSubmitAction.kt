/*
 * Action carrying an entered phone number, stored in view model state.
 */
package app.auth

class PhoneSubmitAction(val phone: String) : AuthAction

/*
 * Action carrying the phone text after each edit of the field.
 */
package auth

data class OnPhoneChanged(val phone: String) : PhoneAuthAction

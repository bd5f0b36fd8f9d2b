/*
 * Action carrying an entered code; six characters trigger session or confirmation.
 */
package app.auth

class CodeSubmitAction(val code: String) : AuthAction

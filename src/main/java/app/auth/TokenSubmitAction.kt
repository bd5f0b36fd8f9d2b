/*
 * Action carrying a token, stored in state without further checks.
 */
package app.auth

class TokenSubmitAction(val token: String) : AuthAction

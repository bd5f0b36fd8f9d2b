package app.commands

/** Where the profile screen goes (app.flow.NavigationEffect's command). */
sealed interface NavigationCommand

/** The name screen, filled with the profile's [firstName] and [lastName]. */
class OpenNextScreen(val firstName: String, val lastName: String) : NavigationCommand

/** The privacy policy, in an app of the system. */
object OpenPrivacyPolicy : NavigationCommand

/** The user's addresses. */
object OpenMyAddress : NavigationCommand

/** The user agreement, in the in-app web view. */
object OpenPolicyDetails : NavigationCommand

/** The log-in screen, after the log out. */
object OpenAuth : NavigationCommand

/** The delete-account dialog for [phone]. */
class OpenDeleteAccount(val phone: String) : NavigationCommand

/** [url], in an app of the system. */
class OpenLink(val url: String) : NavigationCommand

package customersupport

/** Opens [url] in the browser or the app that handles it (a messenger's link or store page). */
data class OpenLinkEvent(val url: String)

/** Opens the dialler with [phone] filled in. */
data class OpenPhoneEvent(val phone: String)

/** Opens a mail app to write to [email]. */
data class OpenEmailEvent(val email: String)

// Stand-in for the customer support contacts of the app's backend server (see StandInBackend.kt):
// the ways to reach support that the support dialog lists, from the seed's "supportContacts". No
// file names this path: it is this project's own.
package backend

/**
 * Registers GET v1/support/contacts (supportapi.ReviewService.getContacts): the seed's support
 * contacts as SupportContactDto (type "phone", "email" or a messenger's "app"). 401 without a
 * known token.
 */
internal fun StandInBackend.supportRoutes() {
    route("GET", "v1/support/contacts") { request ->
        userFor(request) ?: return@route unauthorized()
        StandInBackend.Response(200, data.getAsJsonArray("supportContacts"))
    }
}

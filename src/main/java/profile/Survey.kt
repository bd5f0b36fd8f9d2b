package profile

/**
 * The three strings are held as given; nothing here checks that surveyUrl is well formed.
 */
data class Survey(
    val surveyUrl: String,
    val surveyText: String,
    val surveyImg: String
)

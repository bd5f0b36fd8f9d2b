package profile

/**
 * The three strings are held as given; nothing here checks that surveyUrl is well formed.
 */
data class Survey(
    val surveyUrl: String,
    val surveyText: String,
    val surveyImg: String
) {
    /** The survey row's icon: [surveyImg]. */
    val iconUrl: String get() = surveyImg

    /** The survey row's text: [surveyText]. */
    val title: String get() = surveyText
}

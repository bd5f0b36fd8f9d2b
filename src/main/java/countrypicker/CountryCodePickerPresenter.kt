package countrypicker

/**
 * The country-code picker that the delete-account dialog declares (it shows the codes itself,
 * in a popup list, and calls nothing on this).
 */
class CountryCodePickerPresenter

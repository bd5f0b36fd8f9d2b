/*
 * Dialog event whose only data is a banner URL string.
 */
package dialogs

data class ShowBannerDialog(val url: String) : DialogEvent()

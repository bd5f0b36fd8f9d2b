package orderdetail

/*
 * The actions of the order detail's first screen that OrderDetailViewModel.onAction handles, as it
 * names them. The rename, the courier call and the connection state are NewNameRequest,
 * PhoneRequest and SessionOption, which the view model imports as RenameOrder, CallCourier and
 * SelectOption.
 */

/** Back: leaves the detail (the view model's navigation to the previous screen). */
object Reload : OrderAction

/** Reloads the operations and rows when the cached operations have expired (connection regained). */
object Refresh : OrderAction

/** Loads the order again (pull to refresh, after a change or a rename). */
object Retry : OrderAction

/** Opens the payment of the order. */
object PayOrder : OrderAction

/** Opens the pickup point on the map. */
object ShowRoute : OrderAction

/** Opens the customer support. */
object ContactSupport : OrderAction

/** Hides the courier-call survey of the order. */
object RemoveFavorite : OrderAction

/** Opens the return of the order. */
object ReturnCard : OrderAction

/** Confirms the return of the order; does what [ReturnCard] does. */
object ReturnCardConfirm : OrderAction

/** Opens the list of the order's returns. */
object CloseScreen : OrderAction

/** Tells that the track number was copied. */
object OpenHelp : OrderAction

/** Opens the change of the order (date, address, pickup point). */
object ChangeOrderClick : OrderAction

/** Loads the order's pickup point. */
object LoadDepartment : OrderAction

/** Opens the order's data (the detail's second screen). */
object OpenInfo : OrderAction

/** Copies the track number. */
object CopyTrack : OrderAction

/** Shares the track number. */
object ShareTrack : OrderAction

/** Adds the delivery date to the calendar (the screen opens the calendar; the view model logs it). */
object AddToCalendar : OrderAction

/** A tap on the order's ad banner. */
object BannerClick : OrderAction

/** The delivery time's change: offers the intervals of the order's delivery day to pick from. */
object RequestChange : OrderAction

/** Cancels the order: the detail's cancel button, which opens the cancel screen. */
object CancelChange : OrderAction

/** Asks the server to refresh the order. */
object ShowNotice : OrderAction

/**
 * Opens the order on the screen: by its id ([orderNumber]) or, when [parcelNumber] is given, by
 * its track number; [editImmediately] opens its change right after loading.
 */
data class LoadOrder(
    val orderNumber: String?,
    val parcelNumber: String?,
    val editImmediately: Boolean
) : OrderAction

/** The user's answer to the courier-call survey: whether the courier's call reached them. */
data class SendCallFeedback(val answer: Boolean) : OrderAction

/** The user's rating of the courier. */
data class RateOrder(val rating: Int) : OrderAction

/**
 * The user asked to tip the courier they rated above three: the view model fetches the order's
 * tips layout and hands it to the screen (LayoutSelected), which launches the tips.
 */
object OpenTips : OrderAction

/** The user's rating of the service. */
data class RateService(val rating: Int) : OrderAction

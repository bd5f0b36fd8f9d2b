package orderdetail

/**
 * An action of the order detail screen that the view hands to the view model's onAction
 * (rename, phone request, share, message, navigation, intervals).
 */
interface OrderAction

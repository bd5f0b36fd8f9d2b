package notifications

import app.device.StringResolver

/**
 * The texts the orders container shows in its toolbar while a tab's cards are being picked (the
 * cancel action and the archive or restore action), read from the app's strings through
 * [strings].
 */
class NotificationService(val strings: StringResolver)

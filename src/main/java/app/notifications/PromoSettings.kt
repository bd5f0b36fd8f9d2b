package app.notifications

/** Whether the user takes promotion pushes: the profile's advertisingPushEnabled, off when unset. */
fun isPromoEnabled(promoSettings: Boolean?): Boolean = promoSettings == true

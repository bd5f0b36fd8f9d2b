package app.datastore

import android.content.SharedPreferences

/**
 * The order detail's local store ([prefs], the `order_details_local_prefs` file): per order id,
 * whether the courier-call survey is still to be shown on the order's detail.
 */
class ZalbeVexCache(val prefs: SharedPreferences)

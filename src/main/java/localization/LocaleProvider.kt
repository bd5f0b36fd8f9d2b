package localization

import android.content.Context

/**
 * The application's [context], as the departments view models of an order's map take it to check
 * the location permission.
 */
class LocaleProvider(val context: Context)

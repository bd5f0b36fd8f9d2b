package app.resources

import android.content.Context
import android.content.res.Resources

/**
 * Gives the app's localized strings to classes that hold no context of their own, such as the
 * address input relay, which matches field titles against them.
 */
class StringResourceProvider(context: Context) {

    /** The application's resources, read in the current locale. */
    val strings: Resources = context.applicationContext.resources
}

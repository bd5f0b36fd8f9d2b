/*
 * Turns string resource ids into text through the held Context.
 */
package app.device

import android.content.Context

public class StringResolver(
  val context: Context,
) {
  public fun resolve(resId: Int): String = context.getString(resId)
}

package app.common

import android.content.Context
import android.content.Intent

/** Offers [text] to the apps that take shared text: an ACTION_SEND of plain text in a chooser. */
fun Context.shareText(text: String) {
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
}

package icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import com.yandex.runtime.image.ImageProvider

/**
 * A map marker's image: the drawable [resId] of the app's resources, decoded for [context] when
 * MapKit reads the image to draw the placemark. MapMarkerIcons builds one per pin kind.
 */
class MarkerIcon(private val context: Context, @DrawableRes private val resId: Int) : ImageProvider() {

    /** The image's key in MapKit's image cache: one per drawable. */
    override fun getId(): String = "marker:$resId"

    override fun getImage(): Bitmap = BitmapFactory.decodeResource(context.resources, resId)
}

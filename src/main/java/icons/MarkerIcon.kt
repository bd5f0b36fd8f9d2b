package icons

import android.content.Context
import androidx.annotation.DrawableRes
import com.yandex.runtime.image.ImageProvider

/**
 * A map marker's image: the drawable [resId] of the app's resources, as MapKit's
 * ImageProvider.fromResource makes it for [context]. MapMarkerIcons builds one per pin kind, and
 * MapKit reads the image when it draws the placemark.
 */
class MarkerIcon(context: Context, @DrawableRes resId: Int) : ImageProvider()

/*
 * Maps a LoaderImageDto to its image URL in RxJava chains, giving an empty string for a null URL.
 */
package app.loader

import io.reactivex.rxjava3.functions.Function
import ru.lanlalix.features.config.data.LoaderImageDto

object LoaderImageUrlMapper : Function<LoaderImageDto, String> {
    override fun apply(model: LoaderImageDto): String {
        return model.imageUrl ?: ""
    }
}

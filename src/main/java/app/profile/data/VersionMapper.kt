/*
 * RxJava mapper that takes the update field of a CurrentVersionDto, giving an empty string when it
 * is null.
 */
package app.profile.data

import io.reactivex.rxjava3.functions.Function
import ru.lanlalix.features.profile.model.dto.CurrentVersionDto

object VersionMapper : Function<CurrentVersionDto, String> {
    override fun apply(response: CurrentVersionDto): String {
        return response.update ?: ""
    }
}

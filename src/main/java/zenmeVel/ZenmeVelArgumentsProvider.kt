/*
 * Supplies one value for the map fragment as a no-argument function, with the kind fixed at
 * construction. Invoke keeps no result, so each call looks the value up again.
 */
package zenmeVel

import app.map.marker.MapMarkerIcons
import org.koin.android.ext.android.get
import ru.lanlalix.features.zenmeVel.ZenmeVelMapFragment

class ZenmeVelArgumentsProvider(
    private val fragment: ZenmeVelMapFragment,
    private val kind: Int
) : () -> Any {

    // 0: resolves the marker icons from the DI scope, 1: fragment arguments, otherwise: the fragment
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.get<MapMarkerIcons>()
            }
            1 -> {
                // Missing arguments are a hard error: an IllegalStateException naming the
                // fragment, never a null result.
                val arguments = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                return arguments
            }
            else -> return fragment
        }
    }
}

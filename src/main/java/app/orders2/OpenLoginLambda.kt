package app.orders2

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

/**
 * The way from the orders container to the log-in screens (auth_nav_graph), taken for
 * NavigateAction(LOGIN); it carries no arguments.
 */
class OpenLoginLambda : NavDirections {
    override val actionId: Int = R.id.auth_nav_graph
    override val arguments: Bundle = Bundle()
}

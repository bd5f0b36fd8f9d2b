package app.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import ru.lanlalix.features.main.MainFragment
import ru.lanlalix.recipient.R

class NavDestinationHandler(
    val fragment: MainFragment,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val lens = MainFragment.initialTab
        // The bottom bar is shown only on these four destinations and hidden everywhere else. With
        // no composeView, nothing happens.
        when (destination.id) {
            R.id.myOrdersContainerFragment,
            R.id.departmentsMapFragment,
            R.id.notificationsFragment,
            R.id.profileFragment,
            -> fragment.composeView?.let { fragment.setBottomNavigationVisible(it, true) }
            else -> fragment.composeView?.let { fragment.setBottomNavigationVisible(it, false) }
        }
    }
}

package app.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.home.ViewStateUpdater

import ru.lanlalix.features.main.MainFragment
import ru.lanlalix.recipient.R

class NavDestinationHandler(
    val fragment: MainFragment,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val lens = MainFragment.initialTab
        // The bottom bar is shown only on these four destinations and hidden everywhere else: the
        // flag goes into the home view state (ViewStateUpdater kind 0), which the main screen follows.
        when (destination.id) {
            R.id.myOrdersContainerFragment,
            R.id.departmentsMapFragment,
            R.id.notificationsFragment,
            R.id.profileFragment,
            -> ViewStateUpdater(fragment.viewModel, 0).accept(true)
            else -> ViewStateUpdater(fragment.viewModel, 0).accept(false)
        }
    }
}

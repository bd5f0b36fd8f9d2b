package app.main

import navgraph.Controller
import navgraph.Destination

import ru.lanlalix.features.main.MainFragment
import ru.lanlalix.recipient.R

class NavDestinationHandler(
    val fragment: MainFragment,
) {
    fun onDestinationChanged(controller: Controller, destination: Destination) {
        val lens = MainFragment.initialTab
        // The bottom bar is shown only on these four destinations and hidden everywhere else. With
        // no composeView, nothing happens.
        when (destination.impl.id) {
            R.id.myOrdersContainerFragment,
            R.id.departmentsMapFragment,
            R.id.notificationsFragment,
            R.id.profileFragment,
            -> fragment.composeView?.let { MainFragment.animateBottomBar(it, true) }
            else -> fragment.composeView?.let { MainFragment.animateBottomBar(it, false) }
        }
    }
}

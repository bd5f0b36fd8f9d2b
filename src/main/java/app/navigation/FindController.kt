package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ru.lanlalix.recipient.R

/**
 * The activity's root NavController, the one that runs app_nav_graph (splash, log-in, main
 * screen): it belongs to the NavHostFragment in activity_main's root container. Throws when that
 * container holds no NavHostFragment.
 */
fun findController(activity: FragmentActivity): NavController =
    (activity.supportFragmentManager.findFragmentById(R.id.activity_root_fragment_nav_host) as NavHostFragment)
        .navController

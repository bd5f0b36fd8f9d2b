/*
 * Supplies on demand either the fragment's bottom navigation view (kind 0) or a new FragmentHolder
 * for its activity (any other kind). These calls go through requireView and requireActivity, so
 * they throw if the fragment has no view or is not attached.
 */
package app.main

import com.google.android.material.bottomnavigation.BottomNavigationView

import ui.fragment.FragmentHolder

import ru.lanlalix.features.main.MainFragment
import ru.lanlalix.recipient.R

class NavBarProvider : () -> Any? {
    constructor(fragment: MainFragment, kind: Int) {
        this.kind = kind
        this.fragment = fragment
    }

    val kind: Int
    val fragment: MainFragment
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val lens = MainFragment.initialTab
                fragment.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
            }

            else -> {
                val lens = MainFragment.initialTab
                FragmentHolder(fragment.requireActivity())
            }
        }
}

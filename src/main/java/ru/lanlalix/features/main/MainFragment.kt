/*
 * Builds the main screen: a bottom navigation bar whose four tab items each show their own
 * NavHostFragment in the child fragment manager, and only the selected one is attached.
 * showNavigation creates or finds those hosts, wires selection, reselection and back stack
 * changes, and publishes the selected tab's NavController through a LiveData. Whenever that
 * LiveData changes, the bar is revealed, destination handling is hooked in and the notification
 * badge is reloaded. setBottomNavigationVisible slides the bar in or out through its hiding
 * behavior, driven by both this path and the home view model. When the view is created, the
 * fragment may also prompt about blocked push notifications, at most once per month-long interval.
 */
package ru.lanlalix.features.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
import android.provider.Settings.EXTRA_APP_PACKAGE
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.core.util.set
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.main.MainNavHandler
import app.main.NavDestinationHandler
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.presentation.BaseLoadingFragment
import app.presentation.BaseViewModel
import app.home.HomeViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.navigation.findController as rootNavController
import java.util.Date
import analytics.AnalyticsHub
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.databinding.FragmentMainBinding
import ru.lanlalix.features.launch.AppActivity
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.CancellableHideBottomViewOnScrollBehavior
import session.logout.SessionManager
import profile.Profile

class MainFragment : BaseLoadingFragment<HomeViewModel>() {

    override val layoutId: Int = R.layout.fragment_main

    private val homeViewModel: HomeViewModel by viewModel()

    var composeView: ComposeView? = null

    /**
     * Holds the LiveData created by the latest showNavigation call.
     */
    private var currentNavController: MutableLiveData<NavController>? = null

    /**
     * The listener from the latest showNavigation call. It is replaced on each call and removed in
     * onDestroyView, since it refers to the bar of the view it was made for.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override val viewModel: HomeViewModel get() = homeViewModel

    @JvmField val analytics: AnalyticsHub = get()

    private val binding by viewBinding(FragmentMainBinding::bind)

    // Looked up in the current view each time: the view is made again after the send screen (or
    // any screen of the root graph) has covered the main screen.
    private val bottomNavigation get() = run {
        requireView().findViewById<View>(R.id.bottomNavigation)
    }

    private val fragmentContainer by lazy {
        requireView().findViewById<View>(R.id.fragmentContainer)
    }

    val lazyHost = NavDestinationHandler(this)

    /**
     * Supplies the settings preferences and the current profile that the push prompts read.
     */
    private val pushRepository: SessionManager = get()

    /**
     * Acts only when the view sits in a CoordinatorLayout with a
     * CancellableHideBottomViewOnScrollBehavior; any other view is left unchanged. A running
     * translation is cancelled first, so two animations never compete. Showing turns scroll hiding
     * back on and slides to 0 in 225 ms. Hiding slides to the behavior's hiddenTranslation in 175
     * ms and turns scroll hiding off.
     */
    fun setBottomNavigationVisible(view: View, visible: Boolean) {
        val layoutParams = view.layoutParams
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            val behavior = layoutParams.behavior
            if (behavior is CancellableHideBottomViewOnScrollBehavior<*>) {
                if (visible) {
                    behavior.scrollEnabled = true
                    behavior.translationAnimator?.let {
                        it.cancel()
                        view.clearAnimation()
                    }
                    behavior.translationAnimator = view.animate()
                        .translationY(0f)
                        .setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                        .setDuration(225L)
                        .setListener(object : AnimatorListenerAdapter() {
                            // Clearing the animator when the animation ends tells the next call
                            // that no animation is running.
                            override fun onAnimationEnd(animation: Animator) {
                                behavior.translationAnimator = null
                            }
                        })
                    return
                }
                behavior.translationAnimator?.let {
                    it.cancel()
                    view.clearAnimation()
                }
                behavior.translationAnimator = view.animate()
                    .translationY(behavior.hiddenTranslation.toFloat())
                    .setInterpolator(AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
                    .setDuration(175L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            behavior.translationAnimator = null
                        }
                    })
                // Scroll hiding is turned off as soon as the hide starts, not when it ends.
                behavior.scrollEnabled = false
            }
        }
    }

    override fun onDestroyView() {
        // Clears the host activity's intent, so later reads of requireActivity().intent return
        // null.
        activity?.intent = null

        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status bar and window background are set to white each time the view is created.
        requireActivity().window.apply {
            @Suppress("DEPRECATION")
            statusBarColor = Color.WHITE
            decorView.setBackgroundColor(Color.WHITE)
        }

        composeView = requireView().findViewById(R.id.bottomNavigationCompose)

        // requireContext must be an AppActivity, or this cast throws. The listener set below
        // returns insets unchanged and replaces any listener set earlier on the activity root.
        val appActivity = requireContext() as AppActivity
        ViewCompat.setOnApplyWindowInsetsListener(appActivity.binding.root) { _, insets -> insets }

        // A fresh view sets up the tabs here. With saved state, onViewStateRestored does it
        // instead, after the bar's selection is restored.
        if (savedInstanceState == null) showNavigation()

        val navController = rootNavController(requireActivity())

        composeView?.setContent {
            VpnManager(
                navController = navController,
                lazyHost = lazyHost
            )
        }

        // The view bar (its layout gives it the hiding behavior) follows the home state's flag.
        homeViewModel.bottomBarVisibility.observe(viewLifecycleOwner) { visible ->
            setBottomNavigationVisible(getBottomNavigationView(), visible)
        }
        // The notifications item's badge follows the home state's unread count.
        homeViewModel.viewState.observe(viewLifecycleOwner) { MainNavHandler(this, 1)(it) }

        // A missing timestamp reads as 0, so the first run always passes the time test below.
        val sharedPreferences = pushRepository.settingsRepository.preferences
        val lastCheckedTime = sharedPreferences.getLong("CHECK_PUSH_RESTRICTIONS_KEY", 0)

        // 2629746000 ms is an average month
        if (Date().time - 2629746000L > lastCheckedTime) {
            // The time is stored before any test, so the next check comes a month later whether or
            // not a dialog appears. Example: 10 days since the last check is 864,000,000 ms, which
            // is under 2,629,746,000, so nothing happens.
            sharedPreferences.edit()
                .putLong("CHECK_PUSH_RESTRICTIONS_KEY", Date().time)
                .apply()

            // At most one of three prompts is shown per check, in this order: notifications
            // blocked by the system, push turned off in the profile, then battery optimization
            // applied to the app. Each earlier prompt returns before the later ones are tested.
            val manager = NotificationManagerCompat.from(requireContext())
            if (!manager.areNotificationsEnabled()) {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(getString(R.string.push_restrictions_system_title))
                    setMessage(getString(R.string.push_restrictions_system_description))
                    setPositiveButton(getString(R.string.push_restrictions_to_settings)) { _, _ ->
                        requireActivity().startActivity(
                            Intent(ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                putExtra(EXTRA_APP_PACKAGE, requireContext().packageName)
                            }
                        )
                    }
                    setNegativeButton(getString(R.string.push_restrictions_dialog_close)) { dialog, _ -> dialog.dismiss() }
                    create().show()
                }
                return
            }

            // With no profile loaded, this prompt is skipped. Its button opens the same system
            // notification settings as the first prompt.
            val profile: Profile? = pushRepository.profile.value
            if (profile != null && !profile.pushEnabled) {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(getString(R.string.push_restrictions_profile_title))
                    setMessage(getString(R.string.push_restrictions_profile_description))
                    setPositiveButton(getString(R.string.push_restrictions_profile_confirm)) { _, _ ->
                        requireActivity().startActivity(
                            Intent(ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                putExtra(EXTRA_APP_PACKAGE, requireContext().packageName)
                            }
                        )
                    }
                    setNegativeButton(getString(R.string.push_restrictions_profile_close)) { dialog, _ -> dialog.dismiss() }
                    create().show()
                }
                return
            }

            // This prompt appears only when the power service exists and the app is not exempt
            // from battery optimizations. Its button asks the system to exempt this package.
            val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as? PowerManager
            val packageName = requireContext().packageName
            if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(packageName)) {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(getString(R.string.push_restrictions_doze_title))
                    setMessage(getString(R.string.push_restrictions_doze_description))
                    setPositiveButton(getString(R.string.push_restrictions_doze_confirm)) { _, _ ->
                        @SuppressLint("BatteryLife")
                        val intent = Intent().run {
                            action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                            data = "package:$packageName".toUri()
                            this
                        }
                        requireActivity().startActivity(intent)
                    }
                    setNegativeButton(getString(R.string.push_restrictions_doze_close)) { dialog, _ -> dialog.dismiss() }
                    create().show()
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs after view state is restored, so the bar's restored selectedItemId decides which
        // tab gets attached.
        showNavigation()
    }

    fun getBottomNavigationView(): BottomNavigationView {
        // Throws ClassCastException if the bottomNavigation view is not a BottomNavigationView.
        return bottomNavigation as BottomNavigationView
    }

    /**
     * Can run more than once for the same fragment: hosts that were already added are found again
     * by tag, and the old back stack listener is removed before a new one is added. Tabs are
     * tagged bottomNavigation#0 to #3 in list order, and the first graph is the start tab.
     */
    private fun showNavigation() {
        val navGraphIds = listOf(
            R.navigation.orders_nav_graph,
            R.navigation.departments_nav_graph,
            R.navigation.notifications_nav_graph,
            R.navigation.profile_nav_graph
        )

        val bottomNavigationView = getBottomNavigationView()
        val fragmentManager = childFragmentManager
        requireActivity().intent

        // The send slot opens the send screen over the main screen; it is no tab.
        val onItemSelected: (MenuItem) -> Unit = { if (it.itemId == R.id.sendFragment) rootNavController(requireActivity()).navigate(R.id.sendFragment) }

        // Maps each menu item id to its host's tag; an id that is not in the map gives null.
        val menuItemIds = SparseArray<String>()

        val selectedNavController = MutableLiveData<NavController>()

        var startItemId = 0

        navGraphIds.forEachIndexed { index, navGraph ->
            val tag = "bottomNavigation#$index"

            // An existing host is reused. A missing one is created and added with commitNow, so it
            // exists for the attach or detach below.
            val fragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            val finalNavHostFragment = fragment ?: NavHostFragment.create(navGraph).also {
                fragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, it, tag)
                    .commitNow()
            }

            val graphId = finalNavHostFragment.navController.graph.id
            // The item id is taken from the graph's id, so each menu item must use its graph's id
            // for selection to match.
            val menuItemId = graphId

            if (index == 0) {
                startItemId = menuItemId
            }

            menuItemIds[menuItemId] = tag

            // Only the host whose graph id equals the bar's selected item is attached, and the
            // others are detached. Only the first tab can become the primary navigation fragment
            // here.
            val isVisible = bottomNavigationView.selectedItemId == menuItemId
            if (isVisible) {
                selectedNavController.value = finalNavHostFragment.navController

                val isPrimaryNavFragment = index == 0
                fragmentManager.beginTransaction()
                    .attach(finalNavHostFragment)
                    .apply {
                        if (isPrimaryNavFragment) {
                            setPrimaryNavigationFragment(finalNavHostFragment)
                        }
                    }
                    .commitNow()
            } else {
                fragmentManager.beginTransaction()
                    .detach(finalNavHostFragment)
                    .commitNow()
            }
        }

        // selectedItemTag tracks the tab in view. shouldLaunchDeeplink is true only while the
        // start tab is in view.
        var selectedItemTag = menuItemIds[bottomNavigationView.selectedItemId]
        val firstFragmentTag = menuItemIds[startItemId]

        var shouldLaunchDeeplink: Boolean = selectedItemTag == firstFragmentTag

        // Switching tabs keeps at most one back stack entry, named after the start tab. Example:
        // from tab 0, selecting tab 2 pops nothing, then attaches #2, detaches #0 and records the
        // entry. Selecting tab 3 next pops that entry, which re-attaches #0 and detaches #2, and
        // then records #0 to #3. Selecting tab 0 only pops, and Back from any other tab returns to
        // tab 0.
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            onItemSelected(item)
            // After state is saved, or for the send slot, returning false keeps the selection and
            // avoids committing a transaction.
            if (fragmentManager.isStateSaved || item.itemId == R.id.sendFragment) {
                false
            } else {
                val newlySelectedItemTag = menuItemIds[item.itemId]
                if (selectedItemTag != newlySelectedItemTag) {
                    fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                    if (firstFragmentTag != newlySelectedItemTag) {
                        fragmentManager.beginTransaction()
                            .attach(selectedFragment)
                            .setPrimaryNavigationFragment(selectedFragment)
                            .apply {
                                fragmentManager.findFragmentByTag(firstFragmentTag)?.let { detach(it) }
                            }
                            .addToBackStack(firstFragmentTag)
                            .setReorderingAllowed(true)
                            .commit()
                    }
                    // These fields are updated even for the start tab, where no transaction is
                    // made, and the new controller goes to observers.
                    selectedItemTag = newlySelectedItemTag
                    shouldLaunchDeeplink = selectedItemTag == firstFragmentTag
                    selectedNavController.value = selectedFragment.navController
                    true
                } else {
                    // Selecting the item that is already in view returns false.
                    false
                }
            }
        }
        // Reselecting a tab pops its stack back to its graph's start destination. The tag must
        // resolve to a NavHostFragment, or the cast throws.
        bottomNavigationView.setOnNavigationItemReselectedListener { reselectedItem ->
            val reselectedFragmentTag = menuItemIds[reselectedItem.itemId]
            val fragment = fragmentManager.findFragmentByTag(reselectedFragmentTag) as NavHostFragment

            fragment.let {
                it.navController.popBackStack(it.navController.graph.startDestinationId, false)
            }
        }

        backStackListener?.let { fragmentManager.removeOnBackStackChangedListener(it) }
        // When the start tab's entry is gone from the stack while another tab is in view, as after
        // Back, the bar is set to the start item. Setting it runs the selection listener, which
        // updates the tracked tab. A selected controller that has no current destination is
        // navigated to its graph.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val isFirstFragmentOnBackStack = (0 until fragmentManager.backStackEntryCount).any {
                fragmentManager.getBackStackEntryAt(it).name == firstFragmentTag
            }
            if (!shouldLaunchDeeplink && !isFirstFragmentOnBackStack) {
                bottomNavigationView.selectedItemId = startItemId
            }
            selectedNavController.value?.let { controller ->
                if (controller.currentDestination == null) {
                    controller.navigate(controller.graph.id)
                }
            }
        }.also { fragmentManager.addOnBackStackChangedListener(it) }

        // A null tint keeps the icons' own colors.
        getBottomNavigationView().itemIconTintList = null

        // Fires for each tab the bar switches to, and for the tab set above once the view is
        // started.
        selectedNavController.observe(viewLifecycleOwner) {
            setBottomNavigationVisible(getBottomNavigationView(), true)
            // The tab's destinations show or hide the bar from now on (NavDestinationHandler,
            // registered by MainNavHandler's last kind; it hears the current one at once).
            MainNavHandler(this, 2)(it)
            // The unread count is asked again, so notifications read on a tab lower the badge.
            homeViewModel.loadNotificationsBadge()
        }

        currentNavController = selectedNavController
    }

    companion object {
        /** Index of the start tab, the first of the bottom navigation's graphs. */
        const val initialTab = 0
    }
}

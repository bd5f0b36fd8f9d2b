/*
 * Shows one department's details as a Compose screen, loading the department named by the
 * navigation arguments into the view model and drawing its state. User actions go to the view
 * model, which answers with one-shot effects on a channel. The fragment turns each effect into a
 * phone call, a maps or share intent, or a navigation step. Effects are collected only while the
 * view is at least STARTED, so an effect sent while the screen is stopped waits until it starts
 * again.
 */
package ru.lanlalix.features.departments.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutine3.ActionDepartmentDetailFragmentToWorkingHoursFragment
import app.coroutine3.ClearLoading
import app.coroutine3.DepartmentDetailFragmentArgs
import app.coroutine3.DepartmentInfo
import app.coroutine3.DepartmentRoute
import app.coroutine3.DepartmentViewModel as DepartmentDetailViewModel
import app.coroutine3.OpenDialer
import app.coroutine3.ShowWorkingHours
import extensions.dialPhone
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.recipient.R
import theme.RecipientTheme as DpdTheme
import timber.log.Timber

class DepartmentDetailFragment : Fragment() {

    private val args by navArgs<DepartmentDetailFragmentArgs>()
    private val model: DepartmentDetailViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The department of the arguments is loaded once; the view model keeps it.
        model.loadDepartment(args.deptId, args.title)
        // The fragment's view is a ComposeView, and collectAsState redraws the content each time
        // the view model's state changes.
        return ComposeView(requireContext()).apply {
            setContent {
                DpdTheme {
                    DepartmentComposeContent(
                        department = model.state.collectAsState().value,
                        onBackClicked = { findNavController().popBackStack() },
                        onAction = model::onAction
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's effects are carried out while the screen is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this collection on STOP and starts it again on START.
            // receiveAsFlow hands each effect to only one collector, once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.effects.receiveAsFlow().collect(::onEffect)
            }
        }
    }

    /**
     * Dials the department, shows the route to it in a maps app, shares its address, opens the
     * hours of each day, or goes back to the map where the department is shown.
     */
    private fun onEffect(effect: Any) {
        when (effect) {
            is OpenDialer -> requireContext().dialPhone(effect.phone)
            is DepartmentRoute -> with(effect.mapCoordinates) {
                // For lat 55.75 and lon 37.61 the URI is "geo:55.75,37.61?q=55.75,37.61", where
                // the q part asks the maps app to mark that point.
                startOutside(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon")))
            }
            is DepartmentInfo -> startOutside(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, effect.departmentInfo), null)
            )
            is ShowWorkingHours -> findNavController().navigate(
                ActionDepartmentDetailFragmentToWorkingHoursFragment(effect.workingHours.toTypedArray())
            )
            is ClearLoading -> findNavController().popBackStack(R.id.departmentsMapFragment, false)
        }
    }

    /** Starts [intent] in another app; without an app for it nothing happens. */
    private fun startOutside(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing handler app is only logged at debug level, and the screen stays as it is.
            Timber.d(e)
        }
    }
}

package ru.lanlalix.features.departments.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.coroutine3.DepartmentDetailFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.RecipientTheme as DpdTheme

class DepartmentDetailFragment : Fragment() {

    private val args by navArgs<DepartmentDetailFragmentArgs>()
    private val model: DepartmentDetailViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's view is a Compose host, so no layout file is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                DpdTheme {
                    // The department comes from a StateFlow, so its current value shows at once
                    // and each new value recomposes the screen.
                    DepartmentComposeContent(
                        department = model.departmentData.collectAsState().value,
                        onBackClicked = { model.onBackPressed() },
                        onSendPackageClicked = { model.onSendPackageClicked() }
                    )
                }
            }
        }
    }
}

package ru.lanlalix.features.auth.phone

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import auth.PhoneAuthRoute as PhoneInputFun
import auth.PhoneAuthViewModel as PhoneInputViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.features.launch.AppActivity

class PhoneInputFragment : Fragment() {

    private val viewModel: PhoneInputViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // Throws ClassCastException unless the host context is AppActivity.
            val activity = requireContext() as AppActivity
            val rootLayout = activity.binding.rootLayout
            // Pads the activity root, not this view, by the bottom system inset, such as keyboard
            // or navigation bar.
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { view, windowInsets ->
                view.setPadding(0, 0, 0, windowInsets.systemWindowInsetBottom)
                // Returned unconsumed, so child views still receive the insets.
                windowInsets
            }
            setContent {
                PhoneInputFun(
                    viewModel = viewModel,
                )
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // меняем цвет статус бара
        requireActivity().window.statusBarColor = Color.WHITE

        // меняем цвет фона у decorView
        requireActivity().window.decorView.setBackgroundColor(Color.WHITE)
    }

}

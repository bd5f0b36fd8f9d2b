/*
 * Bottom sheet drawn with Compose: onCreateView returns a ComposeView that renders
 * BottomSheetContent for this fragment.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView

class ComposeBottomSheet : BottomSheetBase() {

    /**
     * Compose-observable nullable string, null at first; readers inside the composition recompose
     * when it changes.
     */
    val state = mutableStateOf<String?>(null)

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BottomSheetContent(this@ComposeBottomSheet)
            }
        }
    }
}

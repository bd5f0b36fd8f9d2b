/*
 * Shows Compose UI inside a full-screen dialog fragment. onCreate sets the style and makes the
 * dialog non-cancelable. onCreateView builds a fresh ComposeView whose content comes from a
 * ComposeDialogContent tied to that view. onViewCreated sets non-cancelable again once the view
 * exists.
 */
package app.update.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AppCompatDialogFragment
import ru.lanlalix.recipient.R

class ComposeDialogFragment : AppCompatDialogFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        val view = ComposeView(ctx)
        // A new content object is made for each view creation, so it never outlives the
        // ComposeView it wraps.
        val content = ComposeDialogContent(view, 0)
        view.setContent { content.Content() }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the DialogFragment builds its Dialog, so it has to
        // stay in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
        isCancelable = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        isCancelable = false
    }
}

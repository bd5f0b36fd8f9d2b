package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import orderdialogs.OrderDetailDialogCallback

/**
 * A bottom sheet that offers a list to pick from under its [hint] title (the order detail's
 * delivery intervals): a tap on an item hands its position to the parent fragment's
 * [OrderDetailDialogCallback.onItemSelected] and closes the sheet; the cancel line just closes it.
 */
class ListPickerBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        fun line(text: String?, onClick: (() -> Unit)?) = TextView(context).apply {
            this.text = text
            setPadding(48, 32, 48, 32)
            onClick?.let { click -> setOnClickListener { click() } }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(line(args.getString(HINT), null))
            args.getStringArrayList(ITEMS).orEmpty().forEachIndexed { position, item ->
                addView(line(item) {
                    (parentFragment as? OrderDetailDialogCallback)?.onItemSelected(position)
                    dismiss()
                })
            }
            addView(line(args.getString(CANCEL)) { dismiss() })
        }
    }

    companion object {
        private const val HINT = "hint"
        private const val ITEMS = "items"
        private const val CANCEL = "cancel"

        /** A sheet titled [hint] that lists [items] (their texts) above the [cancel] line. */
        fun newInstance(hint: String, items: ArrayList<String>, cancel: String) = ListPickerBottomSheet().apply {
            arguments = Bundle().apply {
                putString(HINT, hint)
                putStringArrayList(ITEMS, items)
                putString(CANCEL, cancel)
            }
        }
    }
}

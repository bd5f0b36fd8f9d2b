package app.order.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import ru.lanlalix.features.order.search.SearchOrderFragment;

/**
 * Starts the track lookup with the entered text when the IME "done" action (6) is triggered.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchOrderFragment fragment;

    public SearchEditorActionListener(final SearchOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returning false even after a lookup leaves the action unconsumed, so the platform's default
     * handling for it still runs.
     */
    @Override
    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {

        // Any other action id is ignored.
        if (actionId == 6) {
            fragment.getViewModel().fetchTrackStatus(textView.getText().toString());
        }

        return false;
    }
}

package app.order.ui;

import android.view.View;

import ru.lanlalix.features.order.search.SearchOrderFragment;

/**
 * Click listener of the order search screen. {@code kind} 0 posts an event and
 * resets the search, any other value repeats the lookup for the current order id.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final SearchOrderFragment fragment;

    public final int kind;

    public SearchClickListener(final SearchOrderFragment fragment, int kind) {
    	this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kind 0 posts the event (the field is cleared) before resetting the state, and this order
     * is kept.
     */
    @Override
    public void onClick(final View view) {
    	switch (kind) {
    	case 0: {
            TrackOrderViewModel viewModel = fragment.getViewModel();
            viewModel.sendEvent(OpenTrackingSiteEffect.INSTANCE);
            viewModel.updateState(state -> ((SearchOrderState) state).copy(((SearchOrderState) state).getSearchHistory(), java.util.Collections.emptyList(), true, false, false, ""));
    		break;
    	}

    	// Every kind other than 0 repeats the lookup with the view model's current orderId, not
    	// with any text passed in.
    	default: {
            TrackOrderViewModel viewModel = fragment.getViewModel();
            viewModel.fetchTrackStatus(viewModel.orderId);
    		break;
    	}
    	}

    }
}

package app.order.ui;

import android.view.View;

import app.actions2.ActionDispatcher;

import ru.lanlalix.features.order.search.SearchOrderFragment;

import kotlin.reflect.KProperty;

/**
 * Click listener of the order search screen. {@code kind} 0 posts an event and
 * navigates, any other value repeats the lookup for the current order id.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final SearchOrderFragment fragment;

    public final int kind;

    public SearchClickListener(final SearchOrderFragment fragment, int kind) {
    	this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kind 0 posts the event before navigating, and this order is kept.
     */
    @Override
    public void onClick(final View view) {
    	switch (kind) {
    	case 0: {
            KProperty[] properties = SearchOrderFragment.bindingProperties;
            TrackOrderViewModel viewModel = fragment.getViewModel();
            viewModel.postEvent(SearchActionEvent.INSTANCE);
            viewModel.navigate(new ActionDispatcher(7));
    		break;
    	}

    	// Every kind other than 0 repeats the lookup with the view model's current orderId, not
    	// with any text passed in.
    	default: {
            KProperty[] properties = SearchOrderFragment.bindingProperties;
            TrackOrderViewModel viewModel = fragment.getViewModel();
            viewModel.fetchTrackStatus(viewModel.orderId);
    		break;
    	}
    	}

    }
}

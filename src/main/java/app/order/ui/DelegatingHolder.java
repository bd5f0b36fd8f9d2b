package app.order.ui;

import ordersearch.SearchPayload;

/**
 * Binder that carries a {@link SearchPayload}.
 */
public final class DelegatingHolder extends AbstractBinder {

	public final SearchPayload delegate;

	/**
	 * The binder adds nothing beyond storing this payload.
	 */
	public DelegatingHolder(SearchPayload delegate) {
		this.delegate = delegate;
	}
}

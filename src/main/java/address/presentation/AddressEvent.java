/*
 * Common base for address form events, each also a Provider.
 */
package address.presentation;

import ui.text.Provider;

public abstract class AddressEvent implements Provider {
}

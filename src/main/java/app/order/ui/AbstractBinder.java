/*
 * Abstract base for order binders that only implements Provider and adds no members.
 */
package app.order.ui;

import ui.text.Provider;

public abstract class AbstractBinder implements Provider {
}

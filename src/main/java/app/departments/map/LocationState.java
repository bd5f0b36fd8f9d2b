/*
 * Common abstract base for the location states, adding only the Provider interface.
 */
package app.departments.map;

import ui.text.Provider;

public abstract class LocationState implements Provider {
}

/*
 * Common base for events SettingsViewModel sends, each also a Provider.
 */
package app.rx;

import ui.text.Provider;

public abstract class SettingsIntent implements Provider {
}

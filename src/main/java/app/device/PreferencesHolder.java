/*
 * Holds the SharedPreferences given at construction, exposed unchanged as the preferences field.
 */
package app.device;

import android.content.SharedPreferences;

public final class PreferencesHolder
{
	public final SharedPreferences preferences;
	
	public PreferencesHolder(SharedPreferences prefs)
	{
		this.preferences = prefs;
	}
}

package app.update.dialog

import android.content.SharedPreferences

/**
 * The VPN warning's settings, kept in the app's shared [preferences]; the launch activity holds
 * it while it watches the network for a VPN connection.
 */
class VpnPreferences(val preferences: SharedPreferences)

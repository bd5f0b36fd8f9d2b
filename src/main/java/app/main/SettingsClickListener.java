/*
 * Dialog click handler with two reactions picked by mode; both first log the tap_push_system event
 * with source pop-up_window and dismiss the dialog. Mode 0 opens the system notification settings
 * for this app, and any other mode clicks the profile item of the fragment's bottom navigation
 * view.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

import analytics.AnalyticsHub;

import ru.lanlalix.features.main.MainFragment;
import ru.lanlalix.recipient.R;

import s9.HashCombiner;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainFragment fragment;

    public SettingsClickListener(MainFragment fragment, int index) {
        this.mode = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                MainFragment fragment = this.fragment;
                AnalyticsHub.logEvent(fragment.analytics, "tap_push_system", HashCombiner.of("source", "pop-up_window"), null, 4);
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.addFlags(268435456);
                // The package name goes under both app_package and
                // android.provider.extra.APP_PACKAGE, with the uid under app_uid. requireContext
                // throws IllegalStateException if the fragment is no longer attached.
                intent.putExtra("app_package", fragment.requireContext().getPackageName());
                intent.putExtra("app_uid", fragment.requireContext().getApplicationInfo().uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
                fragment.startActivity(intent);
                return;
            default:
                MainFragment fragment2 = this.fragment;
                AnalyticsHub.logEvent(fragment2.analytics, "tap_push_system", HashCombiner.of("source", "pop-up_window"), null, 4);
                dialog.dismiss();
                // callOnClick runs the view's click listener directly, so switching to the profile
                // goes through the same handler as a tap. A null from findViewById would throw
                // NullPointerException.
                fragment2.getBottomNavigationView().findViewById(R.id.profile_nav_graph).callOnClick();
                return;
        }
    }
}

/*
 * Handles a dialog button click by logging a tap_push_system analytics event with source
 * pop-up_window, dismissing the dialog, and then opening the system request to ignore battery
 * optimizations for the stored package.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import analytics.AnalyticsHub;

import ru.lanlalix.features.main.MainFragment;

import s9.HashCombiner;

public final class BatteryOptimizationListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;
    public final String packageName;

    public BatteryOptimizationListener(MainFragment mainFragment, String str) {
        this.fragment = mainFragment;
        this.packageName = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainFragment fragment = this.fragment;
        AnalyticsHub.logEvent(fragment.analytics, "tap_push_system", HashCombiner.of("source", "pop-up_window"), null, 4);
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        // The package name is used to build a package: URI. A null packageName makes concat throw
        // NullPointerException before startActivity runs.
        intent.setData(Uri.parse("package:".concat(this.packageName)));
        fragment.startActivity(intent);
    }
}

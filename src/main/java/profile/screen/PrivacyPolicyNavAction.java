/*
 * Describes a fixed navigation from the profile screen to a nested web-view graph, carrying a page
 * address, a title and a flag that turns browser navigation off.
 */
package profile.screen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ru.lanlalix.recipient.R;

public final class PrivacyPolicyNavAction implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller can change it without affecting later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://parcel-service.example/privacy");
        bundle.putString("title", "Согласие на обработку ПД");
        bundle.putBoolean("browserNavigationEnabled", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_profileFragment_to_web_view_nested_nav_graph;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class has no state, so any two instances are equal, and hashCode returns one
        // constant to match.
        return obj instanceof PrivacyPolicyNavAction;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) + -268108473;
    }

    @Override
    public final String toString() {
        return "ActionProfileFragmentToWebViewNestedNavGraph(url=https://parcel-service.example/privacy, title=Согласие на обработку ПД, browserNavigationEnabled=false)";
    }
}

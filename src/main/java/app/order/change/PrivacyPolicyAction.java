/*
 * Navigation directions from the order detail fragment to the web view nested graph. getArguments
 * supplies a fixed URL, a fixed title and browserNavigationEnabled set to false. equals treats any
 * two instances as equal, and hashCode and toString are constant to match.
 */
package app.order.change;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import ru.lanlalix.recipient.R;

public final class PrivacyPolicyAction implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that changes it does not affect later
        // navigations.
        Bundle arguments = new Bundle();
        arguments.putString("url", "https://parcel-service.example/privacy");
        arguments.putString("title", "\u0421\u043e\u0433\u043b\u0430\u0441\u0438\u0435 \u043d\u0430 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0443 \u041f\u0414");
        arguments.putBoolean("browserNavigationEnabled", false);
        return arguments;
    }

    @Override
    public final int getActionId() {
        return R.id.action_orderDetailTwoFragment_to_web_view_nested_nav_graph;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PrivacyPolicyAction;
    }

    public final int hashCode() {
        // A constant hash, consistent with equals treating every instance as equal.
        return Boolean.hashCode(false) - 268108473;
    }

    public final String toString() {
        return "ActionOrderDetailTwoFragmentToWebViewNestedNavGraph(url=https://parcel-service.example/privacy, title=\u0421\u043e\u0433\u043b\u0430\u0441\u0438\u0435 \u043d\u0430 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0443 \u041f\u0414, browserNavigationEnabled=false)";
    }
}

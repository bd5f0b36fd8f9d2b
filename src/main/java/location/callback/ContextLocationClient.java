/*
 * LastLocationRequester whose own clientContext field is what ConnectionLastLocationCallbacks
 * reads after casting its owner.
 */
package location.callback;

import android.content.Context;

public final class ContextLocationClient extends LastLocationRequester {
    public final Context clientContext;

    public ContextLocationClient(Context context) {
        super(context);
        this.clientContext = context;
    }
}

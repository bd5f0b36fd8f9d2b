/*
 * Supplies a value built from the captured Context each time it is invoked, with kind picking the
 * source. Kinds 0 to 3 delegate to static helpers, 4 and 5 resolve DataStore files, and any other
 * kind fires a VIEW intent and returns Unit. Each call recomputes its result, because nothing is
 * cached between invocations.
 */
package app.dispatch2;

import yads.gf0;
import yads.ts3;

public final class ContextSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final android.content.Context context;

    public ContextSupplier(android.content.Context c, int i) {
        kind = i;
        context = c;
    }

    /**
     * The context is used as given; each branch decides on its own what to do with it.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return gf0.a(context);
            case 1:
                return gf0.c(context);
            case 2:
                return gf0.b(context);
            case 3:
                return ts3.a(context);
            case 4:
                // dataStoreFile resolves the name under the app's files directory in its datastore
                // folder, so the aqs prefix becomes a subdirectory there.
                return androidx.datastore.DataStoreFile.dataStoreFile(context, "aqs/sessionConfigsDataStore.data");
            case 5:
                return androidx.datastore.DataStoreFile.dataStoreFile(context, "aqs/sessionDataStore.data");
            default:
                // opens the news page in an external viewer
                android.content.Context ctx = context;
                // Only ActivityNotFoundException is caught: the error is reported, a long toast is
                // shown and the caller still receives Unit.INSTANCE. Other failures from startActivity
                // propagate.
                try {
                    ctx.startActivity(
                        new android.content.Intent(
                            "android.intent.action.VIEW",
                            android.net.Uri.parse(
                                "https"
                                + ":/"
                                + "/delivery.example/"
                                + "news/18313")));
                } catch (android.content.ActivityNotFoundException e) {
                    timber.log.Timber.e(e);
                    // A duration of 1 equals Toast.LENGTH_LONG. The message is a fixed literal
                    // rather than a string resource.
                    android.widget.Toast.makeText(
                        ctx,
                        "Невозможно открыть",
                        1)
                        .show();
                }
                // Returning Unit gives this branch an Object result, which Function0 requires just
                // as the other branches provide.
                return kotlin.Unit.INSTANCE;
        }
    }
}

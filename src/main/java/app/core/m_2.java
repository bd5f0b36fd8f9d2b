/*
 * ServiceConnection base that turns the raw IBinder from a service bind into a b.d_2 interface,
 * wraps it with the component name in an l_2, and hands that to the subclass through
 * onCustomTabsServiceConnected. setApplicationContext must be called before the connection
 * arrives, or onServiceConnected throws IllegalStateException.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class m_2 implements ServiceConnection {
    private Context mApplicationContext;

    /**
     * Called
     * once a connection to the Custom Tabs service is made.
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (mApplicationContext != null) {
            int i = b.c_2.a;
            b.d_2 service;
            if (iBinder == null) {
                service = null;
            } else {
                // A same-process binder returns its own b.d_2 object here, which is used as is;
                // otherwise a new b.b_2 is created and its field a is set to the binder.
                IInterface iInterface = iBinder.queryLocalInterface(b.d_2.d);
                if (iInterface != null && (iInterface instanceof b.d_2)) {
                    service = (b.d_2) iInterface;
                } else {
                    b.b_2 serviceProxy = new b.b_2();
                    serviceProxy.a = iBinder;
                    service = serviceProxy;
                }
            }
            onCustomTabsServiceConnected(
                componentName,
                new l_2(service, componentName)
            );
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, h_2 customTabsClient);

    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }
}

/*
 * Binder stub that receives incoming callback transactions and unpacks each one's arguments from
 * the Parcel on the binder thread. It then replays the call on the main thread by posting a b_2,
 * c_2, d_2, e_2, f_2 or nd.a_2 runnable through Handler a, and that runnable calls b_3.
 * Transaction 7 is handled differently: it calls b_3 directly, because the caller waits for a
 * Bundle reply. When b_3 is null, the arguments are still read but nothing is posted.
 */
package app.core;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.vk.id.internal.auth.AuthActivity$callback$1;

public final class g_2 extends Binder implements b.a_2 {

    /**
     * Handler bound to the main looper, so every posted runnable runs on the UI thread whichever
     * binder thread delivered the call.
     */
    public final Handler a;

    public final a_2 b_3;

    public g_2(AuthActivity$callback$1 serviceCallback) {
        super();
        this.b_3 = serviceCallback;
        // Registers this object under descriptor b.a_2.c, so a same-process queryLocalInterface
        // with that descriptor returns this object itself rather than a proxy.
        attachInterface(this, b.a_2.c);
        this.a = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = b.a_2.c;
        // Every user call code must carry the matching interface token; enforceInterface throws
        // SecurityException when it does not.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        boolean res = false;
        switch (code) {
            // Codes 11, 12, 4 and 9 differ only in the b_2 type they post: 3 for onMinimized, 0
            // for onUnminimized, 1 for onMessageChannelReady and 2 for onWarmupCompleted.
            case 11: {
                Bundle extras = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                if (this.b_3 != null) {
                    this.a.post(
                        new b_2(this, extras, 3)
                    );
                }
                return true;
            }
            case 12: {
                Bundle extras = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                if (this.b_3 != null) {
                    this.a.post(
                        new b_2(this, extras, 0)
                    );
                }
                return true;
            }
            case 4: {
                Bundle extras = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                if (this.b_3 != null) {
                    this.a.post(
                        new b_2(this, extras, 1)
                    );
                }
                // Only codes 4, 5 and 7 write a no-exception header; every other handled code
                // returns with an empty reply.
                reply.writeNoException();
                return true;
            }
            case 3: {
                String key = data.readString();
                Bundle extras = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                if (this.b_3 != null) {
                    this.a.post(
                        new c_2(this, key, extras, 0)
                    );
                }
                return true;
            }
            case 5: {
                String key = data.readString();
                Bundle extras = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                if (this.b_3 != null) {
                    this.a.post(
                        new c_2(this, key, extras, 1)
                    );
                }
                reply.writeNoException();
                return true;
            }
            case 2: {
                int event = data.readInt();
                Bundle extras = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                if (this.b_3 != null) {
                    this.a.post(
                        new nd.a_2(this, event, extras, 3)
                    );
                }
                return true;
            }
            case 6: {
                int result = data.readInt();
                Uri origin = (Uri) gk.a_2.a(data, Uri.CREATOR);
                // The validated flag travels as an int: any nonzero value means true, and any zero
                // leaves res false.
                if (data.readInt() != 0) {
                    res = true;
                }
                Bundle extras = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                if (this.b_3 != null) {
                    this.a.post(
                        new d_2(this, result, origin, res, extras)
                    );
                }
                return true;
            }
            case 7: {
                String callbackName = data.readString();
                Bundle args = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                // Runs synchronously on the binder thread instead of being posted, because the
                // returned Bundle must be written into the reply before this method returns.
                Bundle result = this.b_3 == null ? null : this.b_3.extraCallbackWithResult(callbackName, args);
                reply.writeNoException();
                // A nullable Bundle is written with a presence int, either 1 followed by the
                // Bundle or a lone 0, so the reader can tell null apart from an empty Bundle.
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 10: {
                int left = data.readInt();
                int top = data.readInt();
                int right = data.readInt();
                int bottom = data.readInt();
                int state = data.readInt();
                Bundle extras = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                if (this.b_3 != null) {
                    this.a.post(
                        new f_2(this, left, top, right, bottom, state, extras)
                    );
                }
                return true;
            }
            case 8: {
                int height = data.readInt();
                int width = data.readInt();
                Bundle extras = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                if (this.b_3 != null) {
                    this.a.post(
                        new e_2(this, height, width, extras)
                    );
                }
                return true;
            }
            case 9: {
                Bundle extras = (Bundle) gk.a_2.a(data, Bundle.CREATOR);
                if (this.b_3 != null) {
                    this.a.post(
                        new b_2(this, extras, 2)
                    );
                }
                return true;
            }
        }
        // Unhandled codes, including the framework's other meta transactions, go to Binder's
        // default handling, which returns false for any code it does not know.
        return super.onTransact(code, data, reply, flags);
    }
}

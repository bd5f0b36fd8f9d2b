/*
 * RxJava Cancellable that disconnects a HuaweiApiClient; both mode branches, 0 as used by
 * LastLocationRequester and 1 as used by SettingsRequester, make the same disconnect call.
 */
package location.callback;

import com.huawei.hms.api.HuaweiApiClient;

import io.reactivex.rxjava3.functions.Cancellable;

public final class ClientDisconnector implements Cancellable {
    public final int mode;
    public final HuaweiApiClient client;

    public ClientDisconnector(int i, HuaweiApiClient huaweiApiClient) {
        this.mode = i;
        this.client = huaweiApiClient;
    }

    @Override
    public final void cancel() {
        switch (this.mode) {
            case 0:
                this.client.disconnect();
                return;
            default:
                this.client.disconnect();
                return;
        }
    }
}

/*
 * Returns the LoaderManager for an owner; the owner must also be a ViewModelStoreOwner, or the
 * cast throws ClassCastException.
 */
package viewmodel.support;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

public abstract class ViewModelProviderHelper {
    public static LoaderManager create(LifecycleOwner owner) {
        return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) owner);
    }
}

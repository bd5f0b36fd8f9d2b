package viewmodel.support;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelProviderHelper {
    /**
     * The owner must also implement ViewModelStoreOwner, otherwise the cast throws
     * ClassCastException.
     */
    public static OwnerStoreProvider create(LifecycleOwner owner) {
        return new OwnerStoreProvider(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}

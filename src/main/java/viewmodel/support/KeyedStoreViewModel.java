package viewmodel.support;

import androidx.lifecycle.ViewModel;

import androidx.collection.SparseArrayCompat;

/**
 * Holds int-keyed entries until its ViewModelStore is cleared. FACTORY creates instances of it.
 */
public class KeyedStoreViewModel extends ViewModel {
    public static final KeyedViewModelFactory FACTORY = new KeyedViewModelFactory();
    public final SparseArrayCompat entries = new SparseArrayCompat(0);

    @Override
    public final void onCleared() {
        super.onCleared();
        // Clear the stored values and reset the array; the backing arrays are kept.
        entries.clear();
    }
}

package viewmodel.support;

import androidx.lifecycle.ViewModel;

import collection.IntKeyedArray;

/**
 * Holds int-keyed entries until its ViewModelStore is cleared. FACTORY creates instances of it.
 */
public class KeyedStoreViewModel extends ViewModel {
    public static final KeyedViewModelFactory FACTORY = new KeyedViewModelFactory();
    public final IntKeyedArray entries = new IntKeyedArray(0);

    @Override
    public final void onCleared() {
        super.onCleared();
        IntKeyedArray entries = this.entries;
        if (entries.size() > 0) {
            // Any stored entry is rejected with a ClassCastException.
            entries.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Clear the stored values and reset the array.
        int count = entries.count;
        Object[] values = entries.values;
        // Only the first count slots are nulled; the backing array itself is kept.
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        entries.count = 0;
        entries.dirty = false;
    }
}

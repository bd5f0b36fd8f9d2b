/*
 * Creates a new KeyedStoreViewModel for every request, whatever class is asked for.
 */
package viewmodel.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class KeyedViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(Class cls) {
        return new KeyedStoreViewModel();
    }
}

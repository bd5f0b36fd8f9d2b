/*
 * Drives a SavedStateRegistryImpl through attach, a single restore from the host's Bundle, and
 * saves that collect the state of every registered provider. Restore and save share the registry's
 * restoredState field: saved state is nested under one fixed key in the outer Bundle, and restore
 * reads it back from there. Restore must happen before the lifecycle reaches STARTED and at most
 * once.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.Map;

import app.factory.BundleFactory;
import app.reader.BundleUtils;
import app.savedstate.internal.SavedStateRegistryImpl;
import app.writer.BundleWriter;

import kotlin.Pair;

public final class SavedStateController {
    public final SavedStateRegistryImpl owner;
    public final SavedStateRegistry registry;

    public SavedStateController(SavedStateRegistryImpl savedStateRegistryImpl) {
        this.owner = savedStateRegistryImpl;
        this.registry = new SavedStateRegistry(savedStateRegistryImpl);
    }

    public final void performAttach() {
        this.owner.attach();
    }

    public final void performRestore(Bundle bundle) {
        SavedStateRegistryImpl savedStateRegistryImpl = this.owner;
        LifecycleOwner lifecycleOwner = savedStateRegistryImpl.lifecycleOwner;
        // Restoring attaches the registry first if performAttach was not called.
        if (!savedStateRegistryImpl.attached) {
            savedStateRegistryImpl.attach();
        }
        // STARTED or any later state, such as RESUMED, is rejected.
        if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            StringBuilder sb = new StringBuilder("performRestore cannot be called when owner is ");
            sb.append(lifecycleOwner.getLifecycle().getCurrentState());
            throw new IllegalStateException(sb.toString().toString());
        }
        if (!savedStateRegistryImpl.restored) {
            // A null bundle or one without the nested key leaves restoredState null.
            savedStateRegistryImpl.restoredState = (bundle == null || !bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? null : BundleUtils.getBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
            savedStateRegistryImpl.restored = true;
        } else {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
    }

    public final void performSave(Bundle bundle) {
        SavedStateRegistryImpl savedStateRegistryImpl = this.owner;
        Pair[] pairs = new Pair[0];
        Bundle savedState = BundleFactory.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length));
        Bundle restoredState = savedStateRegistryImpl.restoredState;
        // Previously restored entries are copied in first, so a provider registered under the same
        // key overwrites them.
        if (restoredState != null) {
            savedState.putAll(restoredState);
        }
        // Providers are read under the registry's lock.
        synchronized (savedStateRegistryImpl.lock) {
            for (Map.Entry entry : savedStateRegistryImpl.providers.entrySet()) {
                BundleWriter.putBundle(savedState, (String) entry.getKey(), ((SavedStateProvider) entry.getValue()).saveState());
            }
        }
        // When there is no restored state and no provider, nothing is written to the outer Bundle.
        if (!savedState.isEmpty()) {
            BundleWriter.putBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
        }
    }
}

/*
 * Runs pending observers on apply, dropping each one from the effects set before calling its
 * apply. attach and detach do nothing, and pending starts with room for 16 holders.
 */
package app.compose.effects;

import app.core.EffectObserver;
import app.core.ObserverHolder;

import java.util.Set;

import multivaluemap.GrowableArray;

public final class EffectsSet implements EffectObserver {
    public final Set effects;
    public final GrowableArray pending = new GrowableArray(new ObserverHolder[16]);

    public EffectsSet(Set effects) {
        this.effects = effects;
    }

    @Override
    public final void attach() {
    }

    @Override
    public final void detach() {
    }

    @Override
    public final void apply() {
        GrowableArray s = pending;
        Object[] content = s.content;
        // size is read once, so the loop covers only the holders present when apply starts.
        int size = s.size;
        for (int i = 0; i < size; i++) {
            EffectObserver observer = ((ObserverHolder) content[i]).observer;
            effects.remove(observer);
            observer.apply();
        }
    }
}

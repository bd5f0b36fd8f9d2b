package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Hands on to the Compose runtime's {@code updateChangedFlags}, which a restart lambda applies to its changed flags. */
public final class j {
    private j() {
    }

    public static int x(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime's changed-flags helper under its short name: hands on to RecomposeScopeImplKt. */
public final class CompositionLocalReader {
    private CompositionLocalReader() {
    }

    /** Hands on to RecomposeScopeImplKt.updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

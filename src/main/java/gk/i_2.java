package gk;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands on to activity-compose's {@code BackHandler(onBack)} composable. The callers' {@code false} is
 * the placeholder for the defaulted {@code enabled}; its default mask (1) is folded in here.
 */
public final class i_2 {
    private i_2() {
    }

    public static void a(boolean enabled, Function0<Unit> onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 1);
    }
}

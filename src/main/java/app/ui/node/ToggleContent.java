/*
 * Compose modifier factory that, given a modifier, a composer and change flags, builds the
 * toggle's modifier around one remembered instance. It reuses the instance stored in the composer
 * or creates one through f6.a_2.i on first composition. It then passes that instance to n1_2.a
 * with the theme and chains a ConfigurableElement holding the state, enabled flag, interactions
 * and click callback.
 */
package app.ui.node;

import app.actions.n1_2;
import app.actions.r1_2;
import app.coroutine2.k;
import e3.i_2;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import w1.m_2;

public final class ToggleContent implements Function3 {
    public final r1_2 theme;
    public final ToggleableState state;
    public final boolean enabled;
    public final i_2 interactions;
    public final Function0 onClick;

    public ToggleContent(r1_2 theme, ToggleableState state, boolean enabled, i_2 interactions, Function0 function0) {
        this.theme = theme;
        this.state = state;
        this.enabled = enabled;
        this.interactions = interactions;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        int intValue = ((Number) changedArg).intValue();
        ComposerImpl composerImpl = (ComposerImpl) ((Composer) composerArg);
        composerImpl.Z(-1525724089);
        // Reads the value the composer stored for this position; the check below tells whether
        // anything has been stored yet.
        Object remembered = composerImpl.O();
        // Nothing remembered yet: create and remember a new instance
        if (remembered == h1.n_2.a) {
            remembered = f6.a_2.i(composerImpl);
        }
        // The same remembered instance goes to both n1_2.a and the ConfigurableElement, so the two
        // share it; the theme reaches only n1_2.a, and the element's colors argument is null.
        Modifier then = n1_2.a(m_2.b, (k) remembered, this.theme).then(new ConfigurableElement(this.state, (k) remembered, null, this.enabled, this.interactions, this.onClick));
        composerImpl.p(false);
        return then;
    }
}

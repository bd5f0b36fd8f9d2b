/*
 * Builds the SMS code composable for the held fragment in two layers. Kind 0 wraps a new kind-1
 * instance in AppTheme. Kind 1, or any non-zero kind, reads the view model and the code phone from
 * the fragment and keeps two fragment method references in composer slots. It then calls
 * SmsCodeInputScreen with them. Both kinds call R with the flags first and call U instead of
 * rendering when R returns false.
 */
package app.auth;

import app.common.SmsAuthScreens;
import app.common.BoundActionReference;
import app.common.BoundFunctionReference;
import app.ui.theme.AppThemeKt;

import app.core.g_2;
import app.core.n_2;
import androidx.compose.runtime.Composer;
import app.core.s_2;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.effects.i_2;

import ru.lanlalix.features.auth.code.SmsCodeInputFragment;

public final class SmsCodeContentLambda
implements Function2 {
    public final int kind;
    public final SmsCodeInputFragment fragment;

    public SmsCodeContentLambda(SmsCodeInputFragment smsCodeInputFragment, int n) {
        this.kind = n;
        this.fragment = smsCodeInputFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (n) {
            case 0: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                // The check is true unless the two low bits equal 2: flags 2 or 6 give false,
                // while flags 0, 1 or 3 give true.
                boolean changed = (flags & 3) != 2;
                s_2 composerImpl = (s_2) composer;
                if (composerImpl.R(flags & 1, changed)) {
                    // The theme's content is a kind-1 instance for the same fragment, so kind 0
                    // only adds the theme around the actual screen.
                    AppThemeKt.AppTheme(i_2.c(-1339827916, new SmsCodeContentLambda(this.fragment, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                boolean changed = (flags & 3) != 2;
                s_2 composerImpl = (s_2) composer;
                if (!composerImpl.R(flags & 1, changed)) {
                    composerImpl.U();
                    return unit;
                }
                SmsCodeInputFragment smsCodeInputFragment = this.fragment;
                // The fragment's viewModel field is read as a kotlin Lazy, so the first read here
                // creates the value and later reads return the same one.
                AuthViewModel viewModel = (AuthViewModel) ((Lazy) smsCodeInputFragment.viewModel).getValue();
                // The phone for the code screen comes from the params in the fragment's arguments.
                String codePhone = ((SmsCodeInputArgs) smsCodeInputFragment.args.getValue()).params.getCodePhone();
                boolean navigateChanged = composerImpl.h(smsCodeInputFragment);
                Object navigate = composerImpl.O();
                g_2 empty = n_2.a;
                // A navigate reference is built and stored with k0 only when h reports a changed
                // fragment or the slot value is empty. Otherwise the stored reference is reused,
                // so the screen receives the same Function1 across recompositions.
                if (navigateChanged || navigate == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, smsCodeInputFragment, SmsCodeInputFragment.class, "navigate",
                            "navigate(Lru/lanlalix/features/auth/code/routing/SmsNavCommand;)V", 0, 7);
                    composerImpl.k0(reference);
                    navigate = reference;
                }
                Function1 function1 = (Function1) navigate;
                boolean autoDetectChanged = composerImpl.h(smsCodeInputFragment);
                Object autoDetect = composerImpl.O();
                // Same caching for a reference to startSmsCodeAutoDetect, which the screen
                // receives as a Function0.
                if (autoDetectChanged || autoDetect == empty) {
                    BoundActionReference reference = new BoundActionReference(0, smsCodeInputFragment, SmsCodeInputFragment.class, "startSmsCodeAutoDetect",
                            "startSmsCodeAutoDetect()V", 0, 4);
                    composerImpl.k0(reference);
                    autoDetect = reference;
                }
                SmsAuthScreens.SmsCodeInputScreen(viewModel, codePhone, function1, (Function0) autoDetect, composerImpl, 0);
                return unit;
            }
        }
    }
}

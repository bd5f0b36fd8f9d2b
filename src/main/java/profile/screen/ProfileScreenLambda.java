/*
 * Builds the composable content of the profile screen in two layers, selected by mode. Mode 0
 * wraps a mode 1 instance of the same class in a ComposableLambda and renders it inside
 * AppTheme.Content. Mode 1 reads the fragment's view model through its Lazy and renders
 * ProfileComposables.ProfileRoute with a callback remembered in the composition. Both layers skip
 * to the group end when shouldExecute returns false.
 */
package profile.screen;

import app.compose.effects.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.dispatch3.LambdaDispatcher;
import app.flow.ProfileViewModel;
import theme.AppTheme;

import kotlin.Lazy;
import kotlin.Unit;

import functions.DefinitionFunction;

import kotlin.jvm.functions.Function1;

import profile.ui.ProfileComposables;

import ru.lanlalix.features.profile.profile.ProfileFragment;

public final class ProfileScreenLambda implements DefinitionFunction {
    public final int mode;
    public final ProfileFragment fragment;

    public ProfileScreenLambda(ProfileFragment profileFragment, int mode) {
        this.mode = mode;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) flags).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The low two bits of flags drive the decision: bit 0 is passed as an int, and a
                // value of 2 in the two bits passes false, any other value true.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppTheme.Content(ComposableLambda.create(844408439, new ProfileScreenLambda(this.fragment, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) flags).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ProfileFragment profileFragment = this.fragment;

                    // viewModel must be a kotlin Lazy; getValue creates the view model on first
                    // use or returns the existing one.
                    ProfileViewModel lazyValue = (ProfileViewModel) ((Lazy) profileFragment.viewModel).getValue();
                    boolean changed = composerImpl2.changed(profileFragment);
                    Object rememberedValue = composerImpl2.rememberedValue();

                    // The dispatcher is rebuilt only when the fragment differs from the last
                    // composition or nothing is stored yet, so ProfileRoute keeps the same
                    // callback across recompositions.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new LambdaDispatcher(profileFragment, 1);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    ProfileComposables.ProfileRoute(lazyValue, (Function1) rememberedValue, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

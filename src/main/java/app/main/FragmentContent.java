/*
 * Draws the main screen's bottom navigation inside a scaffold. Mode 1 wraps a mode 0 instance as a
 * composable lambda and hands it to ScreenScaffold.Render. Mode 0 reads the HomeViewModel state
 * and the fragment's selected tab, then calls MainBottomNavigation with the start id, the badge
 * count, a tab handler and a navigate action. Both handlers are remembered in the composition and
 * rebuilt only when fragment or uiState change. When the selected tab or its value is null, mode 0
 * emits only empty groups and draws no navigation.
 */
package app.main;

import androidx.lifecycle.q0_2;

import app.actions.NavigateAction;
import app.home.HomeViewModel;
import app.home.HomeViewState;
import app.navigation.MainNavigation;
import app.ui.ScreenScaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.lanlalix.features.main.MainFragment;

import z5.b0_2;

public final class FragmentContent implements Function2 {
    public final int mode;
    public final MainFragment fragment;
    public final b0_2 uiState;

    /**
     * index picks the mode, and any value other than 0 takes the scaffold branch.
     */
    public FragmentContent(MainFragment fragment, b0_2 uiState, int index) {
        mode = index;
        this.fragment = fragment;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object source, Object dest) {
        int mode2 = this.mode;
        Unit unitInstance = Unit.INSTANCE;
        b0_2 uiState = this.uiState;
        MainFragment fragment = this.fragment;
        Composer composer = (Composer) source;
        switch (mode2) {
            case 0:
                {
                    // Example: with dest 2 the group is skipped while the composer is skipping,
                    // and with dest 0 or 1 it always runs.
                    int intValue = (Integer) dest;
                    int initialTab = MainFragment.initialTab;
                    boolean shouldRender = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    Composer composer3 = composer;
                    // The group runs when the low two bits differ from 2 or the composer is not
                    // skipping; otherwise skipToGroupEnd skips the whole group.
                    if (shouldRender || !composer3.getSkipping()) {
                        // The view model is fetched through its Lazy, and its state is read
                        // through ek.a_2.i before the selected tab is checked.
                        State homeState = ek.a_2.i(((HomeViewModel) ((Lazy) fragment.viewModel).getValue()).state, composer3);
                        q0_2 selectedTab = fragment.selectedTab;
                        if (selectedTab == null) {
                            // Each startReplaceGroup opens a group that must be closed by a
                            // matching endReplaceGroup. Both branches open one so the two calls
                            // below stay balanced; moving or dropping either breaks the group
                            // structure.
                            composer3.startReplaceGroup(1074025150);
                        } else {
                            composer3.startReplaceGroup(1074025151);
                            // The selected tab is read the same way, and its value is cast to b0_2
                            // to give the start id below.
                            b0_2 navController = (b0_2) ek.a_2.i(selectedTab, composer3).getValue();
                            if (navController == null) {
                                composer3.startReplaceGroup(-1283594999);
                            } else {
                                composer3.startReplaceGroup(-1283594998);
                                int startId = navController.b.g().c.a;
                                HomeViewState homeViewState = (HomeViewState) homeState.getValue();
                                // A null HomeViewState gives a badge count of 0, and the bar is
                                // still drawn.
                                int badgeCount = homeViewState != null ? homeViewState.notificationsBadgeCount : 0;
                                boolean changed = composer3.changed(fragment);
                                Object remembered = composer3.rememberedValue();
                                Object emptySlot = Composer.Companion.getEmpty();
                                // Rebuilt only when fragment changed or the slot holds the empty
                                // marker, so the same handler survives recomposition.
                                if (changed || remembered == emptySlot) {
                                    remembered = new MainNavHandler(fragment, 0);
                                    composer3.updateRememberedValue(remembered);
                                }
                                Function1 function1 = (Function1) remembered;
                                // Both checks are joined with a non-short-circuit OR, so each
                                // changed call runs and records its value even when the first
                                // already reports a change.
                                boolean changed2 = composer3.changed(uiState) | composer3.changed(fragment);
                                Object remembered2 = composer3.rememberedValue();
                                if (changed2 || remembered2 == emptySlot) {
                                    // The navigate action captures both uiState and fragment,
                                    // which is why both take part in the changed check above.
                                    remembered2 = new NavigateAction(3, uiState, fragment);
                                    composer3.updateRememberedValue(remembered2);
                                }
                                // The modifier is null and the flags are 0 here, while MultiLambda
                                // mode 0 forwards a modifier to the same function.
                                MainNavigation.MainBottomNavigation(null, startId, badgeCount, function1, (Function0) remembered2, composer3, 0);
                            }
                            // Closes the inner group opened in either branch of the navController
                            // check, before the outer group is closed.
                            composer3.endReplaceGroup();
                        }
                        composer3.endReplaceGroup();
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return unitInstance;
                }
            default:
                {
                    int intValue2 = (Integer) dest;
                    int initialTab = MainFragment.initialTab;
                    boolean shouldRender = (intValue2 & 3) != 2;
                    int forceFlag = intValue2 & 1;
                    Composer composer5 = composer;
                    if (shouldRender || !composer5.getSkipping()) {
                        // A new mode 0 FragmentContent sharing fragment and uiState becomes the
                        // scaffold content under a fixed key with tracking on, and flags 6 go to
                        // Render.
                        ScreenScaffold.Render(ComposableLambdaKt.composableLambda(composer5, 1879868164, true, new FragmentContent(fragment, uiState, 0)), composer5, 6);
                    } else {
                        composer5.skipToGroupEnd();
                    }
                    return unitInstance;
                }
        }
    }
}

package app.main;

import androidx.lifecycle.q0_2;

import app.actions.NavigateAction;
import app.home.HomeViewModel;
import app.home.HomeViewState;
import app.navigation.MainNavigation;
import app.ui.ScreenScaffold;

import app.core.n_2;
import app.core.o_2;
import app.core.s_2;
import app.core.t2_2;

import kotlin.jvm.functions.Function1;

import ru.lanlalix.features.main.MainFragment;

import wo.z_2;

import z5.b0_2;

public final class FragmentContent implements lp.m_2 {
    public final int mode;
    public final MainFragment fragment;
    public final b0_2 uiState;

    /**
     * index selects the body: 0 draws the bottom navigation, any other value wraps mode 0 in
     * ScreenScaffold.
     */
    public FragmentContent(MainFragment fragment, b0_2 uiState, int index) {
        mode = index;
        this.fragment = fragment;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object source, Object dest) {
        int mode2 = this.mode;
        z_2 unitInstance = z_2.a;
        b0_2 uiState = this.uiState;
        MainFragment fragment = this.fragment;
        o_2 composer = (o_2) source;
        switch (mode2) {
            case 0:
                {
                    int intValue = (Integer) dest;
                    int initialTab = MainFragment.initialTab;
                    boolean shouldRender = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    s_2 composer3 = (s_2) composer;
                    // R gets bit 0 and whether the low two bits differ from 2. When it returns
                    // false, U() skips the whole group.
                    if (composer3.R(forceFlag, shouldRender)) {
                        t2_2 homeState = ek.a_2.i(((HomeViewModel) ((wo.h_2) fragment.viewModel).getValue()).state, composer3);
                        q0_2 selectedTab = fragment.selectedTab;
                        if (selectedTab == null) {
                            // Each Z opens a group that must be closed by a matching p(false).
                            // Both branches open one so the two p(false) calls below stay
                            // balanced; moving or dropping either breaks the group structure.
                            composer3.Z(1074025150);
                        } else {
                            composer3.Z(1074025151);
                            // The value held by selectedTab is read through ek.a_2.i, so this body
                            // recomposes when it changes. A null value draws no navigation.
                            b0_2 navController = (b0_2) ek.a_2.i(selectedTab, composer3).getValue();
                            if (navController == null) {
                                composer3.Z(-1283594999);
                            } else {
                                composer3.Z(-1283594998);
                                int startId = navController.b.g().c.a;
                                HomeViewState homeViewState = (HomeViewState) homeState.getValue();
                                // The badge shows 0 until the home view state is non-null.
                                int badgeCount = homeViewState != null ? homeViewState.notificationsBadgeCount : 0;
                                boolean changed = composer3.h(fragment);
                                Object remembered = composer3.O();
                                h1.g_2 emptySlot = n_2.a;
                                // Rebuilt only when fragment changed or the slot holds the n_2.a
                                // empty marker, so the same handler survives recomposition.
                                if (changed || remembered == emptySlot) {
                                    remembered = new MainNavHandler(fragment, 0);
                                    composer3.k0(remembered);
                                }
                                Function1 function1 = (Function1) remembered;
                                // Both checks are joined with a non-short-circuit OR, so each h
                                // call runs and records its value even when the first already
                                // reports a change.
                                boolean changed2 = composer3.h(uiState) | composer3.h(fragment);
                                Object remembered2 = composer3.O();
                                if (changed2 || remembered2 == emptySlot) {
                                    remembered2 = new NavigateAction(3, uiState, fragment);
                                    composer3.k0(remembered2);
                                }
                                MainNavigation.MainBottomNavigation(null, startId, badgeCount, function1, (lp.a_2) remembered2, composer3, 0);
                            }
                            composer3.p(false);
                        }
                        composer3.p(false);
                    } else {
                        composer3.U();
                    }
                    return unitInstance;
                }
            default:
                {
                    int intValue2 = (Integer) dest;
                    int initialTab = MainFragment.initialTab;
                    boolean shouldRender = (intValue2 & 3) != 2;
                    int forceFlag = intValue2 & 1;
                    s_2 composer5 = (s_2) composer;
                    if (composer5.R(forceFlag, shouldRender)) {
                        // Mode 1 wraps a fresh mode 0 instance under a fixed group key and renders
                        // it inside ScreenScaffold.
                        ScreenScaffold.Render(p1.i_2.c(1879868164, new FragmentContent(fragment, uiState, 0), composer5), composer5, 6);
                    } else {
                        composer5.U();
                    }
                    return unitInstance;
                }
        }
    }
}

/*
 * Holds the captured arguments for three composable calls and replays them with the Composer given
 * to invoke: mode 0 calls MainNavigation.MainBottomNavigation, mode 1 calls i0.i_2.b and mode 2
 * calls DeliveryScreens.AlarmRow. first, second and body are cast back according to mode, and
 * index and count fill different roles in each mode.
 */
package app.main;

import app.delivery.ui.DeliveryScreens;
import app.navigation.MainNavigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class MultiLambda implements Function2 {
    public final int mode;
    public final kotlin.Function body;
    public final int count;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * Mode 0: index and count fill the start id and badge count slots of MainBottomNavigation,
     * second is the tab handler and body is the navigate action, the same order FragmentContent
     * uses in its direct call.
     */
    public MultiLambda(Modifier first, int index, int count, Function1 second, Function0 body, int index2) {
        this.mode = 0;
        this.first = first;
        this.index = index;
        this.count = count;
        this.second = second;
        this.body = body;
    }

    /**
     * This constructor sets mode 2 even though it is listed second. index becomes the flags for
     * AlarmRow after OR with 1, and count its last argument.
     */
    public MultiLambda(Modifier modifier, String str, Function0 body, int index, int count) {
        this.mode = 2;
        this.first = modifier;
        this.second = str;
        this.body = body;
        this.index = index;
        this.count = count;
    }

    /**
     * Mode 1: first is passed on without a type and count becomes the flags value.
     */
    public MultiLambda(Object first, int index, i0.y_2 slot, p1.d_2 body, int count) {
        this.mode = 1;
        this.first = first;
        this.index = index;
        this.second = slot;
        this.body = body;
        this.count = count;
    }

    @Override
    public final Object invoke(Object source, Object dest) {
        int mode2 = this.mode;
        Unit unitInstance = Unit.INSTANCE;
        Object objFirst = this.first;
        Object second = this.second;
        switch (mode2) {
            case 0:
                Function1 badge2 = (Function1) second;
                Function0 function0 = (Function0) this.body;
                ((Integer) dest).getClass();
                // Mode 0 always passes updateChangedFlags(1) as its flags, while modes 1 and 2
                // derive theirs from a field.
                MainNavigation.MainBottomNavigation((Modifier) objFirst, this.index, this.count, badge2, function0, (Composer) source, RecomposeScopeImplKt.updateChangedFlags(1));
                return unitInstance;
            case 1:
                i0.y_2 slot = (i0.y_2) second;
                p1.d_2 block = (p1.d_2) this.body;
                ((Integer) dest).getClass();
                // count is OR-ed with 1 before going through updateChangedFlags as the flags
                // argument.
                i0.i_2.b(objFirst, this.index, slot, block, (Composer) source, RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
                return unitInstance;
            default:
                Modifier modifier = (Modifier) objFirst;
                String str = (String) second;
                Function0 function02 = (Function0) this.body;
                ((Integer) dest).getClass();
                int i = this.index;
                // index OR-ed with 1 goes through updateChangedFlags; count goes through untouched
                // as the last argument.
                DeliveryScreens.AlarmRow(modifier, str, function02, (Composer) source, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.count);
                // The break leads to the shared Unit return below, while modes 0 and 1 return
                // directly.
                break;
        }
        return unitInstance;
    }
}

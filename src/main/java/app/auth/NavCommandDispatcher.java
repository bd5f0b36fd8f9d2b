/*
 * A no-argument callback that sends one fixed event to the held Function1 and returns Unit; the
 * kind set at construction picks the event. Kind 0 sends a back command, 1–3 auth actions, 4–7
 * screen events, 8–16 department events, 17–21 phone events, 22–25 config options and 26–28
 * selection events. Any other kind sends ConfigEvent.EVENT_L. The instance holds no other state,
 * so it can be invoked any number of times, and each call sends the event again.
 */
package app.auth;

import auth.OnPhoneChanged;
import app.auth.phone.PhoneEventA;
import app.auth.phone.PhoneEventG;
import app.auth.phone.PhoneEventI;
import app.auth.phone.PhoneEventJ;
import app.auth.routing.NavCommand;
import orderdetail.ConfigOption;
import app.department.DepartmentEvent;
import app.options.ConfigEvent;
import app.screens.ScreenEventC;
import app.screens.ScreenEventD;
import app.screens.ScreenEventE;
import app.screens.ScreenEventF;
import app.selection.SelectionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavCommandDispatcher
implements Function0 {
    /**
     * Receives the event; its return value is discarded.
     */
    public final Function1 callback;
    /**
     * Fixed at construction; it decides which single event every invoke sends.
     */
    public final int kind;

    public NavCommandDispatcher(Function1 function1, int n) {
        this.kind = n;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        Function1 function1 = this.callback;
        switch (n) {
            // Kinds 26–28 send the three selection events, in the order B, C, A from highest to
            // lowest kind.
            case 28: {
                function1.invoke((Object)SelectionEvent.SELECTION_B);
                return Unit.INSTANCE;
            }
            case 27: {
                function1.invoke((Object)SelectionEvent.SELECTION_C);
                return Unit.INSTANCE;
            }
            case 26: {
                function1.invoke((Object)SelectionEvent.SELECTION_A);
                return Unit.INSTANCE;
            }
            case 25: {
                // Kinds 22–25 pass the shared ConfigOption constants as the event.
                function1.invoke((Object)ConfigOption.optionR);
                return Unit.INSTANCE;
            }
            case 24: {
                function1.invoke((Object)ConfigOption.optionE);
                return Unit.INSTANCE;
            }
            case 23: {
                function1.invoke((Object)ConfigOption.optionO);
                return Unit.INSTANCE;
            }
            case 22: {
                function1.invoke((Object)ConfigOption.optionA);
                return Unit.INSTANCE;
            }
            case 21: {
                // Unlike the other branches, this builds a new OnPhoneChanged with an empty string
                // on each call instead of reusing a constant.
                function1.invoke((Object)new OnPhoneChanged(""));
                return Unit.INSTANCE;
            }
            case 20: {
                function1.invoke((Object)PhoneEventA.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                function1.invoke((Object)PhoneEventI.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                function1.invoke((Object)PhoneEventJ.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                function1.invoke((Object)PhoneEventG.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                // Kinds 8, 14 and 15 all send EVENT_C, and kinds 13 and 16 both send EVENT_A.
                // Editing one of these branches changes only that kind, not its duplicates.
                function1.invoke((Object)DepartmentEvent.EVENT_A);
                return Unit.INSTANCE;
            }
            case 15: {
                function1.invoke((Object)DepartmentEvent.EVENT_C);
                return Unit.INSTANCE;
            }
            case 14: {
                function1.invoke((Object)DepartmentEvent.EVENT_C);
                return Unit.INSTANCE;
            }
            case 13: {
                function1.invoke((Object)DepartmentEvent.EVENT_A);
                return Unit.INSTANCE;
            }
            case 12: {
                function1.invoke((Object)DepartmentEvent.EVENT_D);
                return Unit.INSTANCE;
            }
            case 11: {
                function1.invoke((Object)DepartmentEvent.EVENT_E);
                return Unit.INSTANCE;
            }
            case 10: {
                function1.invoke((Object)DepartmentEvent.EVENT_B);
                return Unit.INSTANCE;
            }
            case 9: {
                function1.invoke((Object)DepartmentEvent.EVENT_F);
                return Unit.INSTANCE;
            }
            case 8: {
                function1.invoke((Object)DepartmentEvent.EVENT_C);
                return Unit.INSTANCE;
            }
            case 7: {
                function1.invoke((Object)ScreenEventF.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                function1.invoke((Object)ScreenEventD.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                function1.invoke((Object)ScreenEventE.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                function1.invoke((Object)ScreenEventC.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                // Kinds 1–3 map straight to the ActionKind constants of the same number.
                function1.invoke((Object)ActionKind.ACTION_THREE);
                return Unit.INSTANCE;
            }
            case 2: {
                function1.invoke((Object)ActionKind.ACTION_TWO);
                return Unit.INSTANCE;
            }
            case 1: {
                function1.invoke((Object)ActionKind.ACTION_ONE);
                return Unit.INSTANCE;
            }
            case 0: {
                // Kind 0 sends the BACK navigation command.
                function1.invoke((Object)NavCommand.BACK);
                return Unit.INSTANCE;
            }
            default: {
                // Every kind outside 0–28 lands here.
                function1.invoke((Object)ConfigEvent.EVENT_L);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Bundles several composable calls behind one Function2 object. invoke receives a composer and a
 * boxed int of change flags, casts the four captured slots to the argument types its target needs,
 * calls it and always returns Unit. The constructor that built the object decides which slot holds
 * which argument, so a new id must be wired into both a constructor and a switch case. Most ids
 * forward straight to a screen or component with a fixed flags value. Id 3 instead builds a layout
 * node itself and places the callback content and the column content inside it.
 */
package app.synelix.action;

import app.common.SmsAuthScreens;

import app.auth.PhoneAuthViewModel;

import base.Holder;
import kotlin.Unit;

import boxes.ContentSource;

import app.coroutine.ColorCallback;

import columns.ColumnContent;

import location.util.CommonUtils2;

import app.phone.ui.CommonComponents;

import effects.ScopeCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import lambdas.ComposeEffect;

import layout.ComposeNodeSetters;
import layout.Funnel;

import ui.compose.ComposeUtils;
import measure.OrderDetailData;

import app.payment.PaymentDialogsKt;

import app.payment.dialog.PaymentViewModel;

import phone.PhoneFieldState;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerScope;
import app.core.CompositionLocalReader;
import runtime.EmptyMarker;
import app.core.StateHolder;
import runtime.StateMachine;

import androidx.compose.ui.Alignment;
import ui.ComposedLayout;
import androidx.compose.ui.Modifier;

// one composable call per id, with its captured values in the four slots
public final class ActionLambda implements Function2 {

    /**
     * Chooses the switch branch; 0 to 5 have their own cases and every other value falls to the
     * drawErrorMessage branch.
     */
    public final int id;

    /**
     * Slot types depend on id: subject is a SyneLixSource for 0, a Function1 for 1, a view model
     * for 2 and 4, a StateHolder for 3, a PhoneFieldState for 5 and a String otherwise; a mismatch
     * fails with ClassCastException in invoke.
     */
    public final Object subject;

    public final Object extra;

    public final Object callback;

    public final Object leading;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the flags argument, but only id 3 reads it; the others pass their
        // own fixed flags value instead.
        int i2 = this.id;
        Unit unit = Unit.INSTANCE;
        switch (i2) {
            case 0: {
                ComposerScope composer = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                CommonUtils2.ErrorContent((SyneLixSource) this.subject, (Function0) this.callback, (Function0) this.extra, (Modifier) this.leading, composer, CompositionLocalReader.keyOf(1));
                return unit;
            }
            case 1: {
                ComposerScope composer = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                SmsAuthScreens.ChallengeView((Modifier) this.leading, (Function1) this.subject, (Function0) this.callback, (Function0) this.extra, composer, CompositionLocalReader.keyOf(385));
                return unit;
            }
            case 2: {
                ComposerScope composer = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                SmsAuthScreens.AuthEntryScreen((PhoneAuthViewModel) this.subject, (String) this.extra, (Function1) this.leading, (Function0) this.callback, composer, CompositionLocalReader.keyOf(1));
                return unit;
            }
            case 3: {
                ComposerScope composer = (ComposerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                // For flags 2, z2 is false and i3 is 0; for flags 3 both are set, so the two low
                // bits decide whether the group runs.
                boolean z2 = (intValue & 3) != 2;
                int i3 = intValue & 1;
                Composer composer2 = (Composer) composer;
                // A false result from shouldSkip jumps to the group end and returns before any
                // remembered value or node is touched.
                if (!composer2.shouldSkip(i3, z2)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // The first composition sees the empty marker, so the placement callback is built
                // around subject once and stored; later passes reuse the stored instance.
                Object obj3 = composer2.rememberedValue();
                EmptyMarker emptyMarker = ComposerEmpty.INSTANCE;
                if (obj3 == emptyMarker) {
                    obj3 = new ColorCallback((StateHolder) this.subject, 15);
                    composer2.updateRememberedValue(obj3);
                }
                Modifier onPlaced = ComposeUtils.onPlaced((Modifier) this.leading, (Function1) obj3);
                // A center-aligned box policy is computed on each pass and handed to the node
                // below.
                OrderDetailData rememberBoxMeasurePolicy = ContentSource.create(Alignment.Center, true);
                int hashCode = Long.hashCode(composer2.compositeKeyHash);
                StateMachine stateMachine = composer2.currentLocalMap();
                Modifier composedModifier = ComposedLayout.resolve(composer2, onPlaced);
                Funnel factory = ComposeNodeSetters.Constructor;
                // The node must be started before the setters run: a new one is created from the
                // factory while inserting, otherwise the existing one is reused.
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(factory);
                } else {
                    composer2.useNode();
                }
                // The five setter calls feed the box policy, local map, key hash, a flag and the
                // resolved modifier into the started node in this fixed order.
                CompositionLocalReader.set(composer2, rememberBoxMeasurePolicy, ComposeNodeSetters.SetModifier);
                CompositionLocalReader.set(composer2, stateMachine, ComposeNodeSetters.SetMeasurePolicy);
                CompositionLocalReader.setInt(composer2, hashCode, ComposeNodeSetters.SetDensity);
                CompositionLocalReader.setFlag(composer2, ComposeNodeSetters.SetLayoutDirection);
                CompositionLocalReader.set(composer2, composedModifier, ComposeNodeSetters.SetCompositeKeyHash);
                ((ComposeEffect) this.callback).invoke(composer2, Integer.valueOf(0));
                // The callback content has already run inside the node; a second remembered
                // callback, also built once around subject, is then passed to the column content
                // with flags 6.
                Object obj4 = composer2.rememberedValue();
                if (obj4 == emptyMarker) {
                    obj4 = new ScopeCallback((StateHolder) this.subject, 15);
                    composer2.updateRememberedValue(obj4);
                }
                ((ColumnContent) this.extra).render((Function0) obj4, composer2, 6);
                // Closes the node opened by startReusableNode, so both pieces of content stay
                // inside it.
                composer2.endNode(true);
                return unit;
            }
            case 4: {
                ComposerScope composer = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                PaymentDialogsKt.PaymentDialogHost((PaymentViewModel) this.subject, (Function0) this.callback, (Function1) this.extra, (Function2) this.leading, composer, CompositionLocalReader.keyOf(1));
                return unit;
            }
            case 5: {
                ComposerScope composer = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                CommonComponents.drawIconValueRow((Modifier) this.leading, (PhoneFieldState) this.subject, (String) this.callback, (String) this.extra, composer, CompositionLocalReader.keyOf(65));
                return unit;
            }
            default: {
                ComposerScope composer = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                CommonComponents.drawErrorMessage((Modifier) this.leading, (String) this.subject, (Function0) this.callback, (ComposeEffect) this.extra, composer, CompositionLocalReader.keyOf(3079));
                return unit;
            }
        }
    }

    /**
     * Used for ids chosen by the caller: the last int becomes id, function0 goes to callback and
     * holder to extra.
     */
    public ActionLambda(Object obj, Function0 function0, Holder holder, Object obj2, int i2, int i3) {
        this.id = i3;
        this.subject = obj;
        this.callback = function0;
        this.extra = holder;
        this.leading = obj2;
    }

    /**
     * Always builds id 3, the branch that wraps the column content in a box node.
     */
    public ActionLambda(Modifier modifier, StateHolder stateHolder, ComposeEffect composeEffect, ColumnContent columnContent) {
        this.id = 3;
        this.leading = modifier;
        this.subject = stateHolder;
        this.callback = composeEffect;
        this.extra = columnContent;
    }

    /**
     * Always builds id 2, the authentication entry screen.
     */
    public ActionLambda(PhoneAuthViewModel phoneAuthViewModel, String str, Function1 function1, Function0 function0, int i2) {
        this.id = 2;
        this.subject = phoneAuthViewModel;
        this.extra = str;
        this.leading = function1;
        this.callback = function0;
    }

    /**
     * General form in which the modifier always lands in leading and the last int is the id; ids 1
     * and 5 and the default branch read leading as their Modifier, matching this layout.
     */
    public ActionLambda(Modifier modifier, Object obj, Object obj2, Object obj3, int i2, int i3) {
        this.id = i3;
        this.leading = modifier;
        this.subject = obj;
        this.callback = obj2;
        this.extra = obj3;
    }
}

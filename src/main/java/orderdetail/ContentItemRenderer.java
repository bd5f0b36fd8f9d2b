/*
 * Draws one element of a list of ListItem models through the Compose runtime. g receives a scope,
 * a position, the Composer and an int of change flags. When the flags call for drawing, it looks
 * up the model at that position and picks one branch by its concrete type. Each branch calls a
 * DeliveryScreens, ReturnOrderContent, CourierRatingSection, x3.j or MessageBuilder function. The
 * constructor values are shared by every call: callback is wrapped into the per-branch handlers,
 * orderDetailDataState supplies the order id and is captured by some handlers, and fragmentManager
 * reaches only the pincode-info handler. Each handler read back through O is reused unless a check
 * on one of its captured inputs returns true or the read returns the h1.n_2.a object; in either
 * case a fresh one is built and passed to k0.
 */
package orderdetail;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.FragmentManager;

import ads.yandex.YandexBannerModel;

import app.actions.ContextAction;
import app.actions.ContextItemAction;
import app.callbacks.PairCallback;
import app.common.MessageBuilder;
import app.courier.CourierEmbedModel;
import app.courier.CourierInfoModel;
import app.delivery.ui.CourierRatingSection;
import app.delivery.ui.DeliveryScreens;
import app.delivery.ui.ReturnOrderContent;
import app.handlers.ContextHandler;
import app.listeners.ItemListener;
import app.model.alert.ActionButtonModel;
import app.model.alert.ActionRowModel;
import app.model.alert.AlarmNotice;
import app.model.alert.AlertModel;
import app.model.alert.CourierRatingModel;
import app.model.alert.DepartmentInfoModel;
import app.model.alert.JalleRaModel;
import app.model.alert.OrderPriceModel;
import app.model.alert.PassportModel;
import app.model.alert.PinCodeModel;
import app.model.alert.PincodeInfoModel;
import app.model.alert.ReturnStatusModel;
import app.model.alert.SpacerModel;
import app.model.alert.StateActionModel;
import theme.AppColors;
import app.theme.AppThemeLocals;
import app.ui.model.BulletModel;
import app.ui.model.DeliveryDateModel;
import app.ui.model.InfoModelWithButton;
import app.ui.model.InfoWithTitleModel;
import app.ui.model.ListItem;
import app.ui.model.MoreInfo;
import app.ui.model.TitleModel;
import app.ui.model.TitleWithChildModel;
import app.ui.modifier.ModifierExtensions;

import app.ui.compose.m1_2;

import f0.a2_2;

import app.core.t2_2;
import app.core.u2_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Implements the four-argument g of lp.o_2. The position is an argument and is not stored, so one
 * instance can serve any valid index of items.
 */
public final class ContentItemRenderer implements lp.o_2 {
    /**
     * Read only by position inside g, and each element read is cast to ListItem before dispatch.
     * The index passed to g must be within the list's size when the body runs, or List.get throws
     * IndexOutOfBoundsException.
     */
    public final List items;
    /**
     * Shared by nearly every branch. It is captured by the h1.w0_2, ActionCallback,
     * ContextActionCallback, ContextItemAction, PairCallback and ContextHandler objects built in
     * g. It is also one of the inputs checked before those objects are rebuilt.
     */
    public final Function1 callback;
    /**
     * Its getValue() must return an OrderDetailData, because the info-with-title and delivery-date
     * branches cast the result to read orderId. The state object itself is captured by the
     * handlers of those two branches and of the pincode-info and state-action branches.
     */
    public final t2_2 orderDetailDataState;
    /**
     * Used in a single branch, pincode-info, where it goes into a PairCallback together with the
     * data state.
     */
    public final FragmentManager fragmentManager;

    /**
     * Stores the four references as given, with no copy and no null check. A bad value is
     * therefore not detected until g reaches the code that uses it.
     */
    public ContentItemRenderer(List list, Function1 callback, t2_2 orderDetailDataState, FragmentManager fragmentManager) {
        this.items = list;
        this.callback = callback;
        this.orderDetailDataState = orderDetailDataState;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Casts its untyped arguments to a scope, an int position, the Composer and an int of change
     * flags; an argument of another type throws ClassCastException. The flags decide whether
     * anything is drawn. If they do, the item picks exactly one branch of an instanceof chain in
     * which the first match wins. A model type that passes two tests therefore always gets the
     * earlier branch. Output happens only through composer calls.
     */
    @Override
    public final Object g(Object o, Object o1, Object o2, Object o3) {
        h0.c_2 scope = (h0.c_2) o;
        int index = ((Number) o1).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        int changed = ((Number) o3).intValue();
        // Read once and passed as the second argument of every f0.u_2.a call below, so all
        // branches that build a measure policy share this value.
        w1.f_2 start = w1.c_2.n;
        // Change flags for the scope and index parameters
        int dirty;
        // Mask 6 covers bits 2 and 4 for the scope. When the caller left both clear, f(scope)
        // decides: true adds 4 and false adds 2, and all other caller bits are kept. If either bit
        // was already set, dirty is simply changed.
        if ((changed & 6) == 0) {
            dirty = (((h1.s_2) composer).f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same scheme for the index under mask 0x30: d(index) true adds 32 and false adds 16. When
        // the caller already set bit 16 or 32, d is not called and those bits pass through
        // unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= ((h1.s_2) composer).d(index) ? 32 : 16;
        }
        // The body is skipped only when the masked bits equal exactly 146 (0x92 = 128 + 16 + 2).
        // For example, changed = 128 with f(scope) false and d(index) false gives dirty = 128|2|16
        // = 146, so shouldCompose is false. With changed = 0 the same answers give 18, and 18 &
        // 0x93 = 18, so it is true. Bit 128 can only come from the caller.
        boolean shouldCompose = (dirty & 0x93) != 146;
        // Lowest bit of dirty, handed to R alongside shouldCompose. Neither flag step above adds
        // bit 1, so it comes only from the caller's changed value.
        int forceBit = dirty & 1;
        h1.s_2 composerImpl = (h1.s_2) composer;
        // Everything below runs only when R returns true. Otherwise the final else calls U, and
        // neither items nor the other fields are read.
        if (composerImpl.R(forceBit, shouldCompose)) {
            // An element that is not a ListItem throws ClassCastException here, before any branch
            // is chosen.
            ListItem item = (ListItem) this.items.get(index);
            // Each branch below makes its own Z call with a distinct constant and closes with
            // p(false). This outer Z is matched by the last p(false) before the else that calls U.
            composerImpl.Z(-999421869);
            boolean isSpacer = item instanceof SpacerModel;
            // Base modifier for every branch. Branches pass it to helpers such as a2_2.d,
            // f0.c_2.w, a0.u_2.e and w1.a_2.c and never reassign the variable.
            w1.m_2 modifier = w1.m_2.b;
            if (isSpacer) {
                composerImpl.Z(-999934703);
                // The height comes straight from the model, and nothing else is drawn for a
                // spacer.
                f0.c_2.f(composerImpl, a2_2.d(modifier, ((SpacerModel) item).height).e(a2_2.a));
                composerImpl.p(false);
            } else if (item instanceof AlarmNotice) {
                composerImpl.Z(-999615403);
                // Alarm notices get no handler, so callback plays no part in this branch.
                DeliveryScreens.showAlarmNotice((AlarmNotice) item, composerImpl, 0);
                composerImpl.p(false);
            } else {
                boolean isTitleWithChild = item instanceof TitleWithChildModel;
                // A value read from O that is this very object counts as a changed input. The
                // handler for that slot is then built and passed to k0, even if every input check
                // returned false.
                h1.g_2 empty = h1.n_2.a;
                Function1 callback = this.callback;
                if (isTitleWithChild) {
                    composerImpl.Z(-999455908);
                    TitleWithChildModel titleWithChild = (TitleWithChildModel) item;
                    // f(callback) is checked before O is read. If it returns true, the stored
                    // object is not reused, and a new h1.w0_2 tagged 1 wraps the current callback.
                    boolean callbackChanged = composerImpl.f(callback);
                    Object action = composerImpl.O();
                    if (callbackChanged || action == empty) {
                        action = new h1.w0_2(callback, 1);
                        composerImpl.k0(action);
                    }
                    DeliveryScreens.showTitleWithChild(titleWithChild, (Function1) action, composerImpl, 0);
                    composerImpl.p(false);
                } else if (item instanceof TitleModel) {
                    composerImpl.Z(-998954669);
                    DeliveryScreens.showTitle((TitleModel) item, composerImpl, 0);
                    composerImpl.p(false);
                } else if (item instanceof ActionRowModel) {
                    composerImpl.Z(-998812286);
                    ActionRowModel actionRow = (ActionRowModel) item;
                    boolean callbackChanged = composerImpl.f(callback);
                    Object action = composerImpl.O();
                    if (callbackChanged || action == empty) {
                        // Same pattern as the title-with-child branch but with tag 4. The two
                        // h1.w0_2 objects wrap the same callback and differ only in the tag.
                        action = new h1.w0_2(callback, 4);
                        composerImpl.k0(action);
                    }
                    DeliveryScreens.showActionRow(actionRow, (Function1) action, composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    boolean isInfoWithTitle = item instanceof InfoWithTitleModel;
                    t2_2 state = orderDetailDataState;
                    if (isInfoWithTitle) {
                        composerImpl.Z(-998495466);
                        // The order id is read from the state on every pass through this branch
                        // and is not captured once. A new value reaches the second handler through
                        // the e(orderId) check below.
                        long orderId = ((OrderDetailData) state.getValue()).orderId;
                        // Context comes from the composition local, not from a field. Only the
                        // second handler captures it, so only that one depends on h(context).
                        Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
                        InfoWithTitleModel infoWithTitle = (InfoWithTitleModel) item;
                        boolean callbackChanged = composerImpl.f(callback);
                        Object action = composerImpl.O();
                        if (callbackChanged || action == empty) {
                            action = new ActionCallback(callback, 6);
                            composerImpl.k0(action);
                        }
                        kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) action;
                        // Non-short-circuit | makes all four checks (f, h, e and f again) run on
                        // every pass, even when an earlier one already returned true. Switching to
                        // || would skip the later calls in that case.
                        boolean inputsChanged = composerImpl.f(callback) | composerImpl.h(context) | composerImpl.e(orderId) | composerImpl.f(state);
                        Object secondAction = composerImpl.O();
                        if (inputsChanged || secondAction == empty) {
                            t2_2 dataState = orderDetailDataState;
                            Function1 actionCallback = this.callback;
                            // Captures callback, context, orderId and the state object with tag 0;
                            // the delivery-date branch builds the same class with tag 1.
                            ContextActionCallback contextAction = new ContextActionCallback(actionCallback, context, orderId, dataState, 0);
                            composerImpl.k0(contextAction);
                            secondAction = contextAction;
                        }
                        // The first handler depends only on callback, while the second depends on
                        // all four checked inputs. A new orderId therefore rebuilds only the
                        // second.
                        DeliveryScreens.showInfoWithTitle(infoWithTitle, firstAction, (kotlin.jvm.functions.Function0) secondAction, composerImpl, 0);
                        composerImpl.p(false);
                    } else if (item instanceof DeliveryDateModel) {
                        composerImpl.Z(-997430244);
                        // Needs the same inputs as the info-with-title branch. If getValue() ever
                        // returns a type other than OrderDetailData, both branches fail alike at
                        // this cast.
                        long orderId = ((OrderDetailData) state.getValue()).orderId;
                        Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
                        DeliveryDateModel deliveryDate = (DeliveryDateModel) item;
                        boolean callbackChanged = composerImpl.f(callback);
                        Object action = composerImpl.O();
                        if (callbackChanged || action == empty) {
                            // ActionCallback tags 6, 7 and 8 belong to the info-with-title,
                            // delivery-date and order-price branches. The constructor arguments of
                            // those three differ only in the tag.
                            action = new ActionCallback(callback, 7);
                            composerImpl.k0(action);
                        }
                        kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) action;
                        boolean inputsChanged = composerImpl.f(callback) | composerImpl.h(context) | composerImpl.e(orderId) | composerImpl.f(state);
                        Object secondAction = composerImpl.O();
                        if (inputsChanged || secondAction == empty) {
                            t2_2 dataState = orderDetailDataState;
                            Function1 actionCallback = this.callback;
                            ContextActionCallback contextAction = new ContextActionCallback(actionCallback, context, orderId, dataState, 1);
                            composerImpl.k0(contextAction);
                            secondAction = contextAction;
                        }
                        DeliveryScreens.showDeliveryDate(deliveryDate, firstAction, (kotlin.jvm.functions.Function0) secondAction, composerImpl, 0);
                        composerImpl.p(false);
                    } else if (item instanceof OrderPriceModel) {
                        composerImpl.Z(-996409011);
                        OrderPriceModel orderPrice = (OrderPriceModel) item;
                        boolean callbackChanged = composerImpl.f(callback);
                        Object action = composerImpl.O();
                        if (callbackChanged || action == empty) {
                            action = new ActionCallback(callback, 8);
                            composerImpl.k0(action);
                        }
                        // Order price takes a single handler that depends only on callback.
                        DeliveryScreens.showOrderPrice(orderPrice, (kotlin.jvm.functions.Function0) action, composerImpl, 0);
                        composerImpl.p(false);
                    } else if (item instanceof InfoModelWithButton) {
                        composerImpl.Z(-996143682);
                        // Context is read ahead of the callback check, although only the second
                        // handler uses it.
                        Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
                        InfoModelWithButton infoWithButton = (InfoModelWithButton) item;
                        boolean callbackChanged = composerImpl.f(callback);
                        Object action = composerImpl.O();
                        if (callbackChanged || action == empty) {
                            action = new ActionCallback(callback, 9);
                            composerImpl.k0(action);
                        }
                        kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) action;
                        boolean contextChanged = composerImpl.h(context);
                        // The second handler also captures the model, so h(item) is checked. A
                        // different InfoModelWithButton at this position rebuilds the
                        // ContextItemAction even when callback and context are unchanged. Its
                        // arguments are passed as context, item, callback with tag 10, whereas the
                        // banner-image branch passes callback, context, item with tag 9.
                        boolean inputsChanged = composerImpl.h(item) | contextChanged | composerImpl.f(callback);
                        Object secondAction = composerImpl.O();
                        if (inputsChanged || secondAction == empty) {
                            secondAction = new ContextItemAction(context, infoWithButton, callback, 10);
                            composerImpl.k0(secondAction);
                        }
                        DeliveryScreens.showInfoWithButton(infoWithButton, firstAction, (kotlin.jvm.functions.Function0) secondAction, composerImpl, 0);
                        composerImpl.p(false);
                    } else if (item instanceof MoreInfo) {
                        composerImpl.Z(-995459450);
                        // Column node wrapping the item content
                        f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                        // Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32)).
                        // The result is handed to h1.j.p with w2.g_2.g.
                        int compoundKeyHash = Long.hashCode(composerImpl.T);
                        h1.h1_2 localMap = composerImpl.l();
                        w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                        w2.f_2 nodeFactory = w2.g_2.b;
                        composerImpl.d0();
                        // Exactly one of k(nodeFactory) and n0() runs, depending on S. In every
                        // branch that uses this sequence, the five h1.j calls come after that
                        // choice.
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        // The same five calls appear in the same order in each such branch:
                        // measure policy, local map, key hash, h1.j.s, then the modifier from
                        // w1.a_2.c.
                        h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                        h1.j.v(composerImpl, localMap, w2.g_2.e);
                        h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                        h1.j.s(composerImpl, w2.g_2.h);
                        h1.j.v(composerImpl, materialized, w2.g_2.d);
                        DeliveryScreens.showMoreInfo((MoreInfo) item, composerImpl, 0);
                        // p(true) comes before p(false) in every branch that called d0; branches
                        // without d0 end with p(false) alone.
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (item instanceof CourierInfoModel) {
                        composerImpl.Z(-995229647);
                        f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                        int compoundKeyHash = Long.hashCode(composerImpl.T);
                        h1.h1_2 localMap = composerImpl.l();
                        w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                        w2.f_2 nodeFactory = w2.g_2.b;
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                        h1.j.v(composerImpl, localMap, w2.g_2.e);
                        h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                        h1.j.s(composerImpl, w2.g_2.h);
                        h1.j.v(composerImpl, materialized, w2.g_2.d);
                        // A fixed a2_2.d of 18 precedes the courier card. The department, embed,
                        // banner-image, passport, pin-code and pincode-info branches use the same
                        // 18 before their content.
                        f0.c_2.f(composerImpl, a2_2.d(modifier, 18));
                        CourierInfoModel courierInfo = (CourierInfoModel) item;
                        boolean callbackChanged = composerImpl.f(callback);
                        Object action = composerImpl.O();
                        if (callbackChanged || action == empty) {
                            action = new ActionCallback(callback, 0);
                            composerImpl.k0(action);
                        }
                        kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) action;
                        // f(callback) is called again even though it was checked just above,
                        // because each handler runs its own check.
                        boolean callbackChangedAgain = composerImpl.f(callback);
                        boolean inputsChanged = composerImpl.h(item) | callbackChangedAgain;
                        Object secondAction = composerImpl.O();
                        // PairCallback tagged 25 holds the model as well as callback. A different
                        // CourierInfoModel (h(item) true) rebuilds it, while the first handler
                        // stays as long as callback is unchanged.
                        if (inputsChanged || secondAction == empty) {
                            secondAction = new PairCallback(25, callback, courierInfo);
                            composerImpl.k0(secondAction);
                        }
                        DeliveryScreens.showCourierInfo(courierInfo, firstAction, (kotlin.jvm.functions.Function0) secondAction, composerImpl, 0);
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (item instanceof DepartmentInfoModel) {
                        composerImpl.Z(-994456135);
                        f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                        int compoundKeyHash = Long.hashCode(composerImpl.T);
                        h1.h1_2 localMap = composerImpl.l();
                        w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                        w2.f_2 nodeFactory = w2.g_2.b;
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                        h1.j.v(composerImpl, localMap, w2.g_2.e);
                        h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                        h1.j.s(composerImpl, w2.g_2.h);
                        h1.j.v(composerImpl, materialized, w2.g_2.d);
                        // One padding value feeds both the leading a2_2.d element and f0.c_2.w, so
                        // changing it moves both together.
                        float padding = 18;
                        f0.c_2.f(composerImpl, a2_2.d(modifier, padding));
                        w1.p_2 paddedModifier = f0.c_2.w(modifier, padding, 0.0F, 2);
                        DepartmentInfoModel departmentInfo = (DepartmentInfoModel) item;
                        boolean callbackChanged = composerImpl.f(callback);
                        Object action = composerImpl.O();
                        if (callbackChanged || action == empty) {
                            action = new ActionCallback(callback, 1);
                            composerImpl.k0(action);
                        }
                        // Unlike most DeliveryScreens calls here, this one receives a modifier
                        // argument, and its last integer is 6 rather than 0.
                        DeliveryScreens.showDepartmentInfo(paddedModifier, departmentInfo, (kotlin.jvm.functions.Function0) action, composerImpl, 6);
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (item instanceof CourierEmbedModel) {
                        composerImpl.Z(-993725496);
                        f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                        int compoundKeyHash = Long.hashCode(composerImpl.T);
                        h1.h1_2 localMap = composerImpl.l();
                        w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                        w2.f_2 nodeFactory = w2.g_2.b;
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                        h1.j.v(composerImpl, localMap, w2.g_2.e);
                        h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                        h1.j.s(composerImpl, w2.g_2.h);
                        h1.j.v(composerImpl, materialized, w2.g_2.d);
                        float padding = 18;
                        f0.c_2.f(composerImpl, a2_2.d(modifier, padding));
                        // Adds .e(a2_2.a) on top of the padded modifier, as the spacer and banner
                        // branches also do.
                        w1.p_2 paddedModifier = f0.c_2.w(modifier, padding, 0.0F, 2).e(a2_2.a);
                        // NoOpAction.COURIER_VIEW is passed to k0 only when the read returns the
                        // h1.n_2.a object. No input is checked, so this code never replaces it
                        // once it is stored.
                        Object factory = composerImpl.O();
                        if (factory == empty) {
                            factory = NoOpAction.COURIER_VIEW;
                            composerImpl.k0(factory);
                        }
                        Function1 viewFactory = (Function1) factory;
                        boolean callbackChanged = composerImpl.f(callback);
                        Object update = composerImpl.O();
                        if (callbackChanged || update == empty) {
                            // The update handler, h1.w0_2 tagged 3, is the only callback-dependent
                            // part of this branch and is rebuilt when f(callback) returns true.
                            update = new h1.w0_2(callback, 3);
                            composerImpl.k0(update);
                        }
                        x3.j.a(viewFactory, paddedModifier, (Function1) update, composerImpl, 54, 0);
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (item instanceof JalleRaModel) {
                        composerImpl.Z(-992250423);
                        // The local is kept in a variable because it is read twice: here for the
                        // click handler, and again for the image request.
                        u2_2 localContext = AndroidCompositionLocals_androidKt.getLocalContext();
                        Context context = (Context) composerImpl.j(localContext);
                        f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                        int compoundKeyHash = Long.hashCode(composerImpl.T);
                        h1.h1_2 localMap = composerImpl.l();
                        w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                        w2.f_2 nodeFactory = w2.g_2.b;
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                        h1.j.v(composerImpl, localMap, w2.g_2.e);
                        h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                        h1.j.s(composerImpl, w2.g_2.h);
                        h1.j.v(composerImpl, materialized, w2.g_2.d);
                        float padding = 18;
                        f0.c_2.f(composerImpl, a2_2.d(modifier, padding));
                        // The banner area is built from an a2_2.d of 80, the shared padding
                        // through f0.c_2.w, .e(a2_2.a), and a2.g_2.b with l0.f_2.a(9). It is made
                        // clickable below.
                        w1.p_2 bannerModifier = a2.g_2.b(f0.c_2.w(a2_2.d(modifier, 80), padding, 0.0F, 2).e(a2_2.a), l0.f_2.a(9));
                        // All three checks run on every pass because of |. A change in callback,
                        // context or the model rebuilds the ContextItemAction tagged 9.
                        boolean inputsChanged = composerImpl.f(callback) | composerImpl.h(context) | composerImpl.h(item);
                        Object action = composerImpl.O();
                        if (inputsChanged || action == empty) {
                            JalleRaModel jalleRa = (JalleRaModel) item;
                            action = new ContextItemAction(callback, context, jalleRa, 9);
                            composerImpl.k0(action);
                        }
                        // The click handler goes into the modifier that MessageBuilder.show
                        // receives, not into a DeliveryScreens call.
                        w1.p_2 clickableModifier = ModifierExtensions.clickable(bannerModifier, (kotlin.jvm.functions.Function0) action, composerImpl);
                        Context imageContext = (Context) composerImpl.j(localContext);
                        // A new i9.d_2 is created on every pass, unlike the handlers. Only its
                        // field c is set, to the model's banner image, before a() produces the
                        // value passed to MessageBuilder.show.
                        i9.d_2 requestBuilder = new i9.d_2(imageContext);
                        requestBuilder.c = ((JalleRaModel) item).banner.image;
                        MessageBuilder.show(requestBuilder.a(), clickableModifier, composerImpl);
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (item instanceof PassportModel) {
                        composerImpl.Z(-988435563);
                        f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                        int compoundKeyHash = Long.hashCode(composerImpl.T);
                        h1.h1_2 localMap = composerImpl.l();
                        w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                        w2.f_2 nodeFactory = w2.g_2.b;
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                        h1.j.v(composerImpl, localMap, w2.g_2.e);
                        h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                        h1.j.s(composerImpl, w2.g_2.h);
                        h1.j.v(composerImpl, materialized, w2.g_2.d);
                        float padding = 18;
                        f0.c_2.f(composerImpl, a2_2.d(modifier, padding));
                        // The ContextAction tagged 21 depends only on context, so a change of
                        // callback does not rebuild it, and the passport handler never holds
                        // callback.
                        Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
                        w1.p_2 paddedModifier = f0.c_2.w(modifier, padding, 0.0F, 2);
                        String text = ((PassportModel) item).text;
                        boolean contextChanged = composerImpl.h(context);
                        Object action = composerImpl.O();
                        if (contextChanged || action == empty) {
                            action = new ContextAction(context, 21);
                            composerImpl.k0(action);
                        }
                        DeliveryScreens.showPassport(paddedModifier, text, (kotlin.jvm.functions.Function0) action, composerImpl, 6, 0);
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (item instanceof PinCodeModel) {
                        composerImpl.Z(-986947439);
                        f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                        int compoundKeyHash = Long.hashCode(composerImpl.T);
                        h1.h1_2 localMap = composerImpl.l();
                        w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                        w2.f_2 nodeFactory = w2.g_2.b;
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                        h1.j.v(composerImpl, localMap, w2.g_2.e);
                        h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                        h1.j.s(composerImpl, w2.g_2.h);
                        h1.j.v(composerImpl, materialized, w2.g_2.d);
                        f0.c_2.f(composerImpl, a2_2.d(modifier, 18));
                        // The pin-code branch builds no handler and passes only the model's code
                        // field.
                        DeliveryScreens.showPinCode(((PinCodeModel) item).code, composerImpl, 0);
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (item instanceof PincodeInfoModel) {
                        composerImpl.Z(-986636664);
                        f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                        int compoundKeyHash = Long.hashCode(composerImpl.T);
                        h1.h1_2 localMap = composerImpl.l();
                        w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                        w2.f_2 nodeFactory = w2.g_2.b;
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                        h1.j.v(composerImpl, localMap, w2.g_2.e);
                        h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                        h1.j.s(composerImpl, w2.g_2.h);
                        h1.j.v(composerImpl, materialized, w2.g_2.d);
                        f0.c_2.f(composerImpl, a2_2.d(modifier, 18));
                        FragmentManager manager = fragmentManager;
                        // h(manager) and f(state) are both evaluated because of |. Either
                        // returning true rebuilds the PairCallback tagged 26, which holds the
                        // manager and the state in that order.
                        boolean inputsChanged = composerImpl.h(manager) | composerImpl.f(state);
                        Object action = composerImpl.O();
                        if (inputsChanged || action == empty) {
                            action = new PairCallback(26, manager, state);
                            composerImpl.k0(action);
                        }
                        DeliveryScreens.showPincodeInfo((kotlin.jvm.functions.Function0) action, composerImpl, 0);
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (item instanceof ActionButtonModel) {
                        composerImpl.Z(-985776941);
                        f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                        int compoundKeyHash = Long.hashCode(composerImpl.T);
                        h1.h1_2 localMap = composerImpl.l();
                        w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                        w2.f_2 nodeFactory = w2.g_2.b;
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                        h1.j.v(composerImpl, localMap, w2.g_2.e);
                        h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                        h1.j.s(composerImpl, w2.g_2.h);
                        h1.j.v(composerImpl, materialized, w2.g_2.d);
                        // ActionCallback tagged 3 depends only on callback. This branch has no
                        // leading 18 element, unlike the pin-code branches before it.
                        boolean callbackChanged = composerImpl.f(callback);
                        Object action = composerImpl.O();
                        if (callbackChanged || action == empty) {
                            action = new ActionCallback(callback, 3);
                            composerImpl.k0(action);
                        }
                        DeliveryScreens.showActionButton((kotlin.jvm.functions.Function0) action, composerImpl, 0);
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (item instanceof StateActionModel) {
                        composerImpl.Z(-985456835);
                        f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                        int compoundKeyHash = Long.hashCode(composerImpl.T);
                        h1.h1_2 localMap = composerImpl.l();
                        w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                        w2.f_2 nodeFactory = w2.g_2.b;
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                        h1.j.v(composerImpl, localMap, w2.g_2.e);
                        h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                        h1.j.s(composerImpl, w2.g_2.h);
                        h1.j.v(composerImpl, materialized, w2.g_2.d);
                        // PairCallback tagged 27 holds callback and the state object, and both
                        // checks run on every pass.
                        boolean inputsChanged = composerImpl.f(callback) | composerImpl.f(state);
                        Object action = composerImpl.O();
                        if (inputsChanged || action == empty) {
                            action = new PairCallback(27, callback, state);
                            composerImpl.k0(action);
                        }
                        DeliveryScreens.showStateAction((kotlin.jvm.functions.Function0) action, composerImpl, 0);
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (item instanceof YandexBannerModel) {
                        composerImpl.Z(-985089888);
                        // The banner gets no node of its own. It applies f0.c_2.w with 18 directly
                        // and adds .e(a2_2.a).
                        w1.p_2 paddedModifier = f0.c_2.w(modifier, 18, 0.0F, 2).e(a2_2.a);
                        // Three fixed NoOpAction values are read and stored one after another:
                        // view factory, reset, release. None depends on an input, so this code
                        // passes each to k0 only when its read returns the h1.n_2.a object.
                        Object factory = composerImpl.O();
                        if (factory == empty) {
                            factory = NoOpAction.BANNER_VIEW;
                            composerImpl.k0(factory);
                        }
                        Function1 viewFactory = (Function1) factory;
                        Object reset = composerImpl.O();
                        if (reset == empty) {
                            reset = NoOpAction.BANNER_RESET;
                            composerImpl.k0(reset);
                        }
                        Function1 onReset = (Function1) reset;
                        Object release = composerImpl.O();
                        if (release == empty) {
                            release = NoOpAction.BANNER_RELEASE;
                            composerImpl.k0(release);
                        }
                        Function1 onRelease = (Function1) release;
                        boolean itemChanged = composerImpl.h(item);
                        Object update = composerImpl.O();
                        // Only the update handler depends on input: an ItemListener tagged 5 over
                        // the banner model, rebuilt when h(item) returns true.
                        if (itemChanged || update == empty) {
                            YandexBannerModel banner = (YandexBannerModel) item;
                            update = new ItemListener(banner, 5);
                            composerImpl.k0(update);
                        }
                        x3.j.b(viewFactory, paddedModifier, onReset, onRelease, (Function1) update, composerImpl, 3510, 0);
                        composerImpl.p(false);
                    } else if (item instanceof BulletModel) {
                        composerImpl.Z(-984174365);
                        BulletModel bullet = (BulletModel) item;
                        // PairCallback tagged 28 holds bullet first and callback second, the
                        // reverse of the courier-info order. A change in either input rebuilds it.
                        boolean inputsChanged = composerImpl.h(item) | composerImpl.f(callback);
                        Object action = composerImpl.O();
                        if (inputsChanged || action == empty) {
                            action = new PairCallback(28, bullet, callback);
                            composerImpl.k0(action);
                        }
                        DeliveryScreens.showBullet(bullet, (kotlin.jvm.functions.Function0) action, composerImpl, 0);
                        composerImpl.p(false);
                    } else if (item instanceof ReturnStatusModel) {
                        composerImpl.Z(-983486909);
                        ReturnStatusModel returnStatus = (ReturnStatusModel) item;
                        boolean callbackChanged = composerImpl.f(callback);
                        Object action = composerImpl.O();
                        if (callbackChanged || action == empty) {
                            action = new ActionCallback(callback, 4);
                            composerImpl.k0(action);
                        }
                        kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) action;
                        // ActionCallback tags 4 and 5 both capture only callback. Each is rebuilt
                        // when its own f(callback) call returns true.
                        boolean callbackChangedAgain = composerImpl.f(callback);
                        Object secondAction = composerImpl.O();
                        if (callbackChangedAgain || secondAction == empty) {
                            secondAction = new ActionCallback(callback, 5);
                            composerImpl.k0(secondAction);
                        }
                        ReturnOrderContent.ReturnOrderRoot(returnStatus, firstAction, (kotlin.jvm.functions.Function0) secondAction, composerImpl, 0);
                        composerImpl.p(false);
                    } else if (item instanceof CourierRatingModel) {
                        composerImpl.Z(-982917067);
                        Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
                        CourierRatingModel courierRating = (CourierRatingModel) item;
                        boolean callbackChanged = composerImpl.f(callback);
                        Object action = composerImpl.O();
                        if (callbackChanged || action == empty) {
                            action = new h1.w0_2(callback, 5);
                            composerImpl.k0(action);
                        }
                        // CourierRatingSection receives two Function1 handlers: h1.w0_2 tagged 5
                        // over callback, and ContextHandler tagged 5 over context and callback,
                        // which also depends on h(context).
                        Function1 firstAction = (Function1) action;
                        boolean inputsChanged = composerImpl.h(context) | composerImpl.f(callback);
                        Object secondAction = composerImpl.O();
                        if (inputsChanged || secondAction == empty) {
                            secondAction = new ContextHandler(5, context, callback);
                            composerImpl.k0(secondAction);
                        }
                        CourierRatingSection.show(courierRating, firstAction, (Function1) secondAction, composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        // AlertModel is the last type tested, so any model that passes an earlier
                        // test never reaches this branch.
                        if (item instanceof AlertModel) {
                            composerImpl.Z(-982181375);
                            f0.w_2 measurePolicy = f0.u_2.a(f0.i_2.b, start, composerImpl, 0);
                            int compoundKeyHash = Long.hashCode(composerImpl.T);
                            h1.h1_2 localMap = composerImpl.l();
                            w1.p_2 materialized = w1.a_2.c(composerImpl, modifier);
                            w2.f_2 nodeFactory = w2.g_2.b;
                            composerImpl.d0();
                            if (composerImpl.S) {
                                composerImpl.k(nodeFactory);
                            } else {
                                composerImpl.n0();
                            }
                            h1.j.v(composerImpl, measurePolicy, w2.g_2.f);
                            h1.j.v(composerImpl, localMap, w2.g_2.e);
                            h1.j.p(composerImpl, compoundKeyHash, w2.g_2.g);
                            h1.j.s(composerImpl, w2.g_2.h);
                            h1.j.v(composerImpl, materialized, w2.g_2.d);
                            // The background modifier comes from the LocalColors background and is
                            // built first, then f0.c_2.w adds the padding around it. The same
                            // color is read again for the trailing m1_2.b call.
                            w1.p_2 backgroundModifier = a0.u_2.e(modifier, ((AppColors) composerImpl.j(AppThemeLocals.LocalColors)).background, d2.b0_2.b);
                            float padding = 18;
                            w1.p_2 paddedModifier = f0.c_2.w(backgroundModifier, padding, 0.0F, 2);
                            // Builds an annotated string holding the alert text
                            StringBuilder builder = new StringBuilder(16);
                            new ArrayList<>();
                            ArrayList styles = new ArrayList<>();
                            new ArrayList<>();
                            // Each range is computed from builder.length(), so the text has to be
                            // appended before the loop runs. Appending later would leave the
                            // ranges short of the text.
                            builder.append(((AlertModel) item).text);
                            String text = builder.toString();
                            int size = styles.size();
                            ArrayList ranges = new ArrayList<>(size);
                            int count = styles.size();
                            for (int i = 0; i < count; i++) {
                                ranges.add(((h3.c_2) styles.get(i)).a(builder.length()));
                            }
                            h3.g_2 annotatedText = new h3.g_2(text, ranges);
                            // EmptyClickAction.INSTANCE captures nothing, so no input check
                            // applies. It is passed to k0 only when the read returns the h1.n_2.a
                            // object.
                            Object action = composerImpl.O();
                            if (action == empty) {
                                action = EmptyClickAction.INSTANCE;
                                composerImpl.k0(action);
                            }
                            DeliveryScreens.showAlertText(paddedModifier, annotatedText, (kotlin.jvm.functions.Function0) action, composerImpl, 384);
                            // The trailing m1_2.b call reuses the same 18 padding and background
                            // color after the text. p(true) then closes the node before the shared
                            // p(false) below.
                            m1_2.b(null, padding, ((AppColors) composerImpl.j(AppThemeLocals.LocalColors)).background, composerImpl, 48);
                            composerImpl.p(true);
                        } else {
                            // Fallback for any ListItem type that matches none of the tests. Only
                            // this Z and the p(false) below run, so nothing is drawn at this
                            // position.
                            composerImpl.Z(-1010947577);
                        }
                        composerImpl.p(false);
                    }
                }
            }
            // Closes the outer Z issued before dispatch. Every branch has already closed its own Z
            // by this point.
            composerImpl.p(false);
        } else {
            // Reached when R returns false, for example with dirty equal to 146. The list is never
            // read on this path, so an out-of-range index raises no exception here.
            composerImpl.U();
        }
        // Returned on both paths; g produces no other value.
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that turns the view model's current orders into the list shown on screen and
 * returns a new OrdersState. It converts the orders to items, optionally puts a cached-cards item
 * first and an all-loaded footer last. It then copies the previous state with those items, an
 * optional empty message and a flag for further loading. It never suspends: invokeSuspend returns
 * the new state directly, and create copies all flags into a fresh instance holding the incoming
 * state.
 */
package orders.list;

import kotlin.coroutines.Continuation;
import app.ui.LazyInitializer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import m20.CachedCardsItem;
import kotlin.Unit;
import orders.OrdersAllLoadedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BuildListCoroutine extends SuspendLambda implements Function2 {
    /**
     * Previous OrdersState stored by create; invokeSuspend casts it back.
     */
    public Object state;
    public final boolean compact;
    public final boolean hasFooter;
    public final boolean prependInfo;
    public final OrdersListViewModel store;
    public final boolean showTotal;

    public BuildListCoroutine(OrdersListViewModel store, boolean hasFooter, boolean prependInfo, boolean showTotal, boolean compact, Continuation continuation) {
        this.store = store;
        this.hasFooter = hasFooter;
        this.prependInfo = prependInfo;
        this.showTotal = showTotal;
        this.compact = compact;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        boolean showTotal = this.showTotal;
        boolean compact = this.compact;
        BuildListCoroutine buildListCoroutine = new BuildListCoroutine(store, hasFooter, prependInfo, showTotal, compact, continuation);
        buildListCoroutine.state = value;
        return buildListCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call runs on a new instance, so this instance's state field is left unchanged.
        return ((BuildListCoroutine) create((OrdersState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        OrdersState prevState = (OrdersState) this.state;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        OrdersListViewModel store = this.store;
        List orders = store.orders;
        // Lazy, so the footer item is created only when one of the branches below appends it.
        kotlin.Lazy footerItem = kotlin.LazyKt.lazy(new LazyInitializer(3));
        List items = store.toListItems(orders);
        boolean hasFooter = this.hasFooter;
        if (this.prependInfo) {
            // Rebuild the list with the cached cards header in front
            ArrayList rebuilt = new ArrayList<>();
            // With no cached cards the header is skipped, and the list starts with the order
            // items.
            if (!((Collection) store.cachedCards).isEmpty()) {
                rebuilt.add(new CachedCardsItem(store.cachedCards));
            }
            rebuilt.addAll((Collection) items);
            // Here the footer also needs at least one order; with hasFooter true and no orders, no
            // footer is added.
            if (hasFooter && !((Collection) orders).isEmpty()) {
                rebuilt.add((OrdersAllLoadedItem) footerItem.getValue());
            }
            items = rebuilt;
        } else if (hasFooter) {
            // Copied before adding, so the list returned by toListItems is not changed.
            ArrayList withFooter = new ArrayList((Collection) items);
            items = withFooter;
            withFooter.add((OrdersAllLoadedItem) footerItem.getValue());
        }
        boolean compact = this.compact;
        boolean showTotal = this.showTotal;
        // The empty message is built only when showTotal is set. The last boolean is true only if
        // showTotal is set, compact is not, search is inactive and not all orders are loaded; for
        // example, showTotal true, compact false, no active search and allLoaded false give true.
        return OrdersState.copy(prevState, items, null, showTotal ? store.buildEmptyMessage(compact) : null, false, false, false, false,
                showTotal && !compact && !store.searchState.isActive() && !store.allLoaded, null, 378);
    }
}

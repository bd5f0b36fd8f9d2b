package app.orders2;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;
import app.state.AnalyticsService;
import app.state.LoadingDialogState;

import io.reactivex.rxjava3.exceptions.Exceptions;

import app.rx.ApplySchedulersKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.device.SchedulersKt;

import app.main.CacheHolder;

import app.orders.OrderSearchUseCase;
import app.orders.OrdersListStore;
import app.orders.RefreshAction;

import app.presentation.BaseViewModel;

import app.auth.AuthTokenStore;

import disposables.DisposableSlot;

import errorlogging.LoggingErrorConsumer;

import filters.OrdersFilter;

import app.logging.Logger2;

import notifications.NotificationService;

import observers.ActionObserver;

import app.ui2.PreferenceProperty;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import session.logout.SessionManager;

import spans.SpanHolder;

import java.util.concurrent.TimeUnit;

import ru.lanlalix.domain.entity.order.list.OrdersTab;

/**
 * Orders screen view model. It holds the selected tab, the filter and one pending analytics event,
 * and it owns the refresh timer.
 */
public final class OrdersViewModel extends BaseViewModel {
    public final CacheHolder counter;
    public final AnalyticsService eventBus;
    public final NotificationService filterSource;
    public LoadingDialogState pendingEvent;
    public final SessionManager navigator;
    public final OrdersListStore orderRepository;
    public final AuthTokenStore ordersSource;
    public OrdersFilter state2;
    public OrdersTab tab;
    /** The container's search as last set (MyOrdersClickHandler): a back press closes an open one first. */
    public MyOrdersViewState searchState = new MyOrdersViewState("", false);

    public OrdersViewModel(OrdersListStore ordersListStore, SchedulersKt schedulersKt, AuthTokenStore authTokenStore, OrderSearchUseCase orderSearchUseCase, AnalyticsService analyticsService, NotificationService notificationService, CacheHolder cacheHolder, SessionManager sessionManager) {
        // The initial screen state is passed to the base class before any field below is assigned.
        super(new ViewState(null, "", "", false));

        this.orderRepository = ordersListStore;
        this.ordersSource = authTokenStore;
        this.eventBus = analyticsService;
        this.filterSource = notificationService;
        this.counter = cacheHolder;
        this.navigator = sessionManager;
        // Until changed, the screen shows the delivery tab with the default filter.
        this.tab = OrdersTab.DELIVERY;
        this.state2 = OrdersFilter.DEFAULT;
        // First tick after 3 seconds, then every 3 seconds, on the computation scheduler. Each
        // tick is handled on the IO scheduler.
        Observable ticks = Observable.interval(3L, 3L, TimeUnit.SECONDS, Schedulers.computation()).observeOn(SchedulersKt.ioScheduler());

        RefreshAction refreshAction = new RefreshAction(orderSearchUseCase, 1);
        DisposableSlot slot = new DisposableSlot(0);
        // Subscribes the polling timer, reporting non-fatal failures before rethrowing them
        try {
            ticks.subscribe(new ActionObserver(slot, refreshAction));
        } catch (NullPointerException e) {
            // A NullPointerException propagates unchanged, without being reported to
            // RxJavaPlugins.
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown here, before any reporting.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            // Every other failure leaves as a NullPointerException with the original as its cause.
            // Callers catching another type will not see it.
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
        }
        // The slot is added only after subscribing succeeds. Clearing the disposables then stops
        // the timer.
        disposables.add(slot);

        // Subscription errors on the analytics stream are logged, not thrown.
        disposables.add(ApplySchedulersKt.applySchedulers(this.eventBus.getEditModeState(), schedulersKt).subscribe(new SpanHolder(this, 9), new LoggingErrorConsumer(Logger2.INSTANCE, 13)));
    }

    @Override
    public final void onInitialize() {
        OrdersProfile.loadProfile(this);
    }

    /**
     * Sends DISMISSED only when an event is pending. A second call in a row sends nothing.
     */
    public final void clearPendingEvent() {
        if (this.pendingEvent != null) {
            this.eventBus.getEvents().onNext(false);
        }
        this.pendingEvent = null;
    }

    /** True while the orders under the toolbar are scrolled off their top, so the toolbar is raised over them. */
    public final MutableLiveData<Boolean> scrollOrders = new MutableLiveData<>(false);

    /** True while the toolbar's search field is open. */
    public final MutableLiveData<Boolean> isSearchScreen = new MutableLiveData<>(false);

    /**
     * A back press on the orders screen: while a tab's cards are being picked, it ends the picking
     * and is handled (true); otherwise it is not (false) and goes on to leave the screen.
     */
    public final boolean onBackPressed() {
        if (this.pendingEvent != null) {
            clearPendingEvent();
            return true;
        }
        return false;
    }

    /**
     * The toolbar's right action. In action mode it is the action on the picked orders: the tab
     * that is picking is asked, over the container's bus, to move them to the archive or back from
     * it; the tabs then leave edit mode and load their orders again.
     */
    public final void onMapClicked() {
        if (this.pendingEvent != null) {
            this.eventBus.getArchiveRequests().onNext(this.pendingEvent.getKind());
        }
    }

    /** The search field's back arrow: the search closes. */
    public final void onQuitSearchClicked() {
        this.isSearchScreen.setValue(false);
    }

    /**
     * The toolbar's search text after it settles. The orders toolbar takes none: opening its
     * search leads to the search screen (see onSearchOpen), where the track number is typed.
     */
    public final void onSearchChange(String query) {
    }

    /** The search field opened (true: the container opens the search screen) or closed (false). */
    public final void onSearchOpen(boolean isOpen) {
        this.isSearchScreen.setValue(isOpen);
    }

    /** The toolbar's first icon: a selection in progress is dropped before anything opens over the list. */
    public final void onNotificationsClicked() {
        clearPendingEvent();
    }

    /** The screen's view is gone: a selection in progress ends with it, and so does the search. */
    public final void destroy() {
        clearPendingEvent();
        onQuitSearchClicked();
    }
}

package app.orders2;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsEvent;
import analytics.AnalyticsService;
import analytics.PendingAnalyticsEvent;

import io.reactivex.rxjava3.exceptions.Exceptions;

import app.coroutine3.CoroutineBody;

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

import logging.Logger2;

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
    public PendingAnalyticsEvent pendingEvent;
    public final SessionManager navigator;
    public final OrdersListStore orderRepository;
    public final AuthTokenStore ordersSource;
    public OrdersFilter state2;
    public OrdersTab tab;

    public OrdersViewModel(OrdersListStore ordersListStore, SchedulersKt schedulersKt, AuthTokenStore authTokenStore, OrderSearchUseCase orderSearchUseCase, AnalyticsService analyticsService, NotificationService notificationService, CacheHolder cacheHolder, SessionManager sessionManager) {
        // The initial screen state is passed to the base class before any field below is assigned.
        super(new OrdersScreenState(null, "", "", false));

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
        disposables.add(PreferenceProperty.applyMaybeSchedulers(this.eventBus.eventStream, schedulersKt).subscribe(new SpanHolder(this, 9), new LoggingErrorConsumer(Logger2.DEFAULT, 13)));
    }

    @Override
    public final void onInitialize() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBody(this, null, 5));
    }

    /**
     * Sends DISMISSED only when an event is pending. A second call in a row sends nothing.
     */
    public final void clearPendingEvent() {
        if (this.pendingEvent != null) {
            this.eventBus.eventSubject.onNext(AnalyticsEvent.DISMISSED);
        }
        this.pendingEvent = null;
    }
}

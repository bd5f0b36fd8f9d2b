/*
 * Drives the startup screen. The constructor subscribes SettingsTask kind 1 to the loader image
 * url, which falls back to the last stored url. It also sets up a 1500 ms stream that hands off to
 * SaveFeaturesTask kind 1, which calls checkVersion. checkVersion sets remote config defaults and
 * starts a fetch whose completion saves the feature flags through SaveFeaturesTask kind 0. It then
 * compares the remote app version with the installed one. A newer remote version sends
 * UpdateDialogAction and stops there; otherwise checkAuth routes to auth or launches a coroutine
 * and subscribes to the ticker's converter. Both subscriptions go into disposables.
 */
package app.rx;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.callbacks.StoreCallback;
import app.config.AppConfig;
import app.device.ConverterHolder;
import app.device.SchedulersKt;
import app.features.ResourceProvider;
import app.functions.ResolveUrlFunction;
import app.images.ImageUrlResolver;
import app.loader.LastLoaderUrlStore;
import app.loader.LoaderImageUrlMapper;
import app.logging.Logger;
import app.logging.Logger2;
import app.route.Route;
import app.presentation.BaseViewModel;
import app.presentation.MultiHandler;
import app.push.token.PushTokenRepository;
import app.tasks.TaskCompletionHandler;
import app.ui2.PreferenceProperty;
import app.version.OrderStatusSource;

import go.e0_2;
import go.k;
import go.x_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lanlalix.features.config.data.LoaderImageDto;

import session.logout.SessionManager;

import vn.m_2;

import xo.a0_2;

public final class SettingsViewModel extends BaseViewModel {
    public final SchedulersKt scheduler;
    /**
     * Its store is cast to LastLoaderUrlStore in both the constructor and checkVersion, so it must
     * hold that type or a ClassCastException follows.
     */
    public final OrderStatusSource versionProvider;
    /**
     * Holds the converter that checkAuth subscribes to on each call.
     */
    public final ConverterHolder ticker;
    public final PushTokenRepository tokenStore;
    /**
     * Its values receive one boolean per FeatureKey each time SaveFeaturesTask kind 0 runs.
     */
    public final ResourceProvider features;
    public final AppConfig config;
    public final SessionManager sessionStore;

    public SettingsViewModel(AppConfig appConfig, SessionManager sessionManager, SchedulersKt scheduler, PushTokenRepository pushTokenRepository, ConverterHolder ticker, OrderStatusSource versionProvider, ResourceProvider resourceProvider) {
        super(new SplashState(null));
        this.config = appConfig;
        this.sessionStore = sessionManager;
        this.scheduler = scheduler;
        this.tokenStore = pushTokenRepository;
        this.ticker = ticker;
        this.versionProvider = versionProvider;
        this.features = resourceProvider;
        // Load the loader image, falling back to the last stored url
        LastLoaderUrlStore loaderStore = (LastLoaderUrlStore) versionProvider.store;
        m_2<LoaderImageDto> loaderImage = loaderStore.loaderService.getLoaderImage();
        StoreCallback storeCallback = new StoreCallback(loaderStore, 16);
        ho.d_2 mapped = new ho.b_2(loaderImage, storeCallback, 2).a(LoaderImageUrlMapper.INSTANCE);
        // The stored url must be non-null; otherwise requireNonNull throws a NullPointerException
        // with "item is null" before anything is subscribed.
        String lastUrl = (String) loaderStore.lastUrl.getValue(loaderStore, LastLoaderUrlStore.delegatedProperties[0]);
        Objects.requireNonNull(lastUrl, "item is null");
        m_2 withFallback = new ho.f_2(mapped, null, lastUrl);
        ImageUrlResolver imageUrlResolver = versionProvider.imageUrlResolver;
        // Each url, the fallback included, passes through imageUrlResolver before the schedulers
        // are applied.
        m_2 scheduled = PreferenceProperty.applyObservableSchedulers(withFallback.a(new ResolveUrlFunction(imageUrlResolver, 10)), scheduler);
        SettingsTask settingsTask = new SettingsTask(this, 1);
        ErrorPolicy errorPolicy = ErrorPolicy.LOG_ERRORS_ALT;
        bo.c_2 observer = new bo.c_2(1, settingsTask, errorPolicy);
        scheduled.b(observer);
        // The observer is kept in disposables alongside the delayed version-check subscription.
        disposables.a(observer);
        // Start the version check after a short delay
        SaveFeaturesTask checkTask = new SaveFeaturesTask(this, 1);
        x_2 interval = vn.g_2.d(1500L, 1500L, TimeUnit.MILLISECONDS, qo.e_2.a);
        MultiHandler handler = new MultiHandler(checkTask, 27);
        k mappedInterval = new k(interval, handler, 0);
        bo.g_2 f = new e0_2(mappedInterval).f(ao.d_2.d, ao.d_2.e);
        disposables.a(f);
    }

    /**
     * An absent or empty USER_TOKEN (for example "") sends RouteAction(Route.AUTH); any other
     * token launches SettingsContinuation kind 0 in the view model scope. Either way it then
     * subscribes SettingsTask kind 0 to the ticker's converter, adding a new disposable on each
     * call.
     */
    public final void checkAuth() {
        String token = this.config.prefs.store.getString("USER_TOKEN", null);
        if (token != null && token.length() != 0) {
            es.e0_2.x(ViewModelKt.getViewModelScope(this), null, new SettingsContinuation(this, null, 0), 3);
        } else {
            sendEvent(new RouteAction(Route.AUTH));
        }
        ro.d_2 converter = this.ticker.converter;
        ErrorPolicy condition = ErrorPolicy.CONDITION;
        bo.g_2 f = PreferenceProperty.applyMaybeSchedulers(new k(converter, condition, 1), this.scheduler).f(new SettingsTask(this, 0), ErrorPolicy.ALWAYS_PASS);
        disposables.a(f);
    }

    /**
     * Order matters: defaults are set first, then the fetch is started with the flag saving
     * attached to its completion. The app version is then read at once from the config store,
     * without waiting for that fetch.
     */
    public final void checkVersion() {
        Object fallbackVersion = "";
        SaveFeaturesTask saveFeaturesTask = new SaveFeaturesTask(this, 0);
        OrderStatusSource orderStatusSource = this.versionProvider;
        LastLoaderUrlStore lastLoaderUrlStore = (LastLoaderUrlStore) orderStatusSource.store;
        bf.i_2 executor = bf.i_2.INSTANCE;
        jg.a_2 remoteConfig = lastLoaderUrlStore.api;
        // The defaults are the version "1.0.0" and the timeout 300. Each value becomes a String in
        // the loop below: 300 becomes "300", and byte arrays are decoded with the platform
        // charset.
        Pair[] pairArr = {new Pair("new_app_version_android", "1.0.0"), new Pair("order_detail_background_timeout", 300)};
        Map mapOf = a0_2.m(pairArr);
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) mapOf.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                hashMap.put((String) entry.getKey(), new String((byte[]) value));
            } else {
                hashMap.put((String) entry.getKey(), value.toString());
            }
        }
        // Apply the remote config defaults
        setDefaults: {
            kg.e_2 defaults;
            try {
                j7.a_2 builder = kg.e_2.c();
                builder.b = new JSONObject(hashMap);
                defaults = builder.a();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                com.bumptech.glide.d_2.f(null);
                break setDefaults;
            }
            remoteConfig.e.d(defaults).l(executor, new ht.a_2(19));
        }
        // Fetch and activate, then save the feature flags
        kg.h_2 fetchHandler = remoteConfig.f;
        // The stored minimum fetch interval in seconds, or the handler's static default when none
        // is stored, is passed to the fetch.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", kg.h_2.i);
        // The headers are copied, so adding the fetch-type header leaves the handler's own map
        // unchanged.
        HashMap headers = new HashMap<>(fetchHandler.h);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // On completion, TaskCompletionHandler kind 1 receives the store and saveFeaturesTask,
        // which writes the feature flags.
        fetchHandler.e.b().f(fetchHandler.c, new df.a_2(fetchHandler, minimumFetchInterval, headers)).l(executor, new ht.a_2(20)).b(new TaskCompletionHandler(1, lastLoaderUrlStore, saveFeaturesTask));
        LastLoaderUrlStore lastLoaderUrlStore2 = (LastLoaderUrlStore) orderStatusSource.store;
        Object newVersion;
        try {
            com.huawei.location.tiles.store.a_2 configValue = kk.f_2.c(lastLoaderUrlStore2.api, "new_app_version_android");
            if (configValue.b == 0) {
                newVersion = "";
            } else {
                newVersion = configValue.a;
            }
        } catch (Throwable e) {
            // A throw is kept as a value instead of escaping; any result of type wo.l_2 is swapped
            // below for the empty fallback.
            newVersion = dk.g_2.H(e);
        }
        ArrayList parseVersion = OrderStatusSource.parseVersion((String) (!(newVersion instanceof wo.l_2) ? newVersion : fallbackVersion));
        // The installed version comes from current.get(true) and is parsed the same way as the
        // remote one.
        ArrayList parseVersion2 = OrderStatusSource.parseVersion(orderStatusSource.current.get(true));
        Logger logger = Logger2.instance;
        StringBuilder sb = new StringBuilder("newAppVersion - ");
        sb.append(parseVersion);
        sb.append(", currentAppVersion - ");
        sb.append(parseVersion2);
        logger.log(sb.toString());
        // Compare major, minor and patch parts in order
        if (parseVersion.size() == 3 && parseVersion2.size() == 3) {
            int i = 0;
            while (true) {
                if (i >= 3) {
                    break;
                } else if (((Number) parseVersion.get(i)).intValue() < ((Number) parseVersion2.get(i)).intValue()) {
                    break;
                } else if (((Number) parseVersion.get(i)).intValue() > ((Number) parseVersion2.get(i)).intValue()) {
                    sendEvent(UpdateDialogAction.INSTANCE);
                    return;
                } else {
                    i++;
                }
            }
        }
        checkAuth();
    }
}

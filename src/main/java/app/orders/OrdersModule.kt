package app.orders

import app.orders2.OrdersViewModel
import app.state.AnalyticsService
import app.tiles.MapSource
import app.tiles.TileMapper
import app.tiles.TilesApi
import app.tiles.TilesRepository
import notifications.NotificationService
import orders.OrderCardMapper
import orders.list.OrdersListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import returns.ReturnStateHolder
import ru.lanlalix.features.order.tiles.TileActionFragment
import tileactions.TileActionViewModel
import promo.mapping2.PromoMapper
import promo.mapping.PromoMapper as PromoModelMapper
import promodata.PromoRepository
import promos.PromosApi
import app.synelix.action.SyneLixActionViewModel

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val ordersModule = module {
    // The bus between the orders container and its tabs: edit mode, the action on the picked
    // orders and its end.
    single { AnalyticsService() }
    // The seen order statuses, sent by the container's timer.
    single { OrderSearchUseCase(get()) }
    single { OrderCardMapper() }
    single { TileActionSource(get()) }
    // Order changes, after which every tab loads its orders again.
    single { ChangeOrderInteractor(get()) }
    // The tiles above each tab, and their cache for the app.
    single<TilesApi> { get<Retrofit>().create(TilesApi::class.java) }
    single { TileMapper(get()) }
    single { TilesRepository(get(), get()) }
    single { MapSource(get(), get()) }
    // The promo screen's promos (SyneLixActionFragment, opened from the notifications feed) and its
    // view model, from the root scope, where the screen's Koin viewModel() looks.
    single<PromosApi> { get<Retrofit>().create(PromosApi::class.java) }
    single { PromoRepository(get(), get()) }
    viewModel { SyneLixActionViewModel(get(), get(), get(), get(), get(), PromoModelMapper) }
    // The texts of the container's toolbar in action mode.
    single { NotificationService(get()) }
    // One list per tab: the fragment hands its tab as the parameter.
    viewModel { params ->
        OrdersListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), params.get(), get())
    }
    // A tile's screen: its view model, made for the tile the screen was opened with, in the
    // screen's own scope (TileActionFragment resolves it there through LazyInstanceFactory); the
    // promos' mapper and the return asked for from a return tile.
    single { PromoMapper(get()) }
    single { ReturnStateHolder() }
    scope<TileActionFragment> {
        viewModel { params -> TileActionViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }
    // The orders container: toolbar, search, selection and the seen-status timer.
    viewModel { OrdersViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}

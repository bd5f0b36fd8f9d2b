package app.delivery

import app.status.StatusCache
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import returnlist.ReturnOrderListViewModel
import retrofit2.Retrofit
import returnorder.repository.ReturnApi
import returnorder.repository.ReturnRepository

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build: the return flow's server interface and
 * repository (as the first commit's app/di/DefinitionFactory builds them), which the order detail
 * reads an order's return status from, the orders list's status cache and the return list's view
 * model.
 */
val deliveryModule = module {
    single<ReturnApi> { get<Retrofit>().create(ReturnApi::class.java) }
    single { ReturnRepository(get()) }
    single { StatusCache(get(), get()) }
    // The return list dialog's view model, over the dialog's arguments.
    viewModel { params -> ReturnOrderListViewModel(params.get()) }
}

package app.places

import address.mapping.AddressMapper
import api.HttpClientProvider
import n40.AddressEntityMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.AddressRepositoryImpl
import retrofit2.Retrofit
import ru.lanlalix.features.profile.address.presentation.my.MyAddressesViewModel

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val placesModule = module {
    // The profile's addresses: their mappers (DTO to Address, Address to the screen's row) and
    // the my-addresses screen's view model, which loads them from the profile and deletes them.
    factory { AddressMapper() }
    factory { AddressEntityMapper() }
    // The address API (suggestions, deletion) and its repository.
    single<HttpClientProvider> { get<Retrofit>().create(HttpClientProvider::class.java) }
    factory { AddressRepositoryImpl(get()) }
    viewModel { MyAddressesViewModel(get(), get(), get(), get(), get()) }
}

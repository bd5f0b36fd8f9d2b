package app.places

import address.input.ui.AddressPickerViewModel
import address.mapping.AddressMapper
import address.presentation.AddressFormViewModel
import addressform.FormAddAddressFragmentArgs
import api.HttpClientProvider
import android.content.Context
import android.location.LocationManager
import app.address.AddressInputRelay
import app.address.AddressStore
import app.address.AddressValidator
import app.address.form.AddressSaveViewModel
import app.map.address.AddressEditViewModel
import app.map.address.LastLocationProvider
import app.map.address.LocationInteractor
import app.resources.StringResourceProvider
import n40.AddressEntityMapper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.AddressRepositoryImpl
import resources.ResourceProvider
import retrofit2.Retrofit
import ru.lanlalix.features.profile.address.presentation.my.MyAddressesViewModel
import address.input.AddressFormViewModel as AddressFieldViewModel

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val placesModule = module {
    // The profile's addresses: their mappers (DTO to Address, Address to the screen's row) and
    // the my-addresses screen's view model, which loads them from the profile and deletes them.
    factory { AddressMapper() }
    factory { AddressEntityMapper() }
    // The address API (suggestions, saving, deletion) and its repository.
    single<HttpClientProvider> { get<Retrofit>().create(HttpClientProvider::class.java) }
    factory { AddressRepositoryImpl(get()) }
    viewModel { MyAddressesViewModel(get(), get(), get(), get(), get()) }
    // The address form: one relay carries the texts of its input screens to its list of inputs
    // and the list's inputs to the form, which saves them.
    single { AddressInputRelay(StringResourceProvider(androidContext())) }
    factory { AddressValidator(get()) }
    viewModel { params ->
        AddressFormViewModel(get(), get(), get(), get(), get(), get(), params.get<FormAddAddressFragmentArgs>().addressModel)
    }
    viewModel { params -> AddressSaveViewModel(get(), ResourceProvider(), get(), params.getOrNull()) }
    // The address field's screen (with the suggestions) and the plain fields' screen; the store
    // brings the field the address chosen on the form's map, whose view model is the last.
    single { AddressStore() }
    viewModel { AddressFieldViewModel(get(), get(), get(), get(), get()) }
    viewModel { AddressPickerViewModel(get(), get()) }
    viewModel {
        val locations = androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        AddressEditViewModel(get(), LocationInteractor(LastLocationProvider(locations)), get(), get(), androidContext().resources)
    }
}

package ru.lanlalix.features.profile.address.presentation.my

import address.mapping.AddressMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.StringResolver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import n40.AddressEntityMapper
import profile2.ProfileApi
import ru.lanlalix.recipient.R

/**
 * View model of the my-addresses screen ([MyAddressFragment]): loads the addresses saved in the
 * user's profile (GET v1/profile) when it is created and publishes them, as the screen's items,
 * in [state].
 */
class MyAddressesViewModel(
    private val profileApi: ProfileApi,
    private val addressMapper: AddressMapper,
    private val entityMapper: AddressEntityMapper,
    private val stringResolver: StringResolver,
) : ViewModel() {

    private val mutableState = MutableLiveData(MyAddressesState(emptyList(), isLoading = true, error = null))

    /** The screen's state: the addresses, the loading flag and the error of a failed load. */
    val state: LiveData<MyAddressesState> = mutableState

    init {
        viewModelScope.launch {
            mutableState.value = try {
                val addresses = profileApi.getProfile().addresses.orEmpty()
                    .map { entityMapper.toAddressModel(addressMapper.toAddress(it)) }
                MyAddressesState(addresses, isLoading = false, error = null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed load keeps the list empty and says why; a throwable without a
                // message shows the default error title.
                MyAddressesState(emptyList(), isLoading = false,
                    error = e.message ?: stringResolver.resolve(R.string.default_error_title))
            }
        }
    }
}

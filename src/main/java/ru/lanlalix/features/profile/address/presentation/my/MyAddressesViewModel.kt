package ru.lanlalix.features.profile.address.presentation.my

import address.mapping.AddressMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.StringResolver
import app.myaddress.MyAddressCommand
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import n40.AddressEntityMapper
import profile2.ProfileApi
import repository.AddressRepositoryImpl
import ru.lanlalix.recipient.R

/**
 * View model of the my-addresses screen ([MyAddressFragment]): loads the addresses saved in the
 * user's profile (GET v1/profile) each time the screen's view is made and publishes them, as the
 * screen's items,
 * in [state]. The delete icon of a row deletes that address through the address [repository]
 * (as the first commit's order variant, `myaddress/MyAddressFragment2`, hands its rows' delete to
 * its view model) and loads the list again.
 */
class MyAddressesViewModel(
    private val profileApi: ProfileApi,
    private val addressMapper: AddressMapper,
    private val entityMapper: AddressEntityMapper,
    private val stringResolver: StringResolver,
    private val repository: AddressRepositoryImpl,
) : ViewModel() {

    private val mutableState = MutableLiveData(MyAddressesState(emptyList(), isLoading = true, error = null))

    /** The screen's state: the addresses, the loading flag and the error of a failed load. */
    val state: LiveData<MyAddressesState> = mutableState

    /** Loads the profile's addresses into [state] (the screen's view calls it when it is made). */
    fun loadAddresses() {
        viewModelScope.launch { loadAddresses {} }
    }

    /**
     * Carries out the screen's [command]: a delete deletes its address on the server and loads the
     * list again (the fragment carries out the others, which navigate).
     */
    fun onEvent(command: MyAddressCommand) {
        if (command is MyAddressCommand.Delete) {
            viewModelScope.launch { loadAddresses { repository.api.deleteAddress(command.address.id) } }
        }
    }

    /** Runs [first] (a change on the server), then loads the addresses from the profile into [state]. */
    private suspend fun loadAddresses(first: suspend () -> Unit) {
        mutableState.value = try {
            first()
            val addresses = profileApi.getProfile().addresses.orEmpty()
                .map { entityMapper.toAddressModel(addressMapper.toAddress(it)) }
            MyAddressesState(addresses, isLoading = false, error = null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed load or change keeps the list empty and says why; a throwable without a
            // message shows the default error title.
            MyAddressesState(emptyList(), isLoading = false,
                error = e.message ?: stringResolver.resolve(R.string.default_error_title))
        }
    }
}

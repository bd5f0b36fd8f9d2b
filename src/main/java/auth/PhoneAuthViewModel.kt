/*
 * Holds the phone sign-in screen state and turns each PhoneAuthAction into state changes, effects
 * or navigation. onAction dispatches on the action type, and most branches launch a coroutine on
 * viewModelScope that copies the current PhoneInputState through setState. requestCode and the VK
 * branch instead send one-shot effects for the host to open the code screen or the VK flow. The
 * state starts with Russia as the country, an empty phone, no country list and every flag off
 * until OnScreenStart loads the codes.
 */
package auth

import auth.remote.AuthRepository
import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferences
import app.sms.CredentialPair
import kotlinx.coroutines.launch
import base.OrderDetailState
import navigation.Navigator
import ru.lanlalix.features.auth.phone.model.AuthData
import ru.lanlalix.features.auth.phone.model.CountryCode
import session.logout.SessionManager
import smscode.RequestCodeEffect

/**
 * appStorage supplies the profile flags and the account used for logging, preferences loads the
 * country codes, and navigator opens the policy and terms pages.
 */
class PhoneAuthViewModel(
    val navigator: Navigator,
    val appStorage: CredentialPair,
    val config: SessionManager,
    val preferences: AuthRepository
) : OrderDetailState<PhoneInputState>(
    PhoneInputState(
        showNextButton = false,
        enableNextButton = false,
        showClearButton = false,
        errorText = null,
        loading = false,
        currentPhone = "",
        isPhoneValid = false,
        currentCountryCode = CountryCode(
            "Россия", listOf("+7"), emptyList(),
            "https://cdn.example/api/v1/public/resource/image/flags/ru.png"
        ),
        dropDownMenuExpanded = false,
        countryCodes = emptyList(),
        policiesChecked = false
    )
) {

    fun onAction(action: PhoneAuthAction) {
        when (action) {
            OnScreenStart -> {
                val profile = appStorage.profile as AppPreferences
                // isFirstLaunch gates a one-time "Launch_first_time" event and is cleared right
                // after, so later screen starts skip it.
                if (profile.isFirstLaunch) {
                    appStorage.account.logEvent("Launch_first_time")
                    profile.isFirstLaunch = false
                }
                // The screen starts again on Back from the code screen, which asked for the code,
                // so the spinner of requestCode ends here.
                setState { copy(loading = false) }
                // Codes load asynchronously; until loadCountryCodes returns, countryCodes keeps
                // its previous value, which is empty on the first start.
                viewModelScope.launch {
                    val availableCodes = preferences.loadCountryCodes()
                    setState {
                        copy(countryCodes = availableCodes)
                    }
                }
            }

            is OnPhoneChanged -> {
                val phone = action.phone
                // Belarusian numbers are one digit shorter
                val isValid = state.value.let {
                    if (it.currentCountryCode.name == "Беларусь") {
                        phone.length >= 9
                    } else {
                        phone.length >= 10
                    }
                }
                viewModelScope.launch {
                    setState {
                        copy(
                            currentPhone = phone,
                            isPhoneValid = isValid,
                            errorText = null,
                            showClearButton = phone.isNotEmpty()
                        )
                    }
                }
            }

            is OnCountrySelected -> {
                val countryCode = action.countryCode
                viewModelScope.launch {
                    // Validity is recomputed against the stored phone inside the same copy.
                    // Switching from Russia to Беларусь with a 9 character phone therefore makes
                    // it valid, and the menu closes in the same step.
                    setState {
                        copy(
                            currentCountryCode = countryCode,
                            isPhoneValid = if (countryCode.name == "Беларусь") {
                                currentPhone.length >= 9
                            } else {
                                currentPhone.length >= 10
                            },
                            dropDownMenuExpanded = false
                        )
                    }
                }

            }

            OnNextClicked -> {
                // Next requests a code only when the stored flag says the phone is valid;
                // otherwise it sets the format error, which the next phone edit or clear removes.
                if (state.value.isPhoneValid) {
                    viewModelScope.launch {
                        val countryCode = state.value.currentCountryCode
                        requestCode(countryCode)
                    }
                } else {
                    viewModelScope.launch {
                        setState {
                            copy(
                                errorText = "Неверный формат номера телефона"
                            )
                        }
                    }
                }
            }

            OnClearClicked -> {
                viewModelScope.launch {
                    setState {
                        // Clearing also drops validity and the error, so Next shows the format
                        // error until a new phone is typed.
                        copy(errorText = null, currentPhone = "", isPhoneValid = false, showClearButton = false)
                    }
                }
            }

            is VkAuth -> {
                val accessToken = action.accessToken
                viewModelScope.launch {
                    // The token is forwarded as an OpenVkAuth effect without touching state.
                    effects.send(
                        OpenVkAuth(accessToken)
                    )
                }
            }

            OnSmsRetryClicked -> {
                viewModelScope.launch {
                    // Retry sends the code request again for the stored phone and country, without
                    // checking isPhoneValid.
                    requestCode(state.value.currentCountryCode)
                }
            }

            OnPrivacyClicked -> {
                // Policy and terms pages go through the navigator rather than an effect.
                viewModelScope.launch { navigator.navigate(PrivacyPolicy()) }
            }

            OnTermsClicked -> {
                viewModelScope.launch { navigator.navigate(Terms()) }
            }

            OnCountryMenuOpened -> {
                viewModelScope.launch {
                    setState {
                        copy(dropDownMenuExpanded = true)
                    }
                }
            }

            OnCountryMenuDismissed -> {
                viewModelScope.launch {
                    setState {
                        copy(dropDownMenuExpanded = false)
                    }
                }
            }

            // Next and the VK ID button need the policies accepted.
            OnPoliciesToggled -> {
                viewModelScope.launch {
                    // Toggle flips the stored flag, while OnPoliciesChecked sets it to the given
                    // value.
                    setState { copy(policiesChecked = !policiesChecked) }
                }
            }

            is OnPoliciesChecked -> {
                val checked = action.checked
                viewModelScope.launch {
                    setState { copy(policiesChecked = checked) }
                }
            }
        }
    }

    suspend fun requestCode(countryCode: CountryCode) {
        // Loading is set and the error cleared before the effect is sent; the code screen asks
        // for the code, and OnScreenStart resets loading when this screen shows again.
        setState { copy(loading = true, errorText = null) }
        // The phone is read after the loading update, and together with the country passed in it
        // forms the AuthData for the code request screen.
        val phone = state.value.currentPhone
        effects.send(
            OpenScreen(RequestCodeEffect(AuthData(phone, countryCode)))
        )
    }
}

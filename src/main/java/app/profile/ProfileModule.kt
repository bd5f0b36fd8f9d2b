package app.profile

import app.profile.data.ProfileRepository
import profile2.ProfileApi
import retrofit2.Retrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.lanlalix.features.profile.profile.ProfileViewModel
import app.profile.name.EditNameViewModel
import app.profile.validation.NameValidator
import resources.ResourceProvider
import app.client.holder.ApiHolder
import app.deleteaccount.DeleteAccountBottomDialogArgs
import app.deleteaccount.DeleteAccountViewModel

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val profileModule = module {
    // The profile endpoints, with the app's version check (v1/mobile-app-version/{version}).
    single<ProfileApi> { get<Retrofit>().create(ProfileApi::class.java) }
    // The profile over that API, on the app's unqualified preferences file.
    single { ProfileRepository(get(), get()) }
    // The profile tab's view model, which loads the profile through that repository.
    viewModel { ProfileViewModel(get(), get()) }
    // The name screen's view model, with the names it opens with.
    viewModel { params -> EditNameViewModel(get(), ResourceProvider(), NameValidator(), get(), get(), params.get()) }
    // The delete-account dialog's view model, with the account's phone from the dialog's arguments.
    viewModel { params ->
        DeleteAccountViewModel(get(), get(), params.get<DeleteAccountBottomDialogArgs>().phone, ApiHolder(get()), get())
    }
}

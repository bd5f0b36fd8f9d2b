package app.profile.name

import app.device.StringResolver
import app.main.CacheHolder
import app.presentation.BaseViewModel
import app.profile.validation.NameValidator
import app.resources.ResourceProvider
import session.logout.SessionManager

class EditNameViewModel(
    val profileRepository: SessionManager,
    val resourceProvider: ResourceProvider,
    val nameValidator: NameValidator,
    val schedulers: StringResolver,
    val disposables: CacheHolder,
    name: Pair<String, String>
) : BaseViewModel(EditNameState(false)) {

    var fullName: Pair<String, String> = name

    override fun cacheHolder(): CacheHolder {
        return disposables
    }

    fun updateName(first: String, last: String) {
        // fullName is stored even when invalid; validity only decides the button.
        fullName = Pair(first, last)
        // Save is shown only when both names are non-empty; whitespace-only names count as
        // non-empty.
        val valid = first.isNotEmpty() && last.isNotEmpty()
        state.i(
            EditNameState(
                isSaveButtonVisible = valid)
        )
    }
}

package app.address

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Carries the address chosen on the address form's map (MapAddAddressFragment's save) to the
 * address field's screen (address.input.AddressFormViewModel), which shows it as the typed address.
 */
class AddressStore {

    /** The addresses chosen on the map, as text. */
    val subject: Subject<String> = PublishSubject.create()
}

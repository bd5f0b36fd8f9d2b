package shipping

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The bus on which the pages of the edit-order address container hand the address or pickup point
 * picked there to the edit screen's view model (one for the app, in Koin), which subscribes to
 * [subject] while the container is open over it.
 */
class ShippingSource {

    /** What was picked: the profile's AddressModel from the my-addresses page. */
    val subject: Subject<Any> = PublishSubject.create()
}

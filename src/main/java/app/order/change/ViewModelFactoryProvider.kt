/*
 * Supplies view models for several fragments through Koin. Each instance holds a fragment, a
 * producer of the store owner and a type code, and invoke resolves the matching view model class
 * into that owner's ViewModelStore. Every branch follows the same order: cast the fragment, read
 * the store from the producer's owner, take the fragment's default creation extras and Koin scope,
 * then call resolveViewModel. The type code, fragment class and producer class must agree, and a
 * mismatch fails with ClassCastException when invoke runs.
 */
package app.order.change

import androidx.fragment.app.Fragment
import app.courier.ZenmeVelOwnerProducer
import courier.tracking.ZenmeVelViewModel as ZenmeVelMapViewModel
import app.departments.workinghours.WorkingHoursOwnerProducer
import app.departments.workinghours.WorkingHoursViewModel
import app.details.DetailsFragment
import app.details.DetailsViewModel
import app.lifecycle.OwnerProducer
import app.order.search.SearchOrderOwnerProducer
import app.order.search.SearchOrderViewModel
import app.flow.ProfileViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import ru.lanlalix.features.zenmeVel.ZenmeVelMapFragment
import ru.lanlalix.features.departments.workinghours.WorkingHoursFragment
import ru.lanlalix.features.order.search.SearchOrderFragment
import ru.lanlalix.features.orderDetail.presentation2.OrderDetailTwoFragment
import ru.lanlalix.features.profile.profile.ProfileFragment

/**
 * Creates the view model of a fragment; [type] selects the fragment and view model class.
 */
@OptIn(KoinInternalApi::class)
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> Any,
    private val type: Int
) : () -> Any {
    /**
     * The class-level OptIn covers the Koin internal-API calls made in every branch.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val fragment = this.fragment as OrderDetailTwoFragment
                // For type 0 the store comes from the owner of an OrderDetailOwnerProducer, so the
                // view model lives in that owner's store and not necessarily in the fragment's
                // own.
                val viewModelStore = (ownerProducer as OrderDetailOwnerProducer).owner.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                // The fragment's Koin scope is handed to resolve.
                val scope = fragment.getKoinScope()
                // The null arguments leave the other optional inputs of resolveViewModel unset.
                // Only the store, the extras and the fragment's scope are supplied.
                return resolveViewModel(
                    OrderDetailTwoViewModel::class, viewModelStore,
                    null, defaultViewModelCreationExtras, null, scope, null
                )
            }

            // Types 1 to 3 repeat the pattern, each with its own producer class:
            // SearchOrderOwnerProducer, ZenmeVelOwnerProducer and WorkingHoursOwnerProducer.
            1 -> {
                val fragment = this.fragment as SearchOrderFragment
                val viewModelStore = (ownerProducer as SearchOrderOwnerProducer).owner.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    SearchOrderViewModel::class, viewModelStore,
                    null, defaultViewModelCreationExtras, null, scope, null
                )
            }

            2 -> {
                val fragment = this.fragment as ZenmeVelMapFragment
                val viewModelStore = (ownerProducer as ZenmeVelOwnerProducer).owner.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                // ZenmeVelMapViewModel is the import alias of courier.tracking.ZenmeVelViewModel.
                return resolveViewModel(
                    ZenmeVelMapViewModel::class, viewModelStore,
                    null, defaultViewModelCreationExtras, null, scope, null
                )
            }

            3 -> {
                val fragment = this.fragment as WorkingHoursFragment
                val viewModelStore = (ownerProducer as WorkingHoursOwnerProducer).owner.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    WorkingHoursViewModel::class, viewModelStore,
                    null, defaultViewModelCreationExtras, null, scope, null
                )
            }

            4 -> {
                val fragment = this.fragment as ProfileFragment
                // Type 4 and the else branch use the generic OwnerProducer and cast its owner to
                // the fragment class itself. An owner of any other class throws
                // ClassCastException.
                val viewModelStore = ((ownerProducer as OwnerProducer).owner as ProfileFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    ProfileViewModel::class, viewModelStore,
                    null, defaultViewModelCreationExtras, null, scope, null
                )
            }

            else -> {
                // Any code other than 0 to 4 lands here and expects a DetailsFragment.
                val fragment = this.fragment as DetailsFragment
                val viewModelStore = ((ownerProducer as OwnerProducer).owner as DetailsFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    DetailsViewModel::class, viewModelStore,
                    null, defaultViewModelCreationExtras, null, scope, null
                )
            }
        }
    }
}

/*
 * Wraps a value and an integer kind as a zero-argument function whose result is picked by kind.
 * Most kinds return the value cast to an expected type, so a mismatched value fails with
 * ClassCastException when invoked, not when constructed. Other kinds compute a result instead: a
 * combined type scope, a member set, a key-grouped map, a Koin-provided object, or Unit after
 * opening a web page. Unlisted kinds, negatives included, are cast to CourierScreen.
 */
package app.adapter

import address.details.AddressDetailsScreen
import address.input.AddressInputScreen
import address.search.AddressSearchScreen
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.courier.CourierScreen
import dialogs.AppViewModel
import app.logging.ErrorLogger
import app.ordercard.OrderCardPresenter
import app.returns.ReturnsScreen
import app.tracking.TrackingScreen
import app.viewmodel.LazyViewModelSupplier
import org.koin.androidx.viewmodel.ext.android.getViewModel
import composition.CompositeKey
import composition.KeyEntry
import composition.PendingKeys
import containers.GrowableList
import containers.ListDefaults
import containers.ScatterTable
import descriptors.LazyMemberScope
import descriptors.TypeParameter
import org.koin.core.component.KoinComponent as DiComponent
import org.koin.core.component.get
import multivaluemap.MultiValueMapWrapper
import java.util.HashSet
import names.Identifier
import ru.lanlalix.features.auth.phone.PhoneInputFragment
import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment
import ru.lanlalix.features.launch.AppActivity
import ru.lanlalix.features.main.MainFragment
import ru.lanlalix.features.notifications.NotificationsFragment
import ru.lanlalix.features.order.list.container.MyOrdersContainerFragment
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.features.profile.address.presentation.add.map.MapAddAddressFragment
import ru.lanlalix.features.profile.address.presentation.my.MyAddressFragment
import ru.lanlalix.features.profile.profile.ProfileFragment
import ru.lanlalix.features.send.presentation.SendFragment
import ru.lanlalix.features.splash.SplashFragment
import ru.lanlalix.ui.components.OrderCardView
import app.compat.LogHelper
import ui.departments.DepartmentsListScreen

class ValueProvider(
    private val value: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> value as ReturnOrderInputsScreen
        1 -> value as app.viewmodel.OrderDetailsViewModel
        2 -> value as MainFragment
        3 -> value as myaddress.MyAddressFragment2
        // Builds a description from the type parameter's name and passes it, with that parameter's
        // upper bounds, to LogHelper.combineTypes. If source is not an Identifier or owner is not
        // a TypeParameter, the casts throw.
        4 -> {
            value as LazyViewModelSupplier
            LogHelper.combineTypes(
                "Scope for type parameter ${(value.source as Identifier).asString()}",
                (value.owner as TypeParameter).upperBounds,
            )
        }
        // Gathers functions and properties for every name the index reports into one HashSet, so a
        // member returned more than once is kept once according to its equals. An empty name set
        // yields an empty set.
        5 -> {
            value as LazyMemberScope
            val collection = HashSet<Any?>()
            for (name in value.index.allNames.invoke() as Set<Identifier>) {
                collection.addAll(value.functions.invoke(name) as Collection<Any?>)
                collection.addAll(value.properties.invoke(name) as Collection<Any?>)
            }
            collection
        }
        6 -> value as List<*>
        7 -> value as DepartmentsListScreen
        8 -> value as NotificationsFragment
        9 -> value as SendFragment
        10 -> value as SplashFragment
        11 -> {
            // Groups the entries by key; entries sharing a key are collected into one list.
            val entries = (value as PendingKeys).entries
            // Sized for the entry count, which is the most distinct keys it can receive.
            val map = ScatterTable(entries.size)
            for (i in 0 until entries.size) {
                val pair = entries[i] as KeyEntry
                var item: Any = pair
                // An entry with an objectKey is keyed by that pair; any other entry is keyed by
                // its key alone.
                val key: Any = pair.objectKey?.let { CompositeKey(pair.key, it) } ?: pair.key
                // A negative result marks an absent key, and its bitwise inverse is the free slot:
                // -4 gives slot 3.
                val index = map.findInsertIndex(key)
                val inserting = index < 0
                val existing = if (inserting) null else map.values[index]
                // The first entry for a key is stored bare, the second turns it into a two-item
                // GrowableList, and later entries are appended to that list. For keys A, B, A the
                // map ends with A holding a list of the first and third entries, and B holding the
                // second entry.
                if (existing != null) {
                    if (existing is GrowableList) {
                        existing.add(item)
                        item = existing
                    } else {
                        val empty = ListDefaults.EMPTY
                        val list = GrowableList(2)
                        list.add(existing)
                        list.add(item)
                        item = list
                    }
                }
                // A new key writes both key and value at the free slot; a known key only replaces
                // its value.
                if (inserting) {
                    val insertionIndex = index.inv()
                    map.keys[insertionIndex] = key
                    map.values[insertionIndex] = item
                } else {
                    map.values[index] = item
                }
            }
            MultiValueMapWrapper(map)
        }
        12 -> value as MyOrdersContainerFragment
        13 -> value as AddressInputScreen
        14 -> value as PhoneInputFragment
        15 -> value as MyOrdersListFragment
        16 -> value as AddressDetailsScreen
        17 -> value as AddressSearchScreen
        18 -> value as DepartmentBottomFragment
        19 -> value as MapAddAddressFragment
        20 -> value as MyAddressFragment
        21 -> {
            value as Context
            try {
                // When no activity can handle the view intent, the error is logged and a long
                // toast is shown instead of crashing. Other exceptions propagate, and the result
                // is Unit either way.
                value.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/news/18313"))
                )
            } catch (e: ActivityNotFoundException) {
                ErrorLogger.instance.log(e)
                Toast.makeText(
                    value, "Невозможно открыть", Toast.LENGTH_LONG
                ).show()
            }
            Unit
        }
        22 -> value as TrackingScreen
        23 -> {
            val component: DiComponent = value as OrderCardView
            // Koin's get uses the component's own scope when it has one, otherwise the root scope
            // of its registry.
            component.get<OrderCardPresenter>()
        }
        24 -> value as ReturnsScreen
        25 -> value as ProfileFragment
        26 -> {
            val activity = value as AppActivity
            // Koin returns the ViewModel kept in this activity's ViewModelStore, so repeated calls
            // on one activity yield the same instance.
            activity.getViewModel<AppViewModel>()
        }
        else -> value as CourierScreen
    }
}

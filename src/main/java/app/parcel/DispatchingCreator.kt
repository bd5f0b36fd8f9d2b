/*
 * Rebuilds objects of many classes from a Parcel, choosing the target class by the integer type
 * fixed when the creator is built. createFromParcel switches on that type and reads values in the
 * exact order they were written. newArray uses the same numbering to return a typed array of nulls
 * for that class. Plain classes are read as sequential values, enums by their name string, and the
 * Play services types either through their own creators or by walking safe-parcel field headers.
 * Any type outside 0 to 28 falls through to the final branch in both methods.
 */
package app.parcel

import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import coil3.memory.MemoryCache
import com.google.android.gms.appset.zza
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.internal.location.zzf
import com.google.android.gms.internal.location.zzl
import com.huawei.location.req.LocationRequestInfo
import com.huawei.location.resp.Vw
import com.huawei.location.resp.yn_2
import com.vk.dto.common.id.UserId
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.SilentTokenProviderInfo
import payment.PaymentStatus
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.entity.order.DateType
import ru.lanlalix.domain.entity.order.OrderType
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.entity.order.list.Order
import ru.lanlalix.domain.entity.order.list.OrdersTab
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus
import ru.lanlalix.domain.entity.order.returnOrder.ReturnOrder
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatusData
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.domain.entity.order.tiles.TileCategory
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.auth.phone.model.AuthData
import ru.lanlalix.features.auth.phone.model.CountryCode
import ru.lanlalix.features.departments.map.bottom.OpenedFrom
import ru.lanlalix.features.orderDetail.domain.entity.AddressType
import ru.lanlalix.features.orderDetail.domain.entity.ChildOrderInfo
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import ru.lanlalix.features.orderDetail.domain.entity.OrderStatus
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as ParcelReader

/**
 * type must mean the same class in createFromParcel and newArray. Adding a class means adding a
 * branch to both before the else branch, which otherwise catches the new number.
 */
public class DispatchingCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Every read advances the parcel's position, so each branch must read in exactly the order the
     * object was written. A !! on a null string or parcelable throws NullPointerException and
     * leaves the parcel partly consumed.
     */
    override fun createFromParcel(parcel: Parcel): Any {

        return when (type) {
            // CountryCode is read inline through its creator, so its fields follow the phone
            // string directly in the same parcel.
            0 -> AuthData(
                parcel.readString()!!,
                CountryCode.CREATOR.createFromParcel(parcel)
            )
            1 -> CountryCode(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
            // Enums travel as their name. valueOf throws IllegalArgumentException for a name this
            // build doesn't know, and the same holds for every valueOf branch below.
            2 -> AddressType.valueOf(parcel.readString()!!)
            3 -> ChildOrderInfo(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
            // The address type sits between two nested parcelables and is read through
            // AddressType.CREATOR rather than readParcelable, so it is expected without a
            // class-name prefix.
            4 -> OrderAddress(
                parcel.readString()!!,
                parcel.readParcelable<LatLon>(OrderAddress::class.java.getClassLoader())!!,
                AddressType.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<AddressExtraData>(OrderAddress::class.java.getClassLoader())!!
            )
            // Booleans are stored as ints, and any nonzero value reads as true.
            5 -> OrderStatus(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
            6 -> {
                // This int is always consumed, even when a UserId is written later, because every
                // following read depends on the position after it.
                val rawUserId = parcel.readInt()
                val str = parcel.readString()!!
                val str2 = parcel.readString()!!
                val readLong = parcel.readLong()
                val str3 = parcel.readString()!!
                val str4 = parcel.readString()
                val str5 = parcel.readString()
                val str6 = parcel.readString()
                val str7 = parcel.readString()!!
                val str8 = parcel.readString()
                val str9 = parcel.readString()
                val bundle = parcel.readParcelable<Bundle>(Bundle::class.java.classLoader)
                val readInt = parcel.readInt()
                // A null string here becomes empty, unlike the other optional strings, which stay
                // null.
                val str10 = parcel.readString() ?: ""
                val str11 = parcel.readString()
                val providers = ArrayList<SilentTokenProviderInfo>()
                // readList appends to the list passed in, so providers must start out empty.
                parcel.readList(providers, SilentTokenProviderInfo::class.java.classLoader)
                val userId = parcel.readParcelable<UserId>(UserId::class.java.classLoader)
                val readInt2 = parcel.readInt()
                SilentAuthInfo(
                    // falls back to the leading int when no UserId was written
                    userId ?: UserId(rawUserId),
                    str,
                    str2,
                    readLong,
                    str3,
                    str4,
                    str5,
                    str6,
                    str7,
                    str8,
                    str9,
                    bundle,
                    readInt,
                    str10,
                    str11,
                    providers,
                    readInt2
                )
            }
            // Unlike branch 6, the UserId here is mandatory: a null written value throws instead
            // of falling back.
            7 -> SilentTokenProviderInfo(
                parcel.readParcelable<UserId>(UserId::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()
            )
            8 -> DateType.valueOf(parcel.readString()!!)
            9 -> OrderType.valueOf(parcel.readString()!!)
            10 -> OpenedFrom.valueOf(parcel.readString()!!)
            // Eight flags in fixed order, then an optional string. Swapping two reads silently
            // swaps their meaning rather than failing.
            11 -> AvailableOperations(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
            // Two ints are interleaved with the strings: the fifth value is a plain int, and the
            // seventh and ninth are flags.
            12 -> AddressModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            // The layout is the key string, then an entry count, then that many key and value
            // string pairs.
            13 -> {
                val key = parcel.readString()!!
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in written order. A negative count makes the
                // constructor throw IllegalArgumentException, and a repeated key keeps the last
                // value read. For a size of 2, the loop reads four strings after the count.
                val map = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    val str = parcel.readString()!!
                    val str2 = parcel.readString()!!
                    map[str] = str2
                }
                MemoryCache.Key(key, map)
            }
            // This class reads its own fields through its Parcel constructor.
            14 -> LocationRequestInfo(parcel)
            // Twenty-one values are read in order: seven strings, three ints, OrderType through
            // its creator, a flag, a string, the payment status by enum name, two nested
            // parcelables, three flags and two strings.
            15 -> Order(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                OrderType.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                PaymentStatus.valueOf(parcel.readString()!!),
                parcel.readParcelable<CourierRatingStatus>(Order::class.java.classLoader)!!,
                parcel.readParcelable<ReturnStatus>(Order::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
            16 -> OrdersTab.valueOf(parcel.readString()!!)
            17 -> Vw(0).run {
                // createTypedArrayList reads a count and then each element through yn_2.CREATOR,
                // and it returns null when a null list was written.
                b = parcel.createTypedArrayList(yn_2.CREATOR)
                this
            }
            18 -> yn_2().run {
                // b gets a new Location named by the first string only when it is still null.
                val b2 = b == null
                if (b2) {
                    b = Location(parcel.readString())
                }
                b.setTime(parcel.readLong())
                b.setElapsedRealtimeNanos(parcel.readLong())
                // flag byte, not used
                parcel.readByte()
                b.setLatitude(parcel.readDouble())
                b.setLongitude(parcel.readDouble())
                b.setAltitude(parcel.readDouble())
                b.setSpeed(parcel.readFloat())
                b.setBearing(parcel.readFloat())
                b.setAccuracy(parcel.readFloat())
                b.setVerticalAccuracyMeters(parcel.readFloat())
                b.setSpeedAccuracyMetersPerSecond(parcel.readFloat())
                b.setBearingAccuracyDegrees(parcel.readFloat())
                // readBundle uses this class loader for any Parcelable values inside the extras.
                b.setExtras(parcel.readBundle(yn_2::class.java.classLoader))
                this
            }
            19 -> {
                // The status is read before the three strings even though the constructor takes it
                // last, so this read can't be moved into the argument list.
                val status = parcel.readParcelable<ReturnStatus>(ReturnOrder::class.java.classLoader)!!
                ReturnOrder(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    status
                )
            }
            20 -> ReturnStatusData(
                parcel.readParcelable<ReturnStatus>(ReturnStatusData::class.java.classLoader)!!,
                parcel.readInt().let { readInt ->
                    ArrayList<ReturnOrder>(readInt).also {
                        // A negative count makes the ArrayList constructor throw before this loop
                        // runs. A count of 3 reads three ReturnOrder bodies inline, one after
                        // another.
                        var i = 0
                        while (i != readInt) {
                            it.add(ReturnOrder.CREATOR.createFromParcel(parcel))
                            i++
                        }
                    }
                })
            21 -> ReturnTabType.valueOf(parcel.readString()!!)
            // 22 to 25: the constructors of these Play services classes can't be reached from
            // here (package-private, or for zze hidden behind Kotlin metadata that names a class
            // the library doesn't ship), so each class's own public creator reads its safe-parcel
            // fields and builds the object.
            22 -> zzee.CREATOR.createFromParcel(parcel)
            23 -> zzeg.CREATOR.createFromParcel(parcel)
            24 -> zzei.CREATOR.createFromParcel(parcel)
            // zzf is the creator that zze.CREATOR holds.
            25 -> zzf().createFromParcel(parcel)
            26 -> {
                var status: Status? = null
                // validateObjectHeader reads the object's header and returns the position where
                // its fields end. The loop then reads field headers until it reaches that point.
                val D = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < D) {
                    val header = parcel.readInt()
                    // The low 16 bits of each header hold the field id. Field 1 is the Status, and
                    // any other id is skipped by its stored length, so unknown fields don't break
                    // the read.
                    val f: Char = (header and 0xFFFF).toChar()
                    when (f) {
                        '\u0001' -> status = ParcelReader.createParcelable(
                            parcel,
                            header,
                            Status.CREATOR
                        ) as Status?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // ensureAtEnd throws if the loop ended past the end position. If field 1 never
                // appears, status stays null and that null is passed to the constructor.
                ParcelReader.ensureAtEnd(parcel, D)
                zzl(
                    status
                )
            }
            // Two strings, then a flag.
            27 -> PaymentDialogData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            // The category is read with readParcelable, which expects a class-name prefix and
            // resolves it through TileAction's class loader.
            28 -> TileAction(
                parcel.readParcelable<TileCategory>(TileAction::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
            else -> {
                // Any type outside 0 to 28 lands here, including negative values. Both strings
                // start null and stay null if field ids 1 and 2 are absent, and a field seen twice
                // keeps the later value.
                var str: String? = null
                var str2: String? = null
                // The safe-parcel walk is the same as in branch 26, but here it collects two
                // string fields.
                val D = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < D) {
                    val header = parcel.readInt()
                    val f: Char = (header and 0xFFFF).toChar()
                    when (f) {
                        '\u0001' -> str = ParcelReader.createString(parcel, header)
                        '\u0002' -> str2 = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, D)
                zza(
                    str,
                    str2
                )
            }
        }
    }

    /**
     * The element type matches the class createFromParcel builds for the same type, so typed
     * arrays of these objects can be allocated. Both switches must list the same numbers.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<AuthData>(size)
            1 -> arrayOfNulls<CountryCode>(size)
            2 -> arrayOfNulls<AddressType>(size)
            3 -> arrayOfNulls<ChildOrderInfo>(size)
            4 -> arrayOfNulls<OrderAddress>(size)
            5 -> arrayOfNulls<OrderStatus>(size)
            6 -> arrayOfNulls<SilentAuthInfo>(size)
            7 -> arrayOfNulls<SilentTokenProviderInfo>(size)
            8 -> arrayOfNulls<DateType>(size)
            9 -> arrayOfNulls<OrderType>(size)
            10 -> arrayOfNulls<OpenedFrom>(size)
            11 -> arrayOfNulls<AvailableOperations>(size)
            12 -> arrayOfNulls<AddressModel>(size)
            13 -> arrayOfNulls<MemoryCache.Key>(size)
            14 -> arrayOfNulls<LocationRequestInfo>(size)
            15 -> arrayOfNulls<Order>(size)
            16 -> arrayOfNulls<OrdersTab>(size)
            17 -> arrayOfNulls<Vw>(size)
            18 -> arrayOfNulls<yn_2>(size)
            19 -> arrayOfNulls<ReturnOrder>(size)
            20 -> arrayOfNulls<ReturnStatusData>(size)
            21 -> arrayOfNulls<ReturnTabType>(size)
            22 -> arrayOfNulls<zzee>(size)
            23 -> arrayOfNulls<zzeg>(size)
            24 -> arrayOfNulls<zzei>(size)
            25 -> arrayOfNulls<zze>(size)
            26 -> arrayOfNulls<zzl>(size)
            27 -> arrayOfNulls<PaymentDialogData>(size)
            28 -> arrayOfNulls<TileAction>(size)
            else -> arrayOfNulls<zza>(size)
        }
    }
}

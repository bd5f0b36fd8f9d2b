/*
 * Turns parcel data into measurement objects and back, with one creator class serving nine object
 * kinds plus UrlData, chosen by the type number given to the constructor. For types 0 to 8,
 * createFromParcel reads a framed object whose fields each start with an int header. It loops
 * until the frame end, keeps the fields it knows by id, skips the rest, and then builds the object
 * from the collected values, using defaults for fields that never appeared. newArray uses the same
 * type number to choose the array element type. The two companion writers emit frames in the field
 * layouts that cases 2 and 7 read back.
 */
package measurement.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.measurement.internal.zzao
import com.google.android.gms.measurement.internal.zzbe
import com.google.android.gms.measurement.internal.zzbg
import com.google.android.gms.measurement.internal.zzoh
import com.google.android.gms.measurement.internal.zzom
import com.google.android.gms.measurement.internal.zzoo
import com.google.android.gms.measurement.internal.zzoq
import com.google.android.gms.measurement.internal.zzpl
import com.google.android.gms.measurement.internal.zzr
import ru.lanlalix.domain.features.webview.UrlData
import safeparcel.ParcelReader
import safeparcel.ParcelWriter

/**
 * One instance handles one type number for both createFromParcel and newArray; any value other
 * than 0 to 8, negative ones included, selects the UrlData format.
 */
class MeasurementParcelCreator(val type: Int) :
    Parcelable.Creator<Any> {

    /**
     * Each numbered branch follows the same steps: validateObjectHeader gives the end position of
     * the frame, the loop reads headers until dataPosition reaches it, and ensureAtEnd checks the
     * position once the loop stops. A field id that appears twice simply overwrites the earlier
     * value.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> {
            var bundle: Bundle? = null
            val end = ParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // toChar keeps only the low 16 bits of the header, and the branches match on those
                // bits. For example, a header whose low 16 bits are 1 sets bundle, while any other
                // id goes to skipUnknownField.
                when (header.toChar()) {
                    '\u0001' -> bundle = ParcelReader.createBundle(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // If field 1 never appeared, bundle stays null and zzao receives null.
            zzao(bundle)
        }

        1 -> {
            var bundle: Bundle? = null
            val end = ParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // Same layout as type 0 except that the bundle is field 2, so a bundle sent as
                // field 1 here is skipped.
                when (header.toChar()) {
                    '\u0002' -> bundle = ParcelReader.createBundle(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            zzbe(bundle)
        }

        2 -> {
            var name: String? = null
            // Field 3 is a nested parcelable decoded through zzbe.CREATOR and then cast.
            var field3: zzbe? = null
            var field4: String? = null
            // field5 stays 0 when the frame has no field 5.
            var field5 = 0L
            val end = ParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0002' -> name = ParcelReader.createString(parcel, header)
                    '\u0003' -> field3 = ParcelReader.createParcelable(parcel, header, zzbe.CREATOR) as zzbe?
                    '\u0004' -> field4 = ParcelReader.createString(parcel, header)
                    '\u0005' -> field5 = ParcelReader.readLong(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // writeEventParcel below writes exactly fields 2 to 5 in this layout, so the two must
            // change together.
            zzbg(name, field3, field4, field5)
        }

        3 -> {
            var field1: String? = null
            var field2 = 0L
            var field3 = 0
            val end = ParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> field1 = ParcelReader.createString(parcel, header)
                    '\u0002' -> field2 = ParcelReader.readLong(parcel, header)
                    '\u0003' -> field3 = ParcelReader.readInt(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // Constructor order differs from field id order: the long from field 2 comes first,
            // then the int from field 3, then the string from field 1.
            zzoh(field2, field3, field1)
        }

        4 -> {
            // Here end is read before the locals are set up; the order does not matter because
            // nothing touches the parcel in between.
            val end = ParcelReader.validateObjectHeader(parcel)
            var field1 = 0L
            var field2: ByteArray? = null
            var field3: String? = null
            var bundle: Bundle? = null
            var field7: String? = null
            var field6 = 0L
            var field5 = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> field1 = ParcelReader.readLong(parcel, header)
                    '\u0002' -> field2 = ParcelReader.createByteArray(parcel, header)
                    '\u0003' -> field3 = ParcelReader.createString(parcel, header)
                    '\u0004' -> bundle = ParcelReader.createBundle(parcel, header)
                    '\u0005' -> field5 = ParcelReader.readInt(parcel, header)
                    '\u0006' -> field6 = ParcelReader.readLong(parcel, header)
                    '\u0007' -> field7 = ParcelReader.createString(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // Arguments follow field id order 1 to 7, even though the locals were declared in
            // another order.
            zzom(field1, field2, field3, bundle, field5, field6, field7)
        }

        5 -> {
            var list: ArrayList<Any>? = null
            val end = ParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> list = ParcelReader.createValueList(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            zzoo(list)
        }

        6 -> {
            var list: ArrayList<Any>? = null
            val end = ParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> list = ParcelReader.createTypedList(parcel, header, zzom.CREATOR)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            zzoq(list)
        }

        7 -> {
            // Fields 4, 5 and 8 are nullable. A size of 0 means the value is absent; any other
            // size must pass ensureSize for the primitive width (8 bytes for long and double, 4
            // for float) before the raw value is read.
            var name: String? = null
            var field4: Long? = null
            var field5: Float? = null
            var field7: String? = null
            var field6: String? = null
            var field8: Double? = null
            var field3 = 0L
            var field1 = 0
            val end = ParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> field1 = ParcelReader.readInt(parcel, header)
                    '\u0002' -> name = ParcelReader.createString(parcel, header)
                    '\u0003' -> field3 = ParcelReader.readLong(parcel, header)
                    '\u0004' -> {
                        val size = ParcelReader.readSize(parcel, header)
                        if (size == 0) field4 = null
                        else {
                            // ensureSize checks the declared size against 8 before parcel.readLong
                            // consumes those 8 bytes.
                            ParcelReader.ensureSize(parcel, size, 8)
                            field4 = parcel.readLong()
                        }
                    }

                    '\u0005' -> {
                        val size = ParcelReader.readSize(parcel, header)
                        if (size == 0) field5 = null
                        else {
                            ParcelReader.ensureSize(parcel, size, 4)
                            field5 = parcel.readFloat()
                        }
                    }

                    '\u0006' -> field6 = ParcelReader.createString(parcel, header)
                    '\u0007' -> field7 = ParcelReader.createString(parcel, header)
                    '\u0008' -> {
                        val size = ParcelReader.readSize(parcel, header)
                        if (size == 0) field8 = null
                        else {
                            ParcelReader.ensureSize(parcel, size, 8)
                            field8 = parcel.readDouble()
                        }
                    }

                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // writeUserPropertyParcel writes ids 1, 2, 3, 6 and 7, plus 4 and 8 when they are
            // non-null. It never writes field 5, so a round trip through it leaves field5 null.
            zzpl(field1, name, field3, field4, field5, field6, field7, field8)
        }

        // Defaults apply to fields missing from the frame. For instance, field30 stays 100, field9
        // and field16 stay true, and field25, field26, field31 and field36 stay empty strings.
        // field11 starts at -2147483648L, which is Int.MIN_VALUE widened to Long.
        8 -> {
            var field2: String? = null
            var field3: String? = null
            var field4: String? = null
            var field5: String? = null
            var field8: String? = null
            var field12: String? = null
            var field35: String? = null
            var field6 = 0L
            var field7 = 0L
            var field11 = -2147483648L
            var field14 = 0L
            var field27: String? = null
            var field23: ArrayList<Any>? = null
            var field25: String? = ""
            var field26: String? = ""
            var field31: String? = ""
            var field36: String? = ""
            var field32 = 0
            var field15 = 0
            var field30 = 100
            var field38 = 0
            var field22 = 0L
            var field28 = false
            var field29 = 0L
            var field37 = 0L
            var field34 = 0L
            var field9 = true
            var field10 = false
            var field16 = true
            var field21: Boolean? = null
            var field18 = false
            val end = ParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // Ids 13, 17, 19, 20, 24 and 33 have no branch, so they reach skipUnknownField
                // like any unknown id. Written as chars, '\b', '\t', '\n' and ' ' are ids 8, 9, 10
                // and 32.
                when (header.toChar()) {
                    '\u0002' -> field2 = ParcelReader.createString(parcel, header)
                    '\u0003' -> field3 = ParcelReader.createString(parcel, header)
                    '\u0004' -> field4 = ParcelReader.createString(parcel, header)
                    '\u0005' -> field5 = ParcelReader.createString(parcel, header)
                    '\u0006' -> field6 = ParcelReader.readLong(parcel, header)
                    '\u0007' -> field7 = ParcelReader.readLong(parcel, header)
                    '\b' -> field8 = ParcelReader.createString(parcel, header)
                    '\t' -> field9 = ParcelReader.readBoolean(parcel, header)
                    '\n' -> field10 = ParcelReader.readBoolean(parcel, header)
                    '\u000b' -> field11 = ParcelReader.readLong(parcel, header)
                    '\u000C' -> field12 = ParcelReader.createString(parcel, header)
                    '\u000e' -> field14 = ParcelReader.readLong(parcel, header)
                    '\u000f' -> field15 = ParcelReader.readInt(parcel, header)
                    '\u0010' -> field16 = ParcelReader.readBoolean(parcel, header)
                    '\u0012' -> field18 = ParcelReader.readBoolean(parcel, header)
                    '\u0015' -> {
                        // Field 21 is a nullable boolean: size 0 gives null, and otherwise a
                        // 4-byte int is read, with any nonzero value becoming true.
                        val size = ParcelReader.readSize(parcel, header)
                        if (size == 0) field21 = null
                        else {
                            ParcelReader.ensureSize(parcel, size, 4)
                            field21 = parcel.readInt() != 0
                        }
                    }

                    '\u0016' -> field22 = ParcelReader.readLong(parcel, header)
                    '\u0017' -> field23 = ParcelReader.createStringList(parcel, header)
                    '\u0019' -> field25 = ParcelReader.createString(parcel, header)
                    '\u001a' -> field26 = ParcelReader.createString(parcel, header)
                    '\u001b' -> field27 = ParcelReader.createString(parcel, header)
                    '\u001c' -> field28 = ParcelReader.readBoolean(parcel, header)
                    '\u001d' -> field29 = ParcelReader.readLong(parcel, header)
                    '\u001e' -> field30 = ParcelReader.readInt(parcel, header)
                    '\u001f' -> field31 = ParcelReader.createString(parcel, header)
                    ' ' -> field32 = ParcelReader.readInt(parcel, header)
                    '"' -> field34 = ParcelReader.readLong(parcel, header)
                    '#' -> field35 = ParcelReader.createString(parcel, header)
                    '$' -> field36 = ParcelReader.createString(parcel, header)
                    '%' -> field37 = ParcelReader.readLong(parcel, header)
                    '&' -> field38 = ParcelReader.readInt(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // Arguments go in ascending id order, matching the ids read above.
            zzr(
                field2,
                field3,
                field4,
                field5,
                field6,
                field7,
                field8,
                field9,
                field10,
                field11,
                field12,
                field14,
                field15,
                field16,
                field18,
                field21,
                field22,
                field23,
                field25,
                field26,
                field27,
                field28,
                field29,
                field30,
                field31,
                field32,
                field34,
                field35,
                field36,
                field37,
                field38
            )
        }

        else -> {
            // This branch has no frame: it reads a string and then an int straight from the
            // parcel, so the writer must put them in that order. An int of 0 gives opened false,
            // and any other value gives true.
            val url = parcel.readString()
            val opened = parcel.readInt() != 0
            UrlData(url, opened)
        }
    }

    /**
     * Must use the same type number mapping as createFromParcel so that arrays hold the type it
     * builds; i is the requested length, and every slot starts null.
     */
    override fun newArray(i: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<zzao?>(i)
        1 -> arrayOfNulls<zzbe?>(i)
        2 -> arrayOfNulls<zzbg?>(i)
        3 -> arrayOfNulls<zzoh?>(i)
        4 -> arrayOfNulls<zzom?>(i)
        5 -> arrayOfNulls<zzoo?>(i)
        6 -> arrayOfNulls<zzoq?>(i)
        7 -> arrayOfNulls<zzpl?>(i)
        8 -> arrayOfNulls<zzr?>(i)
        else -> arrayOfNulls<UrlData?>(i)
    }

    companion object {
        /**
         * Writes a zzbg in the layout that type 2 reads back; i is passed on as flags for the
         * nested parcelable in field 3.
         */
        @JvmStatic
        fun writeEventParcel(
            event: zzbg,
            parcel: Parcel,
            i: Int
        ) {
            val name = event.b
            // The start value must be handed to finishObjectHeader, and every field write has to
            // happen between these two calls for the object to be framed.
            val start = ParcelWriter.beginObjectHeader(parcel, 20293)
            ParcelWriter.writeString(parcel, 2, name)
            ParcelWriter.writeParcelable(parcel, 3, event.c, i)
            ParcelWriter.writeString(parcel, 4, event.d)
            val j = event.e
            // For a long, writeHeader announces field 5 with size 8 and the raw long follows; the
            // reader's readLong for field 5 consumes exactly this.
            ParcelWriter.writeHeader(parcel, 5, 8)
            parcel.writeLong(j)
            ParcelWriter.finishObjectHeader(parcel, start)
        }

        /**
         * Writes a zzpl in the layout that type 7 reads. Int and long fields use a header with
         * size 4 or 8, followed by the raw value.
         */
        @JvmStatic
        fun writeUserPropertyParcel(property: zzpl, parcel: Parcel) {
            val i = property.b
            val start = ParcelWriter.beginObjectHeader(parcel, 20293)
            ParcelWriter.writeHeader(parcel, 1, 4)
            parcel.writeInt(i)
            ParcelWriter.writeString(parcel, 2, property.c)
            val j = property.d
            ParcelWriter.writeHeader(parcel, 3, 8)
            parcel.writeLong(j)
            val l = property.e
            // A null long is left out entirely instead of being written with size 0; either way,
            // the reader keeps field4 as null.
            if (l != null) {
                ParcelWriter.writeHeader(parcel, 4, 8)
                parcel.writeLong(l)
            }
            ParcelWriter.writeString(parcel, 6, property.f)
            ParcelWriter.writeString(parcel, 7, property.g)
            val d = property.h
            // As with field 4, a null double is omitted, and the reader's field8 then stays null.
            if (d != null) {
                ParcelWriter.writeHeader(parcel, 8, 8)
                parcel.writeDouble(d)
            }
            ParcelWriter.finishObjectHeader(parcel, start)
        }
    }
}

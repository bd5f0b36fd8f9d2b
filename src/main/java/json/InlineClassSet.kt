/*
 * Accepts a descriptor as inline only when it is also the serializer descriptor of UInt, ULong,
 * UByte or UShort.
 */
package json

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal val inlineTypes = setOf(
    UInt.serializer().descriptor, ULong.serializer().descriptor, UByte.serializer().descriptor, UShort.serializer().descriptor,
)

internal fun SerialDescriptor.isInlineSupported() = isInline && this in inlineTypes

package json

import app.serialization.TypeDescriptor
import serializers.UByteSerializer
import serializers.UIntSerializer
import serializers.ULongSerializer
import serializers.UShortSerializer

/**
 * Only the four unsigned-number descriptors count as supported inline types.
 */
internal val inlineTypes = setOf(
    UIntSerializer.descriptor, ULongSerializer.descriptor, UByteSerializer.descriptor, UShortSerializer.descriptor,
)

/**
 * Both conditions must hold; an inline descriptor outside the set is not supported.
 */
internal fun TypeDescriptor.isInlineSupported() = isInline && this in inlineTypes

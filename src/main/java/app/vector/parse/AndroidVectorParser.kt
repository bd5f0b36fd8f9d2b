/*
 * Holds an XML pull parser and gathers changing-configuration flags while vector attributes are
 * read.
 */
package app.vector.parse

import android.content.res.TypedArray
import org.xmlpull.v1.XmlPullParser
import paths.SpanHolder
import xml.XmlAttributes

data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    var config: Int = 0,
) {

    /**
     * The span holder starts with room for 8 and a 64-float buffer.
     */
    val pathBuffer: SpanHolder = SpanHolder(8).apply {
        buffer = FloatArray(64)
    }

    fun readFloat(
        array: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float,
    ): Float {
        // The default is used when the attribute is absent from the parser, without reading the
        // typed array.
        val res = if (XmlAttributes.hasAttribute(xmlParser, name)) array.getFloat(index, defaultValue) else defaultValue
        addConfigChanges(array.changingConfigurations)
        return res
    }

    /**
     * Flags only accumulate through bitwise OR, e.g. config 0x1 plus changes 0x4 gives 0x5;
     * nothing here clears them.
     */
    fun addConfigChanges(newChanges: Int) {
        config = config or newChanges
    }
}

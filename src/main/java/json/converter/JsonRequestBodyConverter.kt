package json.converter

import gl.k
import gl.r
import qt.g_2
import qt.j
import app.parcel2.h0_2
import tv.m_2
import xs.d0_2
import xs.k0_2

class JsonRequestBodyConverter<T> : m_2<T, Any> {
	val gson: k<T>

	constructor(adapter: k<T>) {
		this.gson = adapter
	}

	/**
	 * The value is fully written into a buffer first, then wrapped with the JSON UTF-8 media type.
	 */
	override fun convert(value: T): Any {
		val buffer: g_2 = g_2()
		val writer = r(buffer)
		gson.toJson(writer, value)
		val content: j = buffer.d(buffer.c)
		return k0_2(MEDIA_TYPE, content)
	}

	companion object {
		@JvmField
		val MEDIA_TYPE: d0_2 = h0_2.h("application/json; charset=UTF-8")
	}
}

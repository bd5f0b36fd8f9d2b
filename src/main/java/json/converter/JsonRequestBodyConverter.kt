/*
 * Serializes a value with the given Moshi adapter into an in-memory Okio buffer, then wraps all of
 * its bytes as an OkHttp request body typed application/json with UTF-8. No state is kept between
 * calls apart from the adapter.
 */
package json.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.ByteString
import retrofit2.Converter

class JsonRequestBodyConverter<T> : Converter<T, Any> {
	val gson: JsonAdapter<T>

	constructor(adapter: JsonAdapter<T>) {
		this.gson = adapter
	}

	override fun convert(value: T): Any {
		val buffer: Buffer = Buffer()
		val writer = JsonWriter.of(buffer)
		gson.toJson(writer, value)
		val content: ByteString = buffer.readByteString(buffer.size)
		return content.toRequestBody(MEDIA_TYPE)
	}

	companion object {
		@JvmField
		val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
	}
}

/*
 * Retrofit converter that turns an OkHttp ResponseBody into an object with a Moshi JsonAdapter,
 * tolerating a leading byte order mark and rejecting trailing data.
 */
package json.converter;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class JsonBodyConverter implements Converter {
    public static final ByteString utf8Bom = ByteString.decodeHex("EFBBBF");
    public final JsonAdapter adapter;

    public JsonBodyConverter(JsonAdapter jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object value) throws java.io.IOException {
        ResponseBody responseBody = (ResponseBody) value;
        BufferedSource source = responseBody.source();
        try {
            // Skip a leading UTF-8 byte order mark.
            if (source.rangeEquals(0L, utf8Bom)) {
                source.skip(utf8Bom.size());
            }
            JsonReader reader = JsonReader.of(source);
            Object fromJson = this.adapter.fromJson(reader);
            // A body such as {"a":1}{"a":2} parses its first value but leaves content behind, so
            // it fails here instead of silently dropping the rest.
            if (reader.peek() == JsonReader.Token.END_DOCUMENT) {
                return fromJson;
            }
            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            // Closing in finally releases the body on success, on parse errors and on the
            // trailing-data exception alike.
            responseBody.close();
        }
    }
}

package json.converter;

import com.squareup.moshi.JsonDataException;

import gl.k;
import gl.o_2;
import gl.q_2;

import qt.i_2;
import qt.j;

import tv.m_2;

import encoding.c_2;

import xs.r0_2;

public final class JsonBodyConverter implements m_2 {
    public static final j utf8Bom = c_2.i("EFBBBF");
    public final k adapter;

    public JsonBodyConverter(k jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object value) {
        r0_2 responseBody = (r0_2) value;
        i_2 source = responseBody.V();
        try {
            // Skip a leading UTF-8 byte order mark.
            if (source.T(0L, utf8Bom)) {
                // Skips by the mark's byte length so the reader starts at the first JSON token.
                source.skip(utf8Bom.b.length);
            }
            q_2 reader = new q_2(source);
            Object fromJson = this.adapter.fromJson(reader);
            // Content left after the first value is rejected rather than ignored.
            if (reader.c0() == o_2.END_DOCUMENT) {
                return fromJson;
            }
            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            // The body is closed whether parsing succeeds or throws.
            responseBody.close();
        }
    }
}

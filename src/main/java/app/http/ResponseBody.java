/*
 * An okhttp3.ResponseBody over a BufferedSource that is already open, with a fixed content length
 * and a content type kept as a raw string.
 */
package app.http;

import okhttp3.MediaType;
import okio.BufferedSource;

public final class ResponseBody extends okhttp3.ResponseBody {
    public final String contentType;

    public final long contentLength;

    public final BufferedSource source;

    @Override
    public final BufferedSource source() {
        return source;
    }

    public ResponseBody(String string, long contentLength, BufferedSource lifecycleObserver) {
        this.contentType = string;
        this.contentLength = contentLength;
        this.source = lifecycleObserver;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    /**
     * The string is parsed on every call; a null string gives null, and MediaType.parse also
     * returns null for text it cannot parse.
     */
    @Override
    public final MediaType contentType() {
        String string = contentType;
        if (string != null) {
            return MediaType.parse(string);
        }
        return null;
    }
}

package app.http;

import app.effects.CopyTrackingEffect;

import app.io.BufferedDataSource;
import app.io.LifecycleObserver;

import app.parcel2.ParcelTypeUtils;

import app.net.ContentType;
import app.net.HttpBody;

/**
 * The type string is kept raw and parsed only when contentType() is called; a null type stays
 * null.
 */
public final class ResponseBody extends HttpBody {
    public final String contentType;

    public final long contentLength;

    public final LifecycleObserver source;

    @Override
    public final BufferedDataSource source() {
        return source;
    }

    public ResponseBody(String string, long contentLength, LifecycleObserver lifecycleObserver) {
        this.contentType = string;
        this.contentLength = contentLength;
        this.source = lifecycleObserver;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final ContentType contentType() {
        String string = contentType;
        if (string != null) {
            CopyTrackingEffect copyTrackingEffect = ContentType.Companion;
            // Parsed again on every call, because the result is not cached.
            return ParcelTypeUtils.parseTypeStringOrNull(string);
        }
        return null;
    }
}

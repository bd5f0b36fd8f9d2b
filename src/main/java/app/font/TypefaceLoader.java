package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jl.a0_2;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

/**
 * Helper for loading a font family from a font provider, with an in-memory cache.
 */
public abstract class TypefaceLoader {

	public static final ThreadPoolExecutor executor;

	static {
		// Core size 0, maximum 1 and an unbounded queue mean at most one worker thread, so queued
		// loads run one at a time. An idle thread ends after 10 seconds.
		a0_2 threadFactory = new a0_2(2);
		ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
		threadPoolExecutor.allowCoreThreadTimeOut(true);
		executor = threadPoolExecutor;
	}

	/** Guards {@link #pendingRequests}. */
	public static final Object lock;

	/** Callbacks waiting for a result, keyed by request key. */
	public static final SimpleArrayMap pendingRequests;

	static {
		lock = new Object();
		pendingRequests = new SimpleArrayMap(0);
	}

	/** Loaded typefaces keyed by cache key. */
	public static final LruCache memoryCache;

	static {
		memoryCache = new LruCache(16);
	}

	/**
	 * Returns the cached typeface for {@code cacheKey}, or queries the font provider
	 * and creates the typeface, caching it on success. A failed lookup yields a
	 * result with an error code (-1 provider not found, -2 and -3 load failures,
	 * or the code reported for a font).
	 *
	 * @param cacheKey key of the typeface in the memory cache
	 * @param context  the context
	 * @param fonts    the font requests to query
	 * @param style    the typeface style
	 * @return the typeface or an error code
	 */
	public static FontLoadResult loadFontSync(String cacheKey, Context context, List fonts, int style) {
        LruCache cache = memoryCache;
        // Every return below, early or late, passes through the outer finally, which calls
        // Trace.endSection once.
        Trace.beginSection("getFontSync");

        try {
            Typeface cachedTypeface = (Typeface) cache.get(cacheKey);
            if (cachedTypeface != null) {
                return new FontLoadResult(cachedTypeface);
            }

            a4.d_2 providerResult;
            try {
                providerResult = FontProviderLookup.query(context, fonts);
            } catch (PackageManager.NameNotFoundException e) {
                return new FontLoadResult(-1);
            }

            List fontLists = (List) providerResult.d;
            int statusCode = providerResult.c;
            int resultCode;
            switch (statusCode) {
                case 0:
                    FontEntry[] entries = (FontEntry[]) fontLists.get(0);
                    // A null or empty first list gives 1. Otherwise, for example, entry codes 0,
                    // 0, 2 give 2, and 0, -5 give -3.
                    if (entries != null && entries.length != 0) {
                        resultCode = 0;
                        // the first non-zero code decides; negative codes map to -3
                        for (FontEntry entry : entries) {
                            int entryCode = entry.resultCode;
                            if (entryCode != 0) {
                                resultCode = entryCode < 0 ? -3 : entryCode;
                                break;
                            }
                        }
                    } else {
                        resultCode = 1;
                    }
                    break;
                // Status 1 maps to -2, and every other non-zero status maps to -3.
                case 1:
                    resultCode = -2;
                    break;
                default:
                    resultCode = -3;
            }

            if (resultCode != 0) {
                return new FontLoadResult(resultCode);
            }

            // Fallback needs more than one list and SDK 29 or later. Otherwise only the first list
            // is used and any others are ignored.
            boolean withFallback = fontLists.size() > 1 && Build.VERSION.SDK_INT >= 29;
            Typeface typeface;
            if (withFallback) {
                kk.b_2 impl = n4.f_2.a;
                Trace.beginSection("TypefaceCompat.createFromFontInfoWithFallback");

                try {
                    typeface = n4.f_2.a.k(context, fontLists, style);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontEntry[] fontFileArray = (FontEntry[]) fontLists.get(0);
                kk.b_2 impl = n4.f_2.a;
                Trace.beginSection("TypefaceCompat.createFromFontInfo");

                try {
                    typeface = n4.f_2.a.j(context, fontFileArray, style);
                } finally {
                    Trace.endSection();
                }
            }

            // Only a non-null typeface is cached. A null one yields -3 and leaves the cache
            // untouched, so the next call queries the provider again.
            if (typeface != null) {
                cache.put(cacheKey, typeface);
                return new FontLoadResult(typeface);
            }

            return new FontLoadResult(-3);
        } finally {
            Trace.endSection();
        }
	}

    /**
     * Builds a cache key from the ids of the requests and the style, in the form
     * "id-style;id-style".
     *
     * @param style    the typeface style
     * @param requests the font requests
     * @return the cache key
     */
    public static String buildCacheKey(int style, List requests) {
        // For example, ids a and b with style 1 give "a-1;b-1". An empty list gives an empty key.
        StringBuilder builder = new StringBuilder();

        for (int index = 0; index < requests.size(); ++index) {
            builder.append(((FontRequestInfo) requests.get(index)).id);
            builder.append("-");
            builder.append(style);
            if (index < requests.size() - 1) {
                builder.append(";");
            }
        }

        return builder.toString();
    }
}

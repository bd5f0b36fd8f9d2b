/*
 * A ThreadLocal whose initial value for each thread depends on kind, so one class serves several
 * unrelated per-thread values. The first get on a thread builds a fresh object: an HTTP-date
 * formatter, a zero long, a StringBuilder with a prefix, a Stack, a Random, a frame-clock
 * dispatcher context tied to that thread's Looper, an empty HashMap, or Boolean.FALSE for any
 * other kind.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;
import java.util.TimeZone;

import androidx.core.os.HandlerCompat;

import app.platform.OrderDetailData;

public final class ThreadLocalDefaults extends ThreadLocal {
    public final int kind;

    public ThreadLocalDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                Locale locale = Locale.US;
                // SimpleDateFormat is not thread-safe, so each thread gets its own. Non-lenient
                // parsing in GMT with Locale.US keeps day and month names and the zone fixed.
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                return dateFormat;
            case 1:
                return 0L;
            case 2:
                return new StringBuilder("Picasso-");
            case 3:
                return new Stack();
            case 4:
                return new Random();
            case 5:
                // only read, the value is unused
                Object main = OrderDetailData.main;
                Choreographer choreographer = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                // This value needs the calling thread's Looper, so a thread without one throws on
                // its first get.
                if (myLooper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                Handler handler = HandlerCompat.createAsync(myLooper);
                OrderDetailData choreographer2HandlerDispatcher = new OrderDetailData(choreographer, handler);
                // Returns the dispatcher combined through plus with its own frame clock.
                return choreographer2HandlerDispatcher.plus(choreographer2HandlerDispatcher.frameClock);
            case 6:
                return new HashMap(0);
            default:
                return Boolean.FALSE;
        }
    }
}

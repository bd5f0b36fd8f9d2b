package app.main;

public final class CacheHolder {
    /**
     * Created with the holder; the field is final, so it is never replaced.
     */
    public final ro.d_2 cache = new ro.d_2();
}

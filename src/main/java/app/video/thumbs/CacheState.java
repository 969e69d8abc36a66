/*
 * Holds a writable static cache limit and a constant cache version fixed at zero.
 */
package app.video.thumbs;

import java.util.HashMap;

public class CacheState {
    public static long cacheLimit;

    public static final int CACHE_VERSION;

    static {
        CACHE_VERSION = 0;
        new HashMap<>();
    }
}

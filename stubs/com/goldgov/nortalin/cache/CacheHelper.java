/*
 * Stand-in (stubs/) for the platform's CacheHelper: an in-process cache that keeps a copy of each
 * value for the given number of milliseconds and hands back a copy of the asked type.
 */
package com.goldgov.nortalin.cache;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.SerializationUtils;

public class CacheHelper {

    private static final Map<String, Entry> CACHE = new ConcurrentHashMap<>();

    private record Entry(Serializable value, long expiresAt) {
    }

    public static void put(String cacheName, String key, Object value, Long expireMillis) {
        CACHE.put(cacheName + "::" + key,
                new Entry(SerializationUtils.clone((Serializable) value), System.currentTimeMillis() + expireMillis));
    }

    /** A copy of the cached value, or null when there is none or it has expired. */
    public static <T> T getByCacheName(String cacheName, String key, Class<T> type) {
        Entry entry = CACHE.get(cacheName + "::" + key);
        if (entry == null || entry.expiresAt() <= System.currentTimeMillis()) {
            return null;
        }
        return type.cast(SerializationUtils.clone(entry.value()));
    }
}

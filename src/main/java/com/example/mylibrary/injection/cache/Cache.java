/*
 * Defines a small key-value cache and its builder. LruCache backs it with an access-ordered
 * LinkedHashMap that drops the least recently used entry once the size limit is passed, and every
 * operation is synchronized on the cache.
 */
package com.example.mylibrary.injection.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An in-memory cache of bounded size; the eldest entry goes first.
 */
public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);

    V remove(K key);

    int size();

    void clear();

    interface Builder {
        /**
         * Each build() makes a new, empty LruCache capped at MAX_CACHE_SIZE.
         */
        Builder DEFAULT = new Builder() {
            @Override
            public <K, V> Cache<K, V> build() {
                return new LruCache<>(com.example.mylibrary.config.Constants.MAX_CACHE_SIZE);
            }
        };

        <K, V> Cache<K, V> build();
    }

    class LruCache<K, V> implements Cache<K, V> {
        private final Map<K, V> map;

        public LruCache(final int maxSize) {
            // The third argument, true, puts the map in access order: get() and put() move an
            // entry to the end. The "eldest" entry is therefore the least recently used one, not
            // the first one inserted.
            map = new LinkedHashMap<K, V>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    // Checked after each insertion. With maxSize 2, adding a third key makes size
                    // 3 > 2, so the least recently used entry goes and 2 remain. A maxSize of 0 or
                    // less keeps nothing.
                    return size() > maxSize;
                }
            };
        }

        /**
         * Even get must hold the lock, because in access order a read reorders the map's links.
         */
        @Override
        public synchronized V get(K key) {
            return map.get(key);
        }

        @Override
        public synchronized V put(K key, V value) {
            return map.put(key, value);
        }

        @Override
        public synchronized V remove(K key) {
            return map.remove(key);
        }

        @Override
        public synchronized int size() {
            return map.size();
        }

        @Override
        public synchronized void clear() {
            map.clear();
        }
    }
}

/*
 * Builds small fixed-content sets and maps and returns them unmodifiable. Zero- and one-element
 * cases use the Collections empty and singleton forms. Larger cases fill a container from newSet
 * or newMap, which choose a compact array-backed type up to a size threshold and a hash-based one
 * above it. The array overloads dispatch by length to the fixed-arity ones, and the array form of
 * mapOf checks that keys and values line up first.
 */
package com.google.android.gms.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;

public final class CollectionUtils {
    @Deprecated
    public static <T> Set<T> setOf() {
        return Collections.emptySet();
    }

    // Small sizes use the compact set, larger ones a HashSet
    private static <T> Set<T> newSet(int size, boolean useDefaultLoadFactor) {
        // Every caller here passes false, so the threshold is 256 and any HashSet gets load factor
        // 1.0; for example, 300 items gives new HashSet<>(300, 1.0F).
        float loadFactor = useDefaultLoadFactor ? 0.75F : 1.0F;
        if (size <= (useDefaultLoadFactor ? 128 : 256)) {
            return new ArraySet<>(size);
        }
        return new HashSet<>(size, loadFactor);
    }

    private static <T> Set<T> newSet(int size, boolean useDefaultLoadFactor, T[] items) {
        Set<T> set = newSet(size, useDefaultLoadFactor);
        // Repeated items collapse, so the set can end up smaller than size.
        Collections.addAll(set, items);
        return set;
    }

    @Deprecated
    public static <T> Set<T> setOf(T item) {
        return Collections.singleton(item);
    }

    @Deprecated
    public static <T> Set<T> setOf(T first, T second) {
        // If first equals second, the result holds one element.
        Set<T> set = newSet(2, false);
        set.add(first);
        set.add(second);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> setOf(T first, T second, T third) {
        Set<T> set = newSet(3, false);
        set.add(first);
        set.add(second);
        set.add(third);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> setOf(T first, T second, T third, T fourth) {
        Set<T> set = newSet(4, false);
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> setOf(T... items) {
        switch (items.length) {
            case 0:
                return setOf();
            case 1:
                return setOf(items[0]);
            case 2:
                return setOf(items[0], items[1]);
            case 3:
                return setOf(items[0], items[1], items[2]);
            case 4:
                return setOf(items[0], items[1], items[2], items[3]);
            default:
                // Five or more items; the result is smaller than items.length when items repeat.
                return Collections.unmodifiableSet(newSet(items.length, false, items));
        }
    }

    private static <K, V> void putAll(Map<K, V> map, K[] keys, V[] values) {
        for (int i = 0; i < keys.length; i++) {
            // Pairs are put in index order, so for a repeated key the later value wins.
            map.put(keys[i], values[i]);
        }
    }

    public static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2, K key3, V value3) {
        Map<K, V> map = newMap(3, false);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> Map<K, V> mapOf(K[] keys, V[] values) {
        // Throws IllegalArgumentException before any map is built, e.g. for 2 keys and 3 values.
        checkLengths(keys, values);
        switch (keys.length) {
            case 0:
                return mapOf();
            case 1:
                return mapOf(keys[0], values[0]);
            default:
                // Two or more pairs; up to 256 entries this gives an array-backed map.
                return Collections.unmodifiableMap(newMap(keys.length, false, keys, values));
        }
    }

    public static <K, V> Map<K, V> mapOf() {
        return Collections.emptyMap();
    }

    // Small sizes use the compact map, larger ones a HashMap
    private static <K, V> Map<K, V> newMap(int size, boolean useDefaultLoadFactor) {
        float loadFactor = useDefaultLoadFactor ? 0.75F : 1.0F;
        // Same rule as newSet: callers all pass false, so the threshold is 256 and the load factor
        // is 1.0.
        if (size <= (useDefaultLoadFactor ? 128 : 256)) {
            return new ArrayMap<>(size);
        }
        return new HashMap<>(size, loadFactor);
    }

    private static <K, V> Map<K, V> newMap(int size, boolean useDefaultLoadFactor, K[] keys, V[] values) {
        Map<K, V> map = newMap(size, useDefaultLoadFactor);
        putAll(map, keys, values);
        return map;
    }

    public static <K, V> Map<K, V> mapOf(K key, V value) {
        return Collections.singletonMap(key, value);
    }

    private static <K, V> void checkLengths(K[] keys, V[] values) {
        if (keys.length != values.length) {
            throw new IllegalArgumentException("Key and values array lengths not equal: " + keys.length + " != " + values.length);
        }
    }
}

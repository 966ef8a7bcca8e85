/*
 * Caches load paths keyed by the combination of data, resource and transcode classes, and guards
 * writes with a lock on the cache map.
 */
package app.transcode;

import keys.TypeKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import load.DecodePath;
import load.LoadPath;
import collection.ClassMap;
import transcoder.PassThroughTranscoder;

public final class LoadPathCache {

    /**
     * Sentinel stored when register gets a null path; it uses Object.class throughout and wraps
     * one decode path with an empty decoder list and a pass-through transcoder.
     */
    @SuppressWarnings("rawtypes")
    public static final LoadPath EMPTY_LOAD_PATH =
        new LoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                new DecodePath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.EMPTY_LIST,
                    new PassThroughTranscoder(0),
                    null
                )
            ),
            null
        );
    public final ClassMap cache = new ClassMap();
    public final AtomicReference keyRef = new AtomicReference<>();

    public final void register(
        Class<?> dataClass,
        Class<?> resourceClass,
        Class<?> transcodeClass,
        LoadPath path) {
        // Synchronizing on the map serializes concurrent registrations from different threads.
        synchronized (cache) {
            // A null path is stored as EMPTY_LOAD_PATH, so this method never puts a null value
            // into the map.
            cache.put(
                new TypeKey(dataClass, resourceClass, transcodeClass),
                path == null ? EMPTY_LOAD_PATH : path);
        }
    }
}

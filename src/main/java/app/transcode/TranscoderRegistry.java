/*
 * Looks up transcoders for a data class and a target class in a synchronized list of entries. Both
 * lookups return early when the data class is already of the target type. Otherwise they scan for
 * entries whose data class accepts the input and whose output fits the target.
 */
package app.transcode;

import java.util.ArrayList;

import transcoder.PassThroughTranscoder;
import transcoder.ResourceTranscoder;
import transcoder.TranscoderEntry;

public final class TranscoderRegistry {
    public final ArrayList<TranscoderEntry> transcoders = new ArrayList<>();

    // Every variant starts with the same empty list.
    public TranscoderRegistry(int variant) {
    }

    /**
     * Returns the pass-through instance when no conversion is needed, e.g. data String with target
     * CharSequence; otherwise returns the first matching entry in list order, and throws
     * IllegalArgumentException if none matches.
     */
    public synchronized ResourceTranscoder findTranscoder(Class<?> dataClass, Class<?> transcodeClass) {
        boolean isAccepted = transcodeClass.isAssignableFrom(dataClass);
        if (isAccepted) {
            return PassThroughTranscoder.INSTANCE;
        }
        for (TranscoderEntry transcoder : transcoders) {
            if (transcoder.dataClass.isAssignableFrom(dataClass)
                    && transcodeClass.isAssignableFrom(transcoder.transcodedClass)) {
                return transcoder.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from "
                + dataClass + " to " + transcodeClass);
    }

    /**
     * Returns a single transcodeClass on direct assignment, otherwise one copy per matching entry;
     * an empty list means no entry matched.
     */
    public synchronized <Z, R> ArrayList<Class<R>> findTranscodeClasses(Class<Z> dataClass, Class<R> transcodeClass) {
        ArrayList<Class<R>> transcodeClasses = new ArrayList<>();
        boolean isDataAccepted = transcodeClass.isAssignableFrom(dataClass);
        if (isDataAccepted) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }
        for (TranscoderEntry entry : transcoders) {
            if (entry.dataClass.isAssignableFrom(dataClass)
                    && transcodeClass.isAssignableFrom(entry.transcodedClass)) {
                // The requested class is added, not the entry's transcodedClass, so several
                // matching entries give repeated copies of the same class.
                transcodeClasses.add(transcodeClass);
            }
        }
        return transcodeClasses;
    }

}

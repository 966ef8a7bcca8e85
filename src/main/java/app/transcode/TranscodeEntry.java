/*
 * Immutable pairing of a data class with the transcoder factory that ResourceTranscoderList.find
 * returns when a requested class is assignable to it.
 */
package app.transcode;

import resource.ResourceTranscoderFactory;

public final class TranscodeEntry<Z> {
    public final Class<Z> dataClass;
    public final ResourceTranscoderFactory transcoder;

    public TranscodeEntry(Class<Z> dataClass, ResourceTranscoderFactory transcoder) {
        this.dataClass = dataClass;
        this.transcoder = transcoder;
    }
}

/*
 * Immutable holder pairing a data class and a resource class with the decoder for them; all three
 * fields are set once in the constructor.
 */
package app.transcode;

import resource.ResourceDecoder;

public final class DecoderEntry<T, R> {
    public final Class<T> dataClass;
    public final Class<R> resourceClass;
    public final ResourceDecoder decoder;

    public DecoderEntry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}

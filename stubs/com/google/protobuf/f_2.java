// Stand-in for protobuf CodedOutputStream over an array (obfuscated name): f = bytes written.
package com.google.protobuf;

public class f_2 {
    public final byte[] buffer;
    public int f;

    /**
     * Length is ignored; protobuf's array stream stops writing at that limit.
     */
    public f_2(byte[] buffer, int length) {
        this.buffer = buffer;
    }
}

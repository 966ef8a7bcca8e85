// Stand-in for Okio checkOffsetAndCount (renamed).
package httputil;

public final class ByteChecks {
    public static void checkRange(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }
}

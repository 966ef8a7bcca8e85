// Stand-in for OkHttp RequestBody over bytes (renamed): type only.
package body;

import http.ContentType;

public final class ByteBody {
    public ByteBody(ContentType type, int length, int offset, byte[] bytes) {
    }
}

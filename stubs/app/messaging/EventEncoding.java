// Stand-in for a datatransport event encoder holder (renamed).
package app.messaging;

import codec.RecordCodec;

public final class EventEncoding {
    public static final RecordCodec encoder = new RecordCodec();
}

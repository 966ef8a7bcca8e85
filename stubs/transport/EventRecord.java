// Stand-in for datatransport EventInternal (renamed).
package transport;

public class EventRecord {
    public com.bumptech.glide.i_2 toBuilder() {
        return new com.bumptech.glide.i_2();
    }
}

package adunit;

/** One ad unit id of a placement. */
public class AdUnit {
    public final String id;

    public AdUnit(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Quotes the id so an empty id still shows in logs.
        return "AdUnit{id='" + id + "'}";
    }
}

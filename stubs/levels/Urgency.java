// Stand-in for datatransport Priority (renamed).
package levels;

public enum Urgency {
    DEFAULT, VERY_LOW, HIGHEST
}

// Stand-in for a library pair holder (renamed).
package app.common;

public class ObjectPair {
    public Object primary;
    public Object secondary;
}

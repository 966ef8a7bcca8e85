// Stand-in for a Glide resource holder (renamed).
package holders;

public class ResourceHolder {
    public Object value;
}

package app.resources;

/**
 * Plain mutable holder; the no-argument constructor sets themeId, resId and type to zero
 * explicitly.
 */
public final class ResourceRef {
    public int themeId;
    public int resId;
    public int type;

    public ResourceRef() {
        themeId = 0;
        resId = 0;
        type = 0;
    }

    // Leaves every field at its default value; the argument is not used
    public ResourceRef(int ignored) {}
}

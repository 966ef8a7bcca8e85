/*
 * Mutable record of one page's index, settle flag, velocity, offset and item.
 */
package app.pager;

public final class ScrollState
{
    public int index;
    public boolean settled;
    public float velocity;
    public float offset;
    public page.PageItem pager;
}

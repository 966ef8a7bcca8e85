// Stand-in for AndroidX RecyclerView's ItemAnimator.ItemHolderInfo under another name.
package viewcompat;

public class HolderInfo {
    public int left, top, right, bottom;
}

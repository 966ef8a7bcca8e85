// Stand-in for a Material drawable internal (item tint state); no job reaches it.
package app.item;

public class ItemState {
    public android.content.res.ColorStateList tintList;
    public int[] stateSet;
}

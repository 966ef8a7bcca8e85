// Stand-in for a Material drawable internal (item holder); no job reaches it.
package app.item;

public class ItemHolder {
    public ItemState item;
}

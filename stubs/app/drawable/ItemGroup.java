// Stand-in for a Material drawable internal (tinted item group); no job reaches it.
package app.drawable;

public class ItemGroup {
    public java.util.ArrayList callbacks = new java.util.ArrayList();
}

// Stand-in for an AndroidX paged-view internal (a page that can be attached to its parent); no job reaches it.
package pages;

public class PageView extends android.view.View {
    public boolean attached;

    public PageView(android.content.Context context) {
        super(context);
    }
}

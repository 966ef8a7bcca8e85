// Stand-in for AndroidX StaggeredGridLayoutManager (AAR): the note grid, two vertical columns.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public StaggeredGridLayoutManager() {
        // Fixed at two vertical columns; AndroidX takes span count and orientation as arguments.
        this.spanCount = 2;
    }
}

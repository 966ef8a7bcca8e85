// Stand-in for androidx.viewpager.widget.ViewPager (renamed, also named pager.PagerView; no job shows a pager): the state its helpers touch.
package app.pager;

import android.content.Context;
import android.view.View;

public class ViewPager extends View {
    public ItemCounter adapter;
    public int currentItem;
    public int scrollState;

    public ViewPager(Context context) {
        super(context);
    }

    public void setCurrentItem(int item) {
        currentItem = item;
    }

    public void dataSetChanged() {
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    public void populate() {
    }
}

// Stand-in for AndroidX ViewPager internals; no job reaches it.
package pager;

public class PagerView {
    public void setScrollState(int state) {
    }

    public void populate() {
    }
}

// Stand-in for a ViewPager page record (renamed): type only.
package page;

public class PageItem {
}

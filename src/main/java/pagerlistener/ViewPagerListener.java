package pagerlistener;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface ViewPagerListener {
    /** The first page is attached. */
    void onInitComplete();

    /** The page at position left the screen; isNext when the list moved on to a later page. */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on the page at position; isBottom when it is the last. */
    void onPageSelected(int position, boolean isBottom);
}

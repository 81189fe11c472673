package app.paging;

/** A pager's page and the directions it may move in. */
public class PagerState {
    public int page;
    public boolean canScrollForward;
    public boolean canScrollBack;

    /** Moves one page forward, or one page back. */
    public void scrollTo(boolean forward) {
        page += forward ? 1 : -1;
    }
}

package app.paging;

/** A pager together with the position (1 forward, anything else back) it is to be moved towards. */
public class PagerHolder {
    public int position;
    public PagerState pager;
}

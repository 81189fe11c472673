package qg;

/**
 * What a page of a pager hears: its open or close transition ended at a progress in a direction,
 * the pager scrolled, its content should redraw; and what its switch of options tells and asks.
 */
public interface m_2 {
    void onTransitionEnd(float progress, int direction);

    void onPageScroll(int position, float positionOffset, float positionOffsetPixels, ve.c_2 page);

    void invalidateContent();

    /** The switch of options of the page turned on or off. */
    void onCheckedChanged(boolean checked);

    /** The option of the page's switch that is current. */
    int getCurrentIndex();

    /** The size the page's switch gives its marks, in pixels. */
    float getScaledSize();
}

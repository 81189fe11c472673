package app.chat;

import android.content.Context;
import android.widget.FrameLayout;

/** A row of the page editor that shows one block ({@link #node}) inside a padding. */
public class ThemedLayout extends FrameLayout {
    /** The block the row shows. */
    public PageBlockNode node;

    public ThemedLayout(Context context) {
        super(context);
    }

    /** Shows {@code node} in the row. */
    public void bind(PageBlockNode node) {
        this.node = node;
    }

    /** The room between the row's edges and its content, in pixels. */
    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }
}

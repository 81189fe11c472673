package app.ui.listeners;

import android.content.Context;
import android.widget.FrameLayout;

/** The list of one section: shows the item chosen in it and applies that item to its source. */
public class SectionListView extends FrameLayout {
    /** Read by the touch listener of the list's views (StaticFieldTouchListener case 0). */
    public static int sharedValue;

    /** The item a section list shows; {@code E} is the value it applies. */
    public static class Item {
        public Object E;
    }

    public final SectionSource source;
    public Item item;
    /** Gets the list's primary and secondary actions ({@link OwnerClickListener}). */
    public SectionActionCallback callback;

    public SectionListView(Context context, SectionSource source) {
        super(context);
        this.source = source;
    }
}

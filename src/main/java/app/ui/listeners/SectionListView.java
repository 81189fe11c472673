package app.ui.listeners;

import android.content.Context;
import android.widget.FrameLayout;

import app.compose.ComposeCell;

import org.telegram.ui.Components.ChatSectionModel;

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

    /** The chat's sections this list is a page of, when it is one (else null). */
    public ChatSectionModel model;
    /** The section the list shows. */
    public ComposeCell section;
    /** The height, in pixels, of the part of the list that is on screen. */
    public int visibleHeight;

    /** A page of the chat's sections {@code model}; its items apply to a source of its own. */
    public SectionListView(ChatSectionModel model, Context context) {
        this(context, new SectionSource(context));
        this.model = model;
    }

    /** Shows the section {@code section}. */
    public void setList(ComposeCell section) {
        this.section = section;
    }

    public void setVisibleHeight(int height) {
        if (visibleHeight != height) {
            visibleHeight = height;
            requestLayout();
        }
    }
}

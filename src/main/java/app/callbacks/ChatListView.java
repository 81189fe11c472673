package app.callbacks;

import android.content.Context;
import android.widget.FrameLayout;

import animation.GiftsList;

/** A view of a peer's gifts, from {@link #giftsList}. */
public abstract class ChatListView extends FrameLayout {
    /** Read by the touch listener of its views (StaticFieldTouchListener case 5). */
    public static int sharedState;

    public GiftsList giftsList;

    public ChatListView(Context context) {
        super(context);
    }

    /** Shows the gifts again; {@code animated}: rows that changed move. */
    public abstract void refresh(boolean animated);
}

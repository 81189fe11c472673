package chatlist;

import android.content.Context;
import android.view.View;

/** Shows how many chats of the limit are used: the count and where it sits between 0 and 1. */
public class BadgeView extends View {
    public int count;
    public float position;
    public boolean needsLayout;

    public BadgeView(Context context) {
        super(context);
    }

    public void setCount(int count, boolean animated) {
        this.count = count;
        invalidate();
    }

    public void setBagePosition(float position) {
        this.position = Math.max(0, Math.min(1, position));
        invalidate();
    }
}

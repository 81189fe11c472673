package app.animation;

import android.content.Context;
import android.widget.FrameLayout;

/** A row of a gift list with a check ({@link #checked}) and a text it takes in. */
public abstract class GiftsListHolder extends FrameLayout {
    public boolean checked;

    public GiftsListHolder(Context context) {
        super(context);
    }

    /** Takes the text {@code text} typed or pasted into the row. */
    public abstract void handleText(CharSequence text);
}

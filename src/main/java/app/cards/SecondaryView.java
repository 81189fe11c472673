package app.cards;

import android.content.Context;
import android.widget.FrameLayout;

/** The second page of a card's pager ({@link app.screens.ScreenAdapter}'s default kind). */
public class SecondaryView extends FrameLayout {
    public SecondaryView(Context context) {
        super(context);
    }
}

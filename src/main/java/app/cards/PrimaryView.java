package app.cards;

import android.content.Context;
import android.widget.FrameLayout;

/** The first page of a card's pager ({@link app.screens.ScreenAdapter}'s default kind). */
public class PrimaryView extends FrameLayout {
    public PrimaryView(Context context) {
        super(context);
    }
}

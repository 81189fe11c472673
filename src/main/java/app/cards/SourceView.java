package app.cards;

import android.content.Context;
import android.widget.FrameLayout;

/** The third page of a card's pager ({@link app.screens.ScreenAdapter}'s default kind). */
public class SourceView extends FrameLayout {
    public SourceView(Context context) {
        super(context);
    }
}

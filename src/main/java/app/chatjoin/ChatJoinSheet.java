package app.chatjoin;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The sheet that offers to join a chat; its list hands taps on its rows to {@link #onItemClick}. */
public abstract class ChatJoinSheet extends BottomSheet {

    public ChatJoinSheet(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
    }

    /** A tap on the row {@code view}. */
    public abstract void onItemClick(View view);
}

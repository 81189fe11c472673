package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The sheet of the user's rights in a chat, opened over {@code fragment}; {@code q1} is where its
 * bulletins show. It names the chat; the rights themselves come with the admin screens.
 */
public class r60 extends BottomSheet {
    public final TLRPC.Chat chat;
    public final BaseFragment fragment;
    /** Where the sheet's bulletins show. */
    public bc_2 q1;

    public r60(Context context, TLRPC.Chat chat, Object participant, BaseFragment fragment, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
        this.chat = chat;
        this.fragment = fragment;
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        title.setTypeface(AndroidUtilities.bold());
        title.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        title.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(18), AndroidUtilities.dp(21), AndroidUtilities.dp(18));
        title.setText(chat != null ? chat.title : "");
        customView = title;
    }
}

package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;

import layout.LayoutHelper;

/** A row of an {@link if0}: the peer's name at the left and its number at the right. */
public class hf0 extends FrameLayout {
    private final TextView nameView;
    private final TextView countView;

    public hf0(Context context) {
        super(context);
        nameView = new TextView(context);
        nameView.setTextSize(16);
        nameView.setSingleLine(true);
        nameView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        addView(nameView, LayoutHelper.createFrame(-1, -2, Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, 0, 72, 0));
        countView = new TextView(context);
        countView.setTextSize(15);
        countView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
        addView(countView, LayoutHelper.createFrame(-2, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 16, 0, 16, 0));
    }

    /** Shows {@code peer} (a user or a chat) with {@code count}; {@code divider}: a line under the row (none drawn here). */
    public void a(TLObject peer, Integer count, boolean divider) {
        if (peer instanceof TLRPC.User) {
            nameView.setText(UserObject.getUserName((TLRPC.User) peer));
        } else if (peer instanceof TLRPC.Chat) {
            nameView.setText(((TLRPC.Chat) peer).title);
        } else {
            nameView.setText("");
        }
        countView.setText(count == null ? "" : String.valueOf(count));
    }
}

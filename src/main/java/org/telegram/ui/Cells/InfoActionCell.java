package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import layout.LayoutHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A line of grey info text with a tappable action at its end ("… Reset"). */
public class InfoActionCell extends FrameLayout {
    public final TextView textView;
    public final TextView actionView;

    /** {@code padding}: the space at both sides, in dp. */
    public InfoActionCell(int padding, Context context, ThemeDelegate resourcesProvider) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText, resourcesProvider));
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, LayoutHelper.createFrame(-1, -1, Gravity.START | Gravity.CENTER_VERTICAL));
        actionView = new TextView(context);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        actionView.setTextColor(Theme.getColor(Theme.accentKey, resourcesProvider));
        actionView.setGravity(Gravity.CENTER_VERTICAL);
        addView(actionView, LayoutHelper.createFrame(-2, -1, Gravity.END | Gravity.CENTER_VERTICAL));
        int side = AndroidUtilities.dp(padding);
        setPadding(side, 0, side, 0);
    }

    /** Shows {@code text} and the action {@code action}, which runs {@code listener} when tapped. */
    public void setTextAndAction(CharSequence text, CharSequence action, View.OnClickListener listener) {
        textView.setText(text);
        actionView.setText(action);
        actionView.setOnClickListener(listener);
    }
}

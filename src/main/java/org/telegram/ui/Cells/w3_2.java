package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

import layout.LayoutHelper;

/** A grey section header of a list: its title at the left and an action text ({@link #b}) at the right. */
public class w3_2 extends FrameLayout {
    private final TextView textView;
    public final v3_2 b;

    public w3_2(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray, resourcesProvider));
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTypeface(AndroidUtilities.bold());
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText, resourcesProvider));
        addView(textView, LayoutHelper.createFrame(-2, -2, Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, 6, 16, 6));
        b = new v3_2(context);
        b.setTextSize(14);
        b.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueText, resourcesProvider));
        addView(b, LayoutHelper.createFrame(-2, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 16, 6, 16, 6));
    }

    public CharSequence getText() {
        return textView.getText();
    }

    /** Shows {@code text} with {@code rightText} as the action that runs {@code onClick}. */
    public void b(CharSequence text, CharSequence rightText, View.OnClickListener onClick) {
        textView.setText(text);
        b.setText(rightText);
        b.setVisibility(VISIBLE);
        b.setOnClickListener(onClick);
    }
}

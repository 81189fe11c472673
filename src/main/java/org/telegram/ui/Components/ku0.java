package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * What a list shows in its place while it has nothing to show: a title and a line under it,
 * centred. {@code stickerType} says why it is empty ({@link #TYPE_SEARCH}: nothing matches a
 * search; {@link #TYPE_DONE}: everything is dealt with).
 */
public class ku0 extends FrameLayout {
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_DONE = 3;

    public final int stickerType;
    public final TextView title;
    public final TextView subtitle;
    private final LinearLayout texts;

    /** {@code progressView}: shown over the texts while the list loads, or null for none. */
    public ku0(Context context, View progressView, int stickerType, ThemeDelegate resourcesProvider) {
        super(context);
        this.stickerType = stickerType;
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        title.setTypeface(AndroidUtilities.bold());
        title.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        title.setGravity(Gravity.CENTER);
        texts.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        subtitle = new TextView(context);
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        subtitle.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText, resourcesProvider));
        subtitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        subtitleParams.topMargin = AndroidUtilities.dp(8);
        texts.addView(subtitle, subtitleParams);
        int side = AndroidUtilities.dp(40);
        texts.setPadding(side, 0, side, 0);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.texts = texts;
        if (progressView != null) {
            addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /** Whether a change of the texts moves them into place instead of jumping. */
    public void setAnimateLayoutChange(boolean animate) {
        texts.setLayoutTransition(animate ? new android.animation.LayoutTransition() : null);
    }
}

package org.telegram.ui.ActionBar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * A {@link BottomSheet} under the name that several screens use. It may have a title
 * ({@link #setTitle(CharSequence, boolean)}) over its content or its rows; a title of several
 * lines ({@link #adjustTopMargins}) moves what is under it down by its height.
 */
public class ActionBarDialog extends BottomSheet {
    /** The title over the sheet, or null for none. */
    public ModeTextView titleView;
    /** The title may take several lines: what is under it is moved down by its measured height. */
    public boolean adjustTopMargins;
    /** The content under the title (the sheet's {@link #customView}), or null when it has rows. */
    public View contentView;
    /**
     * The title at child 0 and, under it, the content or the sheet's rows ({@link DialogItemView},
     * 48dp each, added here by the sheet's maker); the sheet's panel shows it once there is a title.
     */
    public ViewGroup containerLayout;

    public ActionBarDialog(Context context) {
        super(1, context, null, false);
    }

    public ActionBarDialog(int type, Context context, ThemeDelegate resourcesProvider, boolean needFocus) {
        super(type, context, resourcesProvider, needFocus);
    }

    /** Puts {@code title} over the sheet; {@code multiline} lets it wrap, otherwise it is one line. */
    public void setTitle(CharSequence title, boolean multiline) {
        if (titleView == null) {
            titleView = new ModeTextView(0, getContext(), this);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            titleView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
            titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            titleView.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(8), AndroidUtilities.dp(21), AndroidUtilities.dp(8));
            titleView.setMinHeight(AndroidUtilities.dp(48));
        }
        adjustTopMargins = multiline;
        titleView.setSingleLine(!multiline);
        titleView.setEllipsize(multiline ? null : TextUtils.TruncateAt.END);
        titleView.setText(title);
    }

    private ViewGroup layout() {
        if (containerLayout == null) {
            containerLayout = new FrameLayout(getContext());
        }
        return containerLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (titleView != null && titleView.getParent() == null) {
            ViewGroup layout = layout();
            layout.addView(titleView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            if (customView != null && customView != layout) {
                contentView = customView;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = AndroidUtilities.dp(48);
                layout.addView(contentView, params);
            }
            customView = layout;
        }
        super.onCreate(savedInstanceState);
    }
}

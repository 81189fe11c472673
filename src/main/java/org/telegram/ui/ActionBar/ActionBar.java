package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;

/** The bar at the top of a screen: a back button, the title and a menu of icons at the end. */
public class ActionBar extends FrameLayout {
    private boolean addToContainer = true;
    private ImageView backButton;
    private TextView titleTextView;
    private ActionBarMenu menu;

    public ActionBar(Context context) {
        super(context);
    }

    public static int getCurrentActionBarHeight() {
        return AndroidUtilities.dp(56);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getCurrentActionBarHeight(), MeasureSpec.EXACTLY));
    }

    /** Whether the host puts this bar above the screen's view; a screen that draws its own top turns it off. */
    public void setAddToContainer(boolean value) {
        addToContainer = value;
    }

    public boolean shouldAddToContainer() {
        return addToContainer;
    }

    /** Shows a back button with the image {@code resId}; a tap on it goes back as the system back does. */
    public void setBackButtonImage(int resId) {
        if (backButton == null) {
            backButton = new ImageView(getContext());
            backButton.setScaleType(ImageView.ScaleType.CENTER);
            backButton.setBackground(Theme.createSelectorDrawable(Theme.getColor(Theme.key_listSelector), 1, -1));
            backButton.setColorFilter(new PorterDuffColorFilter(Theme.getColor(Theme.key_textBlack), PorterDuff.Mode.SRC_IN));
            backButton.setOnClickListener(v -> {
                Activity activity = AndroidUtilities.findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            });
            addView(backButton, new LayoutParams(AndroidUtilities.dp(54), LayoutParams.MATCH_PARENT, Gravity.START));
            if (titleTextView != null) {
                ((LayoutParams) titleTextView.getLayoutParams()).leftMargin = AndroidUtilities.dp(72);
            }
        }
        backButton.setImageResource(resId);
    }

    public void setTitle(CharSequence title) {
        if (titleTextView == null) {
            titleTextView = new TextView(getContext());
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            titleTextView.setTypeface(AndroidUtilities.bold());
            titleTextView.setTextColor(Theme.getColor(Theme.key_textBlack));
            titleTextView.setSingleLine(true);
            titleTextView.setEllipsize(TextUtils.TruncateAt.END);
            titleTextView.setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START);
            params.leftMargin = AndroidUtilities.dp(backButton != null ? 72 : 20);
            params.rightMargin = AndroidUtilities.dp(20);
            addView(titleTextView, params);
        }
        titleTextView.setText(title);
    }

    /** The title's view, or null while the bar has no title. */
    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** The second title view that some bars fade in for a new title; this bar changes titles in place, so it has none (null). */
    public TextView getTitleTextView2() {
        return null;
    }

    /** The menu at the end of the bar, made on first use. */
    public ActionBarMenu createMenu() {
        if (menu == null) {
            menu = new ActionBarMenu(getContext());
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }
        return menu;
    }

    /** Whether the bar casts a shadow on the content under it. */
    public void setCastShadows(boolean value) {
        setElevation(value ? AndroidUtilities.dp(2) : 0);
    }

    /**
     * Lets the bar follow {@code list}: it casts its shadow only while the list is scrolled away
     * from its top.
     */
    public void setAdaptiveBackground(View list) {
        setCastShadows(false);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    setElevation(recyclerView.canScrollVertically(-1) ? AndroidUtilities.dp(2) : 0);
                }
            });
        }
    }
}

package org.telegram.ui.ActionBar;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * The title and subtitle of the search action bar, centred in the row between equal side insets.
 * It holds two title slots (slot 0 the current one, slot 1 the one fading out) and two subtitle
 * views for the same swap.
 */
public class TitleContainer extends FrameLayout {
    public final ActionBarSearchLayout actionBar;
    public final TitleTextView[] titleViews = new TitleTextView[2];
    public TitleTextView subtitleView;
    public TitleTextView nextSubtitleView;
    public CharSequence subtitleText;
    /** The space kept free on each side, in pixels. */
    public int sideInset;

    public TitleContainer(ActionBarSearchLayout actionBar, Context context) {
        super(context);
        this.actionBar = actionBar;
    }

    /** Makes title slot {@code index} if it does not exist yet. */
    public void ensureTitleView(int index) {
        if (titleViews[index] != null) {
            return;
        }
        TitleTextView view = new TitleTextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        view.setTypeface(AndroidUtilities.getBoldTypeface());
        view.setTextColor(actionBar.titleColor);
        if (index != 0) {
            view.setVisibility(GONE);
        }
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleViews[index] = view;
    }

    public TitleTextView createSubtitleView() {
        TitleTextView view = new TitleTextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        view.setTextColor(actionBar.subtitleColor);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Shows {@code subtitle} at once under the title; empty hides the subtitle row. */
    public void setSubtitle(CharSequence subtitle) {
        subtitleText = subtitle;
        if (nextSubtitleView != null) {
            nextSubtitleView.animate().cancel();
            nextSubtitleView.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(subtitle)) {
            if (subtitleView != null) {
                subtitleView.setVisibility(GONE);
            }
        } else {
            if (subtitleView == null) {
                subtitleView = createSubtitleView();
            }
            subtitleView.animate().cancel();
            subtitleView.setAlpha(1f);
            subtitleView.setTranslationY(0f);
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(VISIBLE);
        }
        requestLayout();
    }

    public void updateColors() {
        for (TitleTextView view : titleViews) {
            if (view != null) {
                view.setTextColor(actionBar.titleColor);
            }
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(actionBar.subtitleColor);
        }
        if (nextSubtitleView != null) {
            nextSubtitleView.setTextColor(actionBar.subtitleColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = Math.max(0, width - sideInset * 2);
        int childWidth = MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
        int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = contentHeight();
        }
        setMeasuredDimension(width, height);
    }

    /** The title's height plus the subtitle's when one shows. */
    private int contentHeight() {
        int title = titleViews[0] != null ? titleViews[0].getMeasuredHeight() : 0;
        return title + subtitleHeight();
    }

    private int subtitleHeight() {
        return subtitleView != null && subtitleView.getVisibility() != GONE ? subtitleView.getMeasuredHeight() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int titleTop = (bottom - top - contentHeight()) / 2;
        int titleHeight = titleViews[0] != null ? titleViews[0].getMeasuredHeight() : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childLeft = (width - child.getMeasuredWidth()) / 2;
            // Both title slots sit on the title line, both subtitle views on the line under it.
            boolean subtitle = child == subtitleView || child == nextSubtitleView;
            int childTop = subtitle ? titleTop + titleHeight : titleTop;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }
}

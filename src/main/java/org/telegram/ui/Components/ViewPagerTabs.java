/*
 * Draws a row of text tabs for a ViewPagerFixed. The pager calls setTabs with its page titles,
 * which rebuilds one TextView per title. A tap on a tab asks the pager to slide, and the pager
 * calls setSelected back. The selected index drives both the title colours in updateColors and the
 * faint pill that onDraw paints behind that tab. Because LinearLayout draws its children after
 * onDraw, the pill sits under the tab text.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Cells.SelectorDrawable;

/** The tabs of a {@link ViewPagerFixed}: one title per page, the selected one on a rounded pill. */
public class ViewPagerTabs extends LinearLayout {
    private final ViewPagerFixed pager;
    private final boolean equalWidths;
    private final ThemeDelegate resourcesProvider;
    private final Paint pillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int textKey = Theme.key_textGray;
    private int selectedTextKey = Theme.key_textBlack;
    private int pillKey = Theme.key_textGray;
    private int selectorKey = Theme.key_listSelector;
    /**
     * Index of the selected child tab; it may point past the tabs, which onDraw checks before
     * drawing.
     */
    private int selected;

    public ViewPagerTabs(Context context, ViewPagerFixed pager, boolean equalWidths, ThemeDelegate resourcesProvider) {
        super(context);
        this.pager = pager;
        this.equalWidths = equalWidths;
        this.resourcesProvider = resourcesProvider;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // ViewGroups skip onDraw by default, so without this the pill would never be drawn.
        setWillNotDraw(false);
        int pad = AndroidUtilities.dp(4);
        setPadding(pad, pad, pad, pad);
    }

    /**
     * The theme keys of the tabs: the titles, the selected title, the pill under the selected tab
     * (drawn faintly), a tab's press, and the tabs' background.
     */
    public void setColors(int textKey, int selectedTextKey, int pillKey, int selectorKey, int backgroundKey) {
        this.textKey = textKey;
        this.selectedTextKey = selectedTextKey;
        this.pillKey = pillKey;
        this.selectorKey = selectorKey;
        // The background changes at once, but a new selectorKey reaches only tabs made by a later
        // setTabs, since existing tabs keep their selector drawable.
        setBackgroundColor(Theme.getColor(backgroundKey, resourcesProvider));
        updateColors();
    }

    /** One tab per title, {@code selected} chosen. */
    void setTabs(CharSequence[] titles, int selected) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tab.setTypeface(AndroidUtilities.bold());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(AndroidUtilities.dp(14), 0, AndroidUtilities.dp(14), 0);
            tab.setBackground(new SelectorDrawable(Theme.getColor(selectorKey, resourcesProvider), null,
                    Theme.createRoundRectDrawable(AndroidUtilities.dp(16), 0xffffffff)));
            // The lambda needs an effectively final copy of the loop index.
            int position = i;
            tab.setOnClickListener(v -> pager.scrollToPosition(position));
            // With equalWidths each tab takes width 0 and weight 1, splitting the row evenly:
            // three tabs in 300px of inner width get 100px each.
            addView(tab, equalWidths ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Also colours the new tabs, since setSelected runs updateColors.
        setSelected(selected);
    }

    /** Marks tab {@code position} as the selected one. */
    void setSelected(int position) {
        selected = position;
        updateColors();
        invalidate();
    }

    private void updateColors() {
        // Casting assumes every child is a TextView, which holds while only setTabs adds children.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(Theme.getColor(i == selected ? selectedTextKey : textKey, resourcesProvider));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers an empty tab list or a stale index, such as a pager with no pages.
        if (selected < 0 || selected >= getChildCount()) {
            return;
        }
        View tab = getChildAt(selected);
        rect.set(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        // The pill is pillKey's colour at 15% of its alpha.
        pillPaint.setColor(Theme.multAlpha(0.15f, Theme.getColor(pillKey, resourcesProvider)));
        // Half the height rounds the ends fully: a 40px tall tab gets a 20px radius.
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, pillPaint);
    }
}

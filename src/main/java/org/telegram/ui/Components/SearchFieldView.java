package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * A search field over its results, one of which may be selected ({@link #selectedIndex}, -1 for
 * none), with an action button that is active while there is a query or a filter.
 */
public class SearchFieldView extends FrameLayout {
    public final EditTextBoldCursor searchField;
    public final ActionButton actionButton;
    public final ArrayList<Object> searchResults = new ArrayList<>();
    public int selectedIndex = -1;
    public boolean hasFilters;
    /** The query as typed. */
    public CharSequence queryText = "";

    /** A button that is dimmed while inactive. */
    public static class ActionButton extends View {
        public boolean active;

        public ActionButton(Context context) {
            super(context);
        }

        public void setActive(boolean active, boolean animated) {
            this.active = active;
            setEnabled(active);
            float alpha = active ? 1f : 0.5f;
            if (animated) {
                animate().alpha(alpha).setDuration(150L).start();
            } else {
                setAlpha(alpha);
            }
        }
    }

    public SearchFieldView(Context context) {
        super(context);
        searchField = new EditTextBoldCursor(context);
        addView(searchField);
        actionButton = new ActionButton(context);
        addView(actionButton);
    }

    /** Draws the results again with the selection ({@link #selectedIndex}) as it is now. */
    public void updateSelection() {
        invalidate();
    }
}

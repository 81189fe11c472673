package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

/** A gap row of a list, 12 dp high, in the list's grey (or the colour given) between sections. */
public class v6_2 extends View {

    public v6_2(Context context, d6_2 resourcesProvider) {
        this(context, Theme.getColor(Theme.key_windowBackgroundGray, resourcesProvider), 0);
    }

    /** A gap in {@code backgroundColor}; {@code padding}: dp added to its height. */
    public v6_2(Context context, int backgroundColor, int padding) {
        super(context);
        setBackgroundColor(backgroundColor);
        setMinimumHeight(AndroidUtilities.dp(12 + padding));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getSuggestedMinimumHeight());
    }
}

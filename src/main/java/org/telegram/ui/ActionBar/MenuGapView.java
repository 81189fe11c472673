package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** The band between groups of rows in a popup menu, in a shade darker than the rows. */
public class MenuGapView extends View {

    public MenuGapView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        setBackgroundColor(Theme.blendOver(Theme.getColor(Theme.key_cardBackground, resourcesProvider), 0x10000000));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : AndroidUtilities.dp(8);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}

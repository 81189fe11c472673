package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * An empty row at the top of a list that a header lies over, as tall as that header: variant 1
 * is the search field of a search sheet ({@link SearchListSheet#HEADER_HEIGHT}).
 */
public class PaddingView extends View {
    public final int variant;

    public PaddingView(Context context, int variant) {
        super(context);
        this.variant = variant;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = variant == 1 ? AndroidUtilities.dp(SearchListSheet.HEADER_HEIGHT) : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}

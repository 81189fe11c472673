package org.telegram.ui.Wallet;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BottomSheet;

/** The panel of a pager sheet: it takes the place of the sheet's panel, with its background. */
public class PagerContainer extends FrameLayout {
    public PagerContainer(BottomSheet sheet, Context context) {
        super(context);
        setBackground(sheet.containerView.getBackground());
        setClickable(true);
    }

    /** As wide as the sheet's own panel: the window's width, up to the sheet's largest. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.min(MeasureSpec.getSize(widthMeasureSpec), AndroidUtilities.dp(BottomSheet.MAX_WIDTH_DP));
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}

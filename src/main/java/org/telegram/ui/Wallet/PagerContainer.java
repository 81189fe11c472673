package org.telegram.ui.Wallet;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BottomSheet;

/** The panel of a pager sheet: it takes the place of the sheet's panel, with its background. */
public class PagerContainer extends FrameLayout {
    public PagerContainer(BottomSheet sheet, Context context) {
        super(context);
        setBackground(sheet.containerView.getBackground());
        setClickable(true);
    }
}

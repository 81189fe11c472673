/*
 * Configures a LoadingView by a variant fixed at construction. Variant 0 measures to the full
 * offered width and a fixed 104dp height. Variants 1 and 2 report three columns, and variant 2
 * also reports view type 2. Anything else falls back to LoadingView's behaviour.
 */
package app.chatjoin;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.LoadingView;

public final class InviteFooterView extends LoadingView {
    public final int variant;

    public InviteFooterView(int variant, Context context, ThemeDelegate themeDelegate) {
        super(context, themeDelegate);
        this.variant = variant;
    }

    @Override
    public int getColumnsCount() {
        switch (this.variant) {
            case 1:
                return 3;
            case 2:
                return 3;
            default:
                return super.getColumnsCount();
        }
    }

    @Override
    public int getViewType() {
        switch (this.variant) {
            case 2:
                return 2;
            default:
                return super.getViewType();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.variant) {
            case 0:
                // Ignores the height spec entirely, so the footer is 104dp tall whatever the
                // parent offers.
                setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), AndroidUtilities.dp(104.0f));
                return;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }
}

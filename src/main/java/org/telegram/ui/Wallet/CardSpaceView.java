package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * Room in the wallet home's list, by kind: 1 is the card's slot, as high as the floating card that
 * is drawn over it; 0 closes the intro with room for the terms line that floats at the bottom.
 */
public class CardSpaceView extends View {
    public final WalletFragment fragment;
    public final int kind;

    public CardSpaceView(WalletFragment fragment, Context context, int kind) {
        super(context);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (kind == 1) {
            FragmentCardView card = fragment.cardView;
            height = card != null && card.getMeasuredHeight() > 0 ? card.getMeasuredHeight() : Math.round((width - AndroidUtilities.dp(32.0F)) * 0.63F);
            height += AndroidUtilities.dp(16.0F);
        } else {
            height = AndroidUtilities.dp(88.0F);
        }
        setMeasuredDimension(width, height);
    }
}

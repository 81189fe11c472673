package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.Wallet.WalletFragment;

/**
 * The wallet's layer over the action bar that takes the balance over while the card scrolls away:
 * it draws the balance through the fragment's balance matrix, from its place on the card to its
 * place in the title.
 */
public class CardOverlayLayout extends FrameLayout {
    public final WalletFragment fragment;

    public CardOverlayLayout(WalletFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == fragment.balanceLayout && fragment.balanceMoved) {
            canvas.save();
            canvas.concat(fragment.balanceMatrix);
            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
            return result;
        }
        return super.drawChild(canvas, child, drawingTime);
    }
}

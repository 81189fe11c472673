package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import app.pelnerio.android.R;

/**
 * The animated gram logo in the middle of the receive card's QR code, shown on devices fast
 * enough for it: the logo turns slowly back and forth about its vertical axis.
 */
public class GlCardView extends View {
    private final Drawable logo;

    public GlCardView(Context context) {
        super(context);
        logo = context.getResources().getDrawable(R.drawable.mini_gram_72).mutate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float t = (SystemClock.uptimeMillis() % 4000L) / 4000f;
        float turn = (float) Math.cos(t * Math.PI * 2);
        int width = getWidth();
        int height = getHeight();
        canvas.save();
        // Seen edge-on the logo would vanish, so it never narrows below a fifth.
        canvas.scale(Math.max(0.2f, Math.abs(turn)), 1f, width / 2f, height / 2f);
        logo.setBounds(0, 0, width, height);
        logo.draw(canvas);
        canvas.restore();
        postInvalidateOnAnimation();
    }
}

package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.Choreographer;
import android.widget.ImageView;

import app.pelnerio.android.R;
import layout.LayoutHelper;

/**
 * The wallet's coin logo, size dp square. In a page of the transactions pager it turns as the
 * pages are swiped (see CardTiltView). With animated, it makes one turn when it first appears.
 */
public class GramLogoView extends CardTiltView {
    public final int size;
    public final boolean animated;
    public final ImageView imageView;

    public GramLogoView(int size, Context context, boolean animated) {
        super(context);
        this.size = size;
        this.animated = animated;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.drawable.wallet_gram_logo);
        addView(imageView, LayoutHelper.createFrame(size, size, 17));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animated && enabled && !animating) {
            rotationDeg = 360.0F;
            animating = true;
            frameStartNanos = 0L;
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }
}

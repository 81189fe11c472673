package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.telegram.ui.Wallet.ArrowDrawable;

/** A row end that shows the wallet's animated arrow; the arrow names the row for accessibility. */
public class ArrowHost extends FrameLayout {
    public final ImageView arrowView;

    public ArrowHost(Context context) {
        super(context);
        arrowView = new ImageView(context);
        arrowView.setImageDrawable(new ArrowDrawable(this));
        addView(arrowView);
    }
}

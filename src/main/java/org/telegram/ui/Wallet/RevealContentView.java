package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.View;

/** The image that flies during a reveal; laid out once it has been placed at its target. */
public class RevealContentView extends View {
    public boolean laidOut;

    public RevealContentView(Context context) {
        super(context);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        laidOut = r > l && b > t;
    }
}

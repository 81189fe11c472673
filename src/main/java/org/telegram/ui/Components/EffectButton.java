package org.telegram.ui.Components;

import android.content.Context;
import android.widget.ImageView;

/** The input's button of the effect the next message is sent with, shown only with one. */
public class EffectButton extends ImageView {

    public EffectButton(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** Shows the button for the effect {@code effectId}; 0 (no effect) hides it. */
    public void setEffect(long effectId) {
        setVisibility(effectId != 0 ? VISIBLE : GONE);
    }
}

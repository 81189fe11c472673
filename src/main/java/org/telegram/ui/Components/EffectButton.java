package org.telegram.ui.Components;

import android.content.Context;
import android.widget.ImageView;

/** The input's button of the effect the next message is sent with ({@link #effectId}, 0: none), shown only with one. */
public class EffectButton extends ImageView {
    public long effectId;

    public EffectButton(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setEffect(long effectId) {
        this.effectId = effectId;
        setVisibility(effectId != 0 ? VISIBLE : GONE);
    }
}

package org.telegram.ui.Components;

import android.app.Dialog;
import android.view.View;

/** A tap that closes a dialog, chosen by {@code kind}: 1 dismisses the dialog held in {@code holder[0]}, once it is there. */
public final class f2_2 implements View.OnClickListener {
    public final Dialog[] holder;
    public final int kind;

    public f2_2(Dialog[] holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 && holder[0] != null) {
            holder[0].dismiss();
        }
    }
}

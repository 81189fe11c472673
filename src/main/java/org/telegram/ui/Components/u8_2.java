package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.telegram.tgnet.TLRPC;

/** A row of up to three overlapping round avatars; {@code a} is its drawing. */
public class u8_2 extends View {
    public final t8_2 a;

    /** {@code inCall}: the row sits on a call's dark panel. */
    public u8_2(Context context, boolean inCall) {
        super(context);
        a = new t8_2(this, inCall);
    }

    /** The size of the avatars' initials, in pixels. */
    public void setAvatarsTextSize(int size) {
        a.setTextSize(size);
    }

    /** Puts {@code user}, of {@code account}, in the avatar slot at {@code index}; it shows at the next {@link #a(boolean)}. */
    public void b(int index, int account, TLRPC.User user) {
        a.j(index, account, user);
    }

    /** How many avatars, from the first slot, are shown. */
    public void setCount(int count) {
        a.n = count;
        requestLayout();
    }

    /** Shows the avatars as set; {@code animated} fades them in. */
    public void a(boolean animated) {
        a.commit(animated);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        a.draw(canvas);
    }
}

package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;

/**
 * The drawing of a {@link u8_2}: up to three round avatars in a row, each 20 dp past the one
 * before and overlapping it, with a ring in the background colour between them. {@code c} holds
 * one slot per avatar, {@code n} how many of them are shown.
 */
public class t8_2 {
    /** The size of one avatar and how far each starts past the one before, in dp. */
    public static final int AVATAR_SIZE = 24;
    public static final int AVATAR_STEP = 20;

    /** One avatar: the user it shows, or null for an empty slot. */
    public static class Slot {
        public TLObject object;
        public final AvatarDrawable drawable = new AvatarDrawable(null);
    }

    public final Slot[] c = {new Slot(), new Slot(), new Slot()};
    /** How many slots, from the first, are shown. */
    public int n;

    private final View parent;
    private final boolean inCall;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float alpha = 1f;

    /** {@code inCall}: the avatars sit on a call's dark panel, so the ring between them is dark. */
    public t8_2(View parent, boolean inCall) {
        this.parent = parent;
        this.inCall = inCall;
    }

    /** The size of the avatars' initials, in pixels. */
    public void setTextSize(int size) {
        for (Slot slot : c) {
            slot.drawable.setTextSize(size);
        }
    }

    /**
     * Puts {@code object} (a user) in the slot at {@code index}, or empties it for null;
     * {@code account} is the account the user comes from. The change shows with the next commit.
     */
    public void j(int index, int account, TLObject object) {
        Slot slot = c[index];
        slot.object = object;
        if (object instanceof TLRPC.User) {
            TLRPC.User user = (TLRPC.User) object;
            slot.drawable.setInfo(user.id, user.first_name, user.last_name, null);
        } else {
            slot.drawable.setInfo(0, null, null, null);
        }
    }

    /** Shows the slots as they are now; {@code animated} fades the row in. */
    public void commit(boolean animated) {
        if (animated) {
            ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
            fade.addUpdateListener(animation -> {
                alpha = (float) animation.getAnimatedValue();
                parent.invalidate();
            });
            fade.setDuration(220);
            fade.start();
        } else {
            alpha = 1f;
            parent.invalidate();
        }
    }

    /** Draws the shown avatars, the first on top, vertically centred in the parent. */
    public void draw(Canvas canvas) {
        int size = AndroidUtilities.dp(AVATAR_SIZE);
        int step = AndroidUtilities.dp(AVATAR_STEP);
        int ring = AndroidUtilities.dp(1.5f);
        int top = (parent.getHeight() - size) / 2;
        ringPaint.setColor(inCall ? 0xff1c1c1e : Theme.getColor(Theme.key_windowBackgroundWhite));
        ringPaint.setAlpha((int) (255 * alpha));
        for (int i = Math.min(n, c.length) - 1; i >= 0; i--) {
            Slot slot = c[i];
            if (slot.object == null) {
                continue;
            }
            int left = i * step;
            canvas.drawCircle(left + size / 2f, top + size / 2f, size / 2f + ring, ringPaint);
            slot.drawable.setBounds(left, top, left + size, top + size);
            slot.drawable.setAlpha((int) (255 * alpha));
            slot.drawable.draw(canvas);
        }
    }
}

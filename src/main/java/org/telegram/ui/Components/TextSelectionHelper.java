package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Draws the quotes of a message: a faint background and a line along its start, in the colour of
 * the author's peer colour ({@link #bind}) or one set with {@link #setColor}; the theme's quote
 * line colour until then.
 */
public class TextSelectionHelper {
    /** The colours of the seven peer colour ids. */
    private static final int[] PEER_COLORS = {0xffe15052, 0xfff68136, 0xff9f6fe7, 0xff58b43f, 0xff3bb4ba, 0xff3d8ee6, 0xffe06ba5};

    /** The view to redraw when the colour changes; may be null. */
    public final View parent;
    private int color = Theme.getColor(Theme.key_quoteLine);
    private boolean dark;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float[] radii = new float[8];

    public TextSelectionHelper(View parent) {
        this.parent = parent;
    }

    /**
     * Takes the colour of the author of {@code messageObject}, {@code user} or {@code chat}: its
     * peer colour, else the colour its id falls on; the theme's quote line colour for the user's
     * own messages. {@code type} tells what the line marks; 1 is a quote.
     */
    public void bind(MessageObject messageObject, TLRPC.User user, TLRPC.Chat chat, ThemeDelegate theme, int type) {
        long id = user != null ? user.id : chat != null ? chat.id : 0;
        TLRPC.PeerColor peerColor = user != null ? user.color : chat != null ? chat.color : null;
        int color;
        if (messageObject.isOutOwner() || id == 0) {
            color = Theme.getColor(Theme.key_quoteLine, theme);
        } else {
            int index = peerColor != null && peerColor.color >= 0 ? peerColor.color : (int) (Math.abs(id) % PEER_COLORS.length);
            color = PEER_COLORS[index % PEER_COLORS.length];
        }
        setColor(color, theme != null ? theme.isDark() : Theme.activeTheme.isDark());
    }

    public void setColor(int color, boolean dark) {
        this.color = color;
        this.dark = dark;
        if (parent != null) {
            parent.invalidate();
        }
    }

    /** The colour for icons on a quote: the line colour. */
    public int getIconColor() {
        return color;
    }

    /**
     * Fills {@code rect} with the quote background: the line's colour, faint (stronger on a dark
     * theme and when {@code pressed}), with a left corner radius and the top and bottom right ones;
     * {@code rtl} puts the line side on the right.
     */
    public void drawBackground(Canvas canvas, RectF rect, float leftRadius, float topRightRadius, float bottomRightRadius, float alpha, boolean pressed, boolean rtl) {
        float share = (dark ? 0.15f : 0.1f) * (pressed ? 2f : 1f);
        paint.setColor(Theme.multAlpha(share * alpha, color));
        setRadii(leftRadius, topRightRadius, bottomRightRadius, rtl);
        path.rewind();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /** Draws the 3dp line along the left of {@code rect}, inside its rounded left corners. */
    public void drawLine(Canvas canvas, RectF rect, float alpha) {
        paint.setColor(Theme.multAlpha(alpha, color));
        canvas.save();
        path.rewind();
        float r = Math.min(AndroidUtilities.dp(4), rect.height() / 2);
        setRadii(r, 0, 0, false);
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawRect(rect.left, rect.top, rect.left + AndroidUtilities.dp(3), rect.bottom, paint);
        canvas.restore();
    }

    private void setRadii(float left, float topRight, float bottomRight, boolean rtl) {
        float topStart = rtl ? topRight : left;
        float topEnd = rtl ? left : topRight;
        float bottomEnd = rtl ? left : bottomRight;
        float bottomStart = rtl ? bottomRight : left;
        radii[0] = radii[1] = topStart;
        radii[2] = radii[3] = topEnd;
        radii[4] = radii[5] = bottomEnd;
        radii[6] = radii[7] = bottomStart;
    }
}

package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A round avatar without a photo: a colour picked by id with the name's initials on it. */
public class AvatarDrawable extends Drawable {
    private static final int[] COLORS = {
            0xffe56555, 0xfff28c48, 0xff8e85ee, 0xff76c84d, 0xff5fbed5, 0xff549cdd, 0xfff2749a,
    };

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String initials = "";
    /** The size of the initials in pixels; 0 sizes them to the circle. */
    private int textSize;

    public AvatarDrawable(ThemeDelegate resourcesProvider) {
        textPaint.setColor(Theme.getColor(resourcesProvider, Theme.key_buttonText, false));
        textPaint.setTypeface(AndroidUtilities.bold());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The colour comes from {@code id}; the letters are the first ones of the two names, or the
     * first of {@code custom} when it is given.
     */
    public void setInfo(long id, String firstName, String lastName, String custom) {
        circlePaint.setColor(COLORS[(int) Math.floorMod(id, (long) COLORS.length)]);
        StringBuilder letters = new StringBuilder();
        if (custom != null) {
            appendFirst(letters, custom);
        } else {
            appendFirst(letters, firstName);
            appendFirst(letters, lastName);
        }
        initials = letters.toString().toUpperCase();
        invalidateSelf();
    }

    /** The avatar of {@code user}: its colour from the id, its letters from the names. */
    public void setInfo(TLRPC.User user) {
        if (user != null) {
            setInfo(user.id, user.first_name, user.last_name, null);
        }
    }

    /** The size of the initials in pixels; 0 sizes them to the circle. */
    public void setTextSize(int size) {
        textSize = size;
        invalidateSelf();
    }

    private static void appendFirst(StringBuilder letters, String text) {
        if (text != null) {
            text = text.trim();
            if (!text.isEmpty()) {
                letters.appendCodePoint(text.codePointAt(0));
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        if (!initials.isEmpty()) {
            textPaint.setTextSize(textSize > 0 ? textSize : radius * 0.8f);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(initials, bounds.exactCenterX(), baseline, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

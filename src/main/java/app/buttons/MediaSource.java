package app.buttons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.data.DataSource;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

import ui.style.ThemeStyle;

/**
 * The round face of a floating button: a circle in its style's colours with the icon in the middle.
 * {@link #progress} turns the icon upside down at -1 (a page-down arrow pointing up).
 */
public class MediaSource extends View {
    public final ThemeStyle style;
    public final d6_2 theme;
    public final Drawable icon;
    /** The icon's side, in pixels. */
    public final int iconSize;
    /** The icon's vertical scale: 1 as drawn, -1 upside down. */
    public float progress = 1f;
    /** Whether the icon is in the accent colour, for a highlighted button. */
    public boolean active;
    private int iconPadding;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MediaSource(Context context, DataSource source, ThemeStyle style, d6_2 theme, Drawable icon, int iconSize) {
        super(context);
        this.style = style;
        this.theme = theme;
        this.icon = icon;
        this.iconSize = iconSize;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** A button face for the drawable {@code iconRes}, its icon {@code iconSizeDp} dp a side. */
    public static MediaSource create(Context context, DataSource source, ThemeStyle style, d6_2 theme, int iconRes, int iconSizeDp) {
        Drawable icon = context.getResources().getDrawable(iconRes, null).mutate();
        return new MediaSource(context, source, style, theme, icon, AndroidUtilities.dp(iconSizeDp));
    }

    /** The room between the circle and the view's edge, in pixels. */
    public void setIconPadding(int padding) {
        iconPadding = padding;
        invalidate();
    }

    /** Draws the face again after {@link #progress} or {@link #active} changed. */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - iconPadding;
        int shadow = style.getShadowColor();
        if (shadow != 0) {
            circlePaint.setColor(shadow);
            canvas.drawCircle(cx, cy + AndroidUtilities.dp(1), radius, circlePaint);
        }
        circlePaint.setColor(style.getBackgroundColor() != 0 ? style.getBackgroundColor() : Theme.getColor(Theme.key_windowBackgroundWhite, theme));
        canvas.drawCircle(cx, cy, radius, circlePaint);
        float stroke = style.getStrokeWidth();
        if (stroke > 0) {
            strokePaint.setStrokeWidth(stroke);
            strokePaint.setColor(style.getStrokeColor());
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
        int color = active ? Theme.getColor(Theme.key_windowBackgroundWhiteBlueText, theme) : Theme.getColor(Theme.key_actionBarButton, theme);
        icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        int half = Math.min(iconSize, (int) (radius * 2)) / 2;
        icon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
        canvas.save();
        canvas.scale(1f, progress, cx, cy);
        icon.draw(canvas);
        canvas.restore();
    }
}

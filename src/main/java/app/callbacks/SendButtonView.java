package app.callbacks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

/**
 * A round send button at the bottom right of its view: a circle {@code J} by {@code K} pixels in
 * the scrim colour, {@code N} pixels from the right edge and {@code O} from the bottom, with the
 * icon in its middle, white when {@code i0_3}, else in the theme's accent. With {@code iconOnly}
 * only the icon is drawn.
 */
public class SendButtonView extends View {
    public int J;
    public int K;
    public int N;
    public int O;
    public boolean i0_3;
    private final boolean iconOnly;
    private final Drawable icon;
    private final d6_2 resourcesProvider;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SendButtonView(int iconRes, Context context, d6_2 resourcesProvider, boolean iconOnly) {
        super(context);
        this.iconOnly = iconOnly;
        this.resourcesProvider = resourcesProvider;
        icon = context.getResources().getDrawable(iconRes, context.getTheme()).mutate();
    }

    /** The colour of the circle. */
    public void setScrimViewBackgroundColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float right = getWidth() - N;
        float bottom = getHeight() - O;
        float cx = right - J / 2f;
        float cy = bottom - K / 2f;
        if (!iconOnly) {
            canvas.drawOval(right - J, bottom - K, right, bottom, circlePaint);
        }
        int color = i0_3 ? 0xffffffff : Theme.getColor(Theme.key_accent, resourcesProvider);
        icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        int halfWidth = icon.getIntrinsicWidth() / 2;
        int halfHeight = icon.getIntrinsicHeight() / 2;
        icon.setBounds(Math.round(cx) - halfWidth, Math.round(cy) - halfHeight, Math.round(cx) + halfWidth, Math.round(cy) + halfHeight);
        icon.draw(canvas);
    }
}

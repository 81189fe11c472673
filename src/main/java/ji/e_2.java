/*
 * Draws three rings of count dots each in the premium gradient's first colour, around a point
 * centred across the view and 80 dp below its top.
 */
package ji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** Small stars spread over a premium header, {@link #count} per ring around its centre. */
public class e_2 extends View {
    public final int count;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public e_2(Context context, int count) {
        super(context);
        this.count = count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = AndroidUtilities.dp(80);
        float dot = AndroidUtilities.dp(1.5f);
        paint.setColor(Theme.getColor(Theme.key_premiumGradient1));
        for (int ring = 1; ring <= 3; ring++) {
            float radius = AndroidUtilities.dp(40 + ring * 25);
            for (int i = 0; i < count; i++) {
                // Each ring's dots are shifted by half a step per ring number: with count 8, the
                // first dot of rings 1, 2 and 3 sits at 22.5°, 45° and 67.5°.
                double angle = 2 * Math.PI * (i + ring * 0.5) / count;
                canvas.drawCircle(cx + (float) (Math.cos(angle) * radius), cy + (float) (Math.sin(angle) * radius), dot, paint);
            }
        }
    }
}

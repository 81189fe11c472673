/*
 * Draws a pill-shaped badge in three layers: a full-size rounded shape in theme color d6, the same
 * shape inset by g0_2.L(1.33F) in color kk, and a smaller white bar inset further still. Both
 * theme colors are read in the constructor and again on every draw, so a theme change shows on the
 * next redraw.
 */
package app.chatlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.telegram.messenger.g0_2;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.j6_2;

public final class CircleBadgeView extends View {
    public final Paint fillPaint;
    public final d6_2 theme;
    public final Paint whitePaint;
    public final RectF bounds = new RectF();
    public final Paint outlinePaint;

    public CircleBadgeView(Context context, d6_2 theme) {
        super(context);
        this.fillPaint = new Paint(1);
        this.whitePaint = new Paint(1);
        this.outlinePaint = new Paint(1);
        this.theme = theme;
        whitePaint.setColor(Color.WHITE);
        fillPaint.setColor(j6_2.w0(j6_2.d6, theme));
        outlinePaint.setColor(j6_2.w0(j6_2.kk, theme));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.fillPaint;
        paint.setColor(j6_2.w0(j6_2.d6, this.theme));
        int widthDp = j6_2.w0(j6_2.kk, this.theme);
        Paint paint2 = this.outlinePaint;
        paint2.setColor(widthDp);

        int width = getWidth();
        int height = getHeight();
        RectF rectF = this.bounds;
        rectF.set(0.0f, 0.0f, width, height);

        // Corner radii of half the width and half the height give a circle when the view is square
        // and an oval otherwise.
        canvas.drawRoundRect(rectF, rectF.width() / 2.0F, rectF.height() / 2.0F, paint); 
        rectF.inset(g0_2.L(1.33F), g0_2.L(1.33F)); 
        canvas.drawRoundRect(rectF, rectF.width() / 2.0F, rectF.height() / 2.0F, paint2); 

        // This second inset shrinks the rect more vertically than horizontally. The radius below
        // uses the height for both axes, which gives the white bar fully rounded ends.
        rectF.inset(g0_2.N(4.67F), g0_2.N(9.066F)); 

        canvas.drawRoundRect(rectF, rectF.height() / 2.0F, rectF.height() / 2.0F, this.whitePaint);
    }
}

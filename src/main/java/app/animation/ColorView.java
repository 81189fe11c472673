package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/** A view filled with one colour, which an animation may read and set. */
public class ColorView extends View {
    /** The colour the view is filled with. */
    public int color;

    public ColorView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(color);
    }
}

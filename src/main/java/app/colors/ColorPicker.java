package app.colors;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/** Shows the colour being picked; {@link #setColor} takes a new one and says where it came from. */
public class ColorPicker extends View {
    /** How colours are typed in: 0 as red, green and blue channels. */
    public static int colorMode;

    public int color;
    /** Where the last colour came from (5: a channel field). */
    public int colorSource;

    public ColorPicker(Context context) {
        super(context);
    }

    public void setColor(int color, int source) {
        this.color = color;
        this.colorSource = source;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(color);
    }
}

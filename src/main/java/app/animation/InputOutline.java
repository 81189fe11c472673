package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** The frame around an input field: thicker while the field has focus, fainter while it is empty. */
public class InputOutline extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean focused;
    private boolean hasText;

    public InputOutline(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setState(boolean focused, boolean hasText) {
        this.focused = focused;
        this.hasText = hasText;
        invalidate();
    }

    /** The frame takes no room of its own: it is as large as its parent makes it, the field's size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(AndroidUtilities.dp(focused ? 2 : 1));
        paint.setColor(focused || hasText ? 0xff3a8ee6 : 0x66808080);
        float inset = paint.getStrokeWidth() / 2f;
        canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, AndroidUtilities.dp(8), AndroidUtilities.dp(8), paint);
    }
}

package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * The sign of a QR code (its three corner squares), {@code sizeDp} square, for dialogs about
 * sharing a code; {@code style} 2 draws it in white, any other in black; {@code flags} are unused.
 */
public class ShareQrView extends View {
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShareQrView(Context context, int sizeDp, int style, int flags) {
        super(context);
        size = AndroidUtilities.dp(sizeDp);
        paint.setColor(style == 2 ? 0xffffffff : 0xff000000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        float corner = side * 0.3f;
        float[][] spots = {{left, top}, {left + side - corner, top}, {left, top + side - corner}};
        for (float[] spot : spots) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(corner / 7f);
            canvas.drawRect(spot[0] + corner / 14f, spot[1] + corner / 14f, spot[0] + corner - corner / 14f, spot[1] + corner - corner / 14f, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(spot[0] + corner * 2 / 7f, spot[1] + corner * 2 / 7f, spot[0] + corner * 5 / 7f, spot[1] + corner * 5 / 7f, paint);
        }
    }
}

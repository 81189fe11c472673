package textures;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import app.qrscan.TextureState;

/** Shows the bitmap of a drawn QR code, scaled to fill the view; nothing for a null state. */
public class QrTextureView extends View {
    public final TextureState state;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect destination = new Rect();

    public QrTextureView(Context context, TextureState state) {
        super(context);
        this.state = state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == null || state.bitmap == null) {
            return;
        }
        destination.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(state.bitmap, null, destination, paint);
    }
}

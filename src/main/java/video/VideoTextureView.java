package video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.telegram.ui.Components.VideoPlayer;

/**
 * Shows a video: its render view fitted into the view, and a placeholder bitmap over it until
 * the first frame is drawn.
 */
public class VideoTextureView extends FrameLayout {
    public VideoPlayer player;
    public VideoRenderView renderView;
    public int videoWidth;
    public int videoHeight;
    /** Runs when the player reports an error. */
    public Runnable errorCallback;
    /** Follows the playback while the video plays. */
    public Runnable playbackRunnable;
    public FrameSizeListener frameSizeListener;
    public Bitmap placeholderBitmap;
    /** The texture the video draws into while the view owns it; kept while it is taken off the view. */
    public SurfaceTexture surfaceTexture;
    /** Runs once when the next frame is drawn. */
    public Runnable firstFrameCallback;
    private SurfaceTexture attachedTexture;
    private final Rect placeholderRect = new Rect();

    public VideoTextureView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /** Fits the render view to the video's size, centred, keeping its aspect. */
    public void updateLayout() {
        if (renderView != null && videoWidth > 0 && videoHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
            renderView.setLayoutParams(new LayoutParams((int) (videoWidth * scale), (int) (videoHeight * scale), Gravity.CENTER));
        }
        requestLayout();
    }

    /** A new frame is in the texture: the view draws again. */
    public void onFrameUpdated() {
        invalidate();
        Runnable callback = firstFrameCallback;
        if (callback != null) {
            firstFrameCallback = null;
            callback.run();
        }
    }

    /** {@code callback} runs once when the next frame is drawn. */
    public void setFirstFrameCallback(Runnable callback) {
        firstFrameCallback = callback;
    }

    /** The texture set on the view now; null while none is. */
    public SurfaceTexture getSurfaceTexture() {
        return attachedTexture;
    }

    public void setSurfaceTexture(SurfaceTexture texture) {
        attachedTexture = texture;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (placeholderBitmap != null && !placeholderBitmap.isRecycled()) {
            placeholderRect.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(placeholderBitmap, null, placeholderRect, null);
        }
    }
}

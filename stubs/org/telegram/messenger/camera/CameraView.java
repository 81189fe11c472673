package org.telegram.messenger.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Stand-in for the app's camera view: a camera is a device that this host doesn't have. Once
 * attached it opens asynchronously, if the CAMERA permission is granted, and then tells its
 * delegate. What the camera sees is a picture that a run or a test hands in with
 * {@link #setFrameSource}; the texture view gives it out as frames, cropped to its own shape. It
 * keeps the flash mode and the last focus point, has no blur render node, and stops on destroy.
 */
public class CameraView extends FrameLayout {

    public interface CameraViewDelegate {
        void onCameraInit();
    }

    private static volatile Bitmap frameSource;
    /** How many frames all cameras gave out. */
    public static volatile int framesRead;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FrameTexture textureView;
    private final Paint framePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private CameraViewDelegate delegate;
    private volatile CameraSessionWrapper session;
    private volatile boolean destroyed;
    private boolean opening;
    public int focusX = -1;
    public int focusY = -1;

    /** The picture every camera sees from now on; null shows nothing. */
    public static void setFrameSource(Bitmap frame) {
        frameSource = frame;
    }

    public CameraView(Context context, boolean frontface) {
        super(context);
        setWillNotDraw(false);
        textureView = new FrameTexture(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(CameraViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (opening || destroyed) {
            return;
        }
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        opening = true;
        new Thread(() -> {
            session = new CameraSessionWrapper();
            mainHandler.post(() -> {
                if (!destroyed && delegate != null) {
                    delegate.onCameraInit();
                }
                invalidate();
            });
        }, "CameraOpen").start();
    }

    public CameraSessionWrapper getCameraSession() {
        return session;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void focusToPoint(int x, int y) {
        focusX = x;
        focusY = y;
    }

    /** The live blur of the preview; this camera has none. */
    public Object getBlurRenderNode() {
        return null;
    }

    public void destroy(boolean async, Runnable onDestroy) {
        destroyed = true;
        session = null;
        if (onDestroy != null) {
            mainHandler.post(onDestroy);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Bitmap frame = frameSource;
        if (session != null && frame != null) {
            canvas.drawBitmap(frame, cropOf(frame, getWidth(), getHeight()), new Rect(0, 0, getWidth(), getHeight()), framePaint);
        } else if (session != null) {
            canvas.drawColor(0xff000000);
        }
    }

    /** The centred part of the frame that has the shape of a width x height view. */
    static Rect cropOf(Bitmap frame, int width, int height) {
        int w = frame.getWidth();
        int h = frame.getHeight();
        if (width <= 0 || height <= 0) {
            return new Rect(0, 0, w, h);
        }
        if ((long) w * height > (long) h * width) {
            int cw = (int) ((long) h * width / height);
            return new Rect((w - cw) / 2, 0, (w + cw) / 2, h);
        }
        int ch = (int) ((long) w * height / width);
        return new Rect(0, (h - ch) / 2, w, (h + ch) / 2);
    }

    /** The preview surface: available while the camera is open and sees something. */
    public class FrameTexture extends TextureView {
        FrameTexture(Context context) {
            super(context);
        }

        @Override
        public boolean isAvailable() {
            return session != null && frameSource != null;
        }

        @Override
        public Bitmap getBitmap() {
            return getBitmap(getWidth(), getHeight());
        }

        @Override
        public Bitmap getBitmap(int width, int height) {
            return width > 0 && height > 0 ? getBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)) : null;
        }

        /** The current frame drawn into {@code out}; null while there is none. */
        @Override
        public Bitmap getBitmap(Bitmap out) {
            Bitmap frame = frameSource;
            if (session == null || frame == null) {
                return null;
            }
            out.eraseColor(0);
            new Canvas(out).drawBitmap(frame, cropOf(frame, getWidth(), getHeight()), new Rect(0, 0, out.getWidth(), out.getHeight()), framePaint);
            framesRead++;
            return out;
        }
    }
}

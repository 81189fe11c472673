/*
 * Full-screen QR scanning overlay that grows out of a small anchor rectangle to cover the whole
 * view. Over the camera child it draws a dimmed frame around a focus square, with corner brackets,
 * hint text and round buttons, and it shrinks back into the anchor when closed. Everything drawn
 * is derived from one `progress` value that animateProgress moves between 0 (collapsed) and 1
 * (full screen), and touches are swallowed until it reaches 1. Static helpers decode a bitmap
 * through the detector when it is operational, otherwise through the pixel reader, and return
 * corner points normalized to 0..1 that dispatchDraw maps onto the camera texture. Closing runs
 * startClose, which snapshots the camera, then releaseCamera, then an animation back to 0; dismiss
 * cancels the animation, releases the camera and clears the scan thread's queue.
 */
package app.qrscan;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.pelnerio.android.R;

import binarize.PixelBinarizer;

import app.bridge.TypedHolder;

import colors.ColorMath;

import com.google.android.gms.internal.vision.r0_2;
import com.google.android.gms.internal.vision.v2_2;
import com.google.android.gms.internal.vision.y1_2;

import decoder.ContextHolder;

import imaging.FrameMetadata;

import layout.LayoutHelper;

import org.dorveno.auth.LayoutMath;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FeatureFlags;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.ReturnCallback;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.camera.CameraSessionWrapper;
import org.telegram.messenger.camera.CameraView;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.ArrowDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.NavigationLayout;
import org.telegram.ui.Components.CubicBezierInterpolator;
import org.telegram.ui.Components.ItemListFragment;
import org.telegram.ui.ShadowDrawer;

import pixels.CodePoint;
import pixels.PixelSource;

import results.ResultHolder;

import tasks.RetryTask;

import vision.DetectedCode;
import vision.QrCodeDetector;

/**
 * Never passes touches to super, and draws its own frame, buttons and brackets around the children
 * inside dispatchDraw.
 */
public final class QrScanOverlay extends FrameLayout {

    /**
     * Cleared by both dismiss and startClose; volatile, so a write on one thread is visible to
     * reads on others.
     */
    public volatile boolean interactive;

    /**
     * When true, the scan icon button that fades out as the overlay opens is not drawn at all;
     * attachTo sets it.
     */
    public boolean plainButton;
    /**
     * Each of the three icons is tinted solid white through tintDrawable.
     */
    public final Drawable scanIcon;
    public final Drawable flashIcon;
    public final Drawable galleryIcon;
    /**
     * Rectangle the overlay expands from at progress 0 and collapses back into when closing; the
     * constructor copies the caller's rect into it.
     */
    public final RectF startRect = new RectF();
    /**
     * Recomputed on every draw by interpolating from startRect toward the full view bounds.
     */
    public final RectF currentRect = new RectF();
    /**
     * Close button area; if it arrives empty, onLayout places it below the status bar, vertically
     * centered in the action bar height.
     */
    public final RectF leftButtonRect = new RectF();
    /**
     * Flash and gallery rects are laid out in onLayout, 64dp below the focus square.
     */
    public final RectF flashButtonRect = new RectF();
    public final RectF galleryButtonRect = new RectF();
    /**
     * Centered square whose side is 66% of the smaller view dimension, shifted 20dp above center.
     */
    public final RectF focusRect = new RectF();
    /**
     * Shared by several draw steps; each step sets its own color and alpha before drawing, so
     * nothing carries over from the previous use.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath = new Path();
    /**
     * Reused for the dimming mask on older APIs, for the detected-code brackets and for clipping
     * in drawBackground; each use rewinds it first.
     */
    public final Path scratchPath = new Path();
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final BubbleDrawer effectHelper = new BubbleDrawer(0);
    public final SuccessHandler callback;
    /**
     * Window corner radius, the target of the clip radius interpolation at full progress.
     */
    public final float defaultRadius;
    /**
     * Drawn in any button that is given no icon, which is the close button.
     */
    public final ArrowDrawable defaultIcon = new ArrowDrawable(true);
    public final TextPaint labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * Rebuilt in every onLayout from the hint string at the current width.
     */
    public StaticLayout labelLayout;

    public final TextPaint buttonPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    /**
     * When non-null, the scan button draws its icon at the left followed by this text instead of a
     * centered icon.
     */
    public String buttonLabel;

    /**
     * Each decoded string is passed to it; only content for which it returns Boolean.TRUE counts
     * as a result.
     */
    public ReturnCallback acceptCallback = new DefaultAcceptCallback(0);

    /**
     * Fetched lazily from the camera in drawBackground and dropped in releaseCamera.
     */
    public Object blurNode;

    public final RectF cornerRect = new RectF();
    public final RectF fullRect = new RectF();

    // Corner brackets shown when a QR code is detected
    public PointF[] corners;
    /**
     * Eased toward 1 while corners is set, and toward 0 otherwise; it also fades the focus-square
     * brackets as the detected-code brackets appear.
     */
    public float cornerProgress;

    /**
     * -1 means nothing pressed, 0 the close button, 1 flash, 2 gallery.
     */
    public int pressedButton = -1;

    /**
     * Per-button press scale, eased toward 0.88 while that button is held.
     */
    public float scaleLeft = 1f;
    public float scaleFlash = 1f;
    public float scaleGallery = 1f;

    /**
     * flashOn flips on each flash tap when a session exists; flashAlpha eases after it and drives
     * the white tint on the flash button.
     */
    public boolean flashOn;
    public float flashAlpha;

    // Decoder
    public QrCodeDetector barcodeDetector;
    public ContextHolder barcodeReader;
    /**
     * Runs on scanThread, which the constructor starts before creating this handler.
     */
    public final Handler scanHandler;
    public final HandlerThread scanThread = new HandlerThread("QrScan");
    public final androidx.activity.i_2 scanTask = new androidx.activity.i_2(this, 11);
    public Bitmap frameBitmap;
    public boolean pending;
    /**
     * Makes dismiss run once and stops startClose from starting after a dismiss.
     */
    public boolean dismissed;

    /**
     * Switches getEasedProgress to the close curve and makes dispatchTouchEvent swallow
     * everything.
     */
    public boolean closing;

    // Camera
    public CameraView camera;

    /**
     * When non-null the gallery button is shown and hit-tested, and onLayout shifts the flash
     * button to the right to make room.
     */
    public Runnable galleryAction;

    /**
     * Half-resolution frame of the camera texture captured in startClose and drawn into
     * cameraRect, so the closing animation still shows the last frame after the camera is gone.
     */
    public Bitmap snapshot;
    public final RectF cameraRect = new RectF();
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    // Blur
    public Bitmap blurredSnapshot;
    public final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Maps the blurred bitmap's pixel space onto cameraRect, so the shader lines up with where the
     * camera was on screen.
     */
    public final Matrix shaderMatrix = new Matrix();
    public BitmapShader snapshotShader;

    // Corner bitmap cache
    public Bitmap cornerBitmap;
    public final Paint cornerBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ValueAnimator progressAnimator;
    /**
     * 0 means collapsed into startRect and 1 means full screen; only animateProgress changes it.
     */
    public float progress;
    /**
     * The open curve is applied to progress directly; the close curve is applied to the inverted
     * progress in getEasedProgress.
     */
    public static final CubicBezierInterpolator OPEN_INTERPOLATOR = new CubicBezierInterpolator(0.05, 0.7, 0.1, 1.0);
    public static final CubicBezierInterpolator CLOSE_INTERPOLATOR = new CubicBezierInterpolator(0.3, 0.0, 0.1, 1.0);

    /**
     * Copies both rectangles, tints the icons, sets up the paints and reads the window corner
     * radius. It then starts the scan thread, posts a first task to it, and animates progress from
     * 0 to 1; because the distance is 1, the full 390 ms is used.
     */
    public QrScanOverlay(Activity activity, RectF startRect, RectF leftButtonRect, SuccessHandler callback) {
        super(activity);
        this.callback = callback;
        this.startRect.set(startRect);
        this.leftButtonRect.set(leftButtonRect);
        setWillNotDraw(false);

        scanIcon = tintDrawable(activity, R.drawable.msg_qr_scan);
        flashIcon = tintDrawable(activity, R.drawable.qr_flashlight);
        galleryIcon = tintDrawable(activity, R.drawable.qr_gallery);

        defaultIcon.setColor(Color.WHITE);
        defaultIcon.setRotatedColor(Color.WHITE);

        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(AndroidUtilities.dp(22));
        labelPaint.setTypeface(AndroidUtilities.getBoldTypeface());

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(AndroidUtilities.dp(4));

        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        cornerPaint.setStrokeJoin(Paint.Join.ROUND);
        cornerPaint.setColor(0xFFFFDE07);
        cornerPaint.setStrokeWidth(AndroidUtilities.dp(6));

        // Falls back to this view for the radius lookup when no activity can be found from the
        // context.
        Activity parentActivity = AndroidUtilities.findActivity(getContext());
        View decorView = (parentActivity != null) ? parentActivity.getWindow().getDecorView() : this;
        defaultRadius = BlurNodeHelper.getCornerRadius(decorView);

        // start() has to come before getLooper(), which returns null for a thread that is not
        // alive.
        scanThread.start();
        scanHandler = new Handler(scanThread.getLooper());
        scanHandler.post(new OverlayTask(this, 2));

        invalidate();
        animateProgress(1f, 390, new OverlayTask(this, 3));
    }

    /**
     * True only when blur render nodes are supported and the feature flag checked here is on; the
     * result picks the blur paths and the darker fallback tint in drawBackground.
     */
    public static boolean isBlurSupported() {
        return BlurNodeHelper.isSupported() && FeatureFlags.isEnabled(256);
    }

    /**
     * Checks if we have permission to read media.
     *
     * If not, requests it and returns false.
     * If yes, returns true.
     */
    public static boolean checkMediaPermission(Activity activity) {
        // A null activity returns false without requesting anything. The grant arrives later
        // through the activity's permission callback with request code 4, so false means "not yet"
        // rather than "denied".
        if (activity == null) {
            return false;
        }

        // On API 33+ only READ_MEDIA_IMAGES is checked, but images and video are requested
        // together; older versions use READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                };

                activity.requestPermissions(permissions, 4);
                return false;
            }
        } else {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, 4);
                return false;
            }
        }
        return true;
    }

    /**
     * Gets the corners of the first found qr code that matches acceptCallback.
     *
     * POINTS ARE NORMALIZED (0..1), NOT PIXELS!
     */
    public static ResultHolder decodeQrCode(Bitmap bitmap, QrCodeDetector detector, ContextHolder reader, ReturnCallback acceptCallback) {
        // Walks the detector's results in SparseArray order and returns the first accepted one; if
        // the detector is null or not operational it falls back to the reader. It returns null
        // when nothing is accepted or neither decoder is available.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (detector != null && detector.handle.isOperational()) {
            // Wraps the bitmap in a frame object and writes its size into the frame metadata
            // before detection.
            ShadowDrawer frame = new ShadowDrawer(27);

            int width2 = bitmap.getWidth();
            int height2 = bitmap.getHeight();

            frame.bitmap = bitmap;
            FrameMetadata metadata = (FrameMetadata) frame.metadata;
            metadata.width = width2;
            metadata.height = height2;

            SparseArray barcodes = detector.detect(frame);

            for (int i = 0; i < barcodes.size(); i++) {
                DetectedCode barcode = (DetectedCode) barcodes.valueAt(i);

                // Content is trimmed, and null or empty content is skipped without calling
                // acceptCallback.
                String content = (barcode.rawValue != null) ? barcode.rawValue.trim() : null;
                Point[] points = barcode.cornerPoints;
                boolean valid = false;

                if (!TextUtils.isEmpty(content)) {
                    try {
                        // A null or non-Boolean return counts as a rejection, and an exception
                        // from the callback is logged and also counts as a rejection.
                        valid = Boolean.TRUE.equals(acceptCallback.run(content));
                    } catch (Throwable e) {
                        FileLog.error(e);
                    }
                }

                if (valid) {
                    // Null cornerPoints produce an empty array while the content is still
                    // returned. Example: point (300, 150) in a 600x300 bitmap becomes (0.5, 0.5).
                    PointF[] corners = new PointF[points != null ? points.length : 0];
                    for (int acc = 0; acc < corners.length; ++acc) {
                        Point point = points[acc];
                        corners[acc] = new PointF((float) point.x / width, (float) point.y / height);
                    }
                    return new ResultHolder(7, content, corners);
                }
            }
        } else if (reader != null) {
            // The reader path copies the whole bitmap into an ARGB int array of width*height
            // entries.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            String content = null;
            boolean valid = false;
            PointF[] corners = null;

            try {
                PixelSource source = new PixelSource(width, height, pixels);
                android.support.v4.media.session.a0_2 result = reader.decode(new TypedHolder(new PixelBinarizer(source), 9));

                content = (result.b != null) ? ((String) result.b).trim() : null;

                if (!TextUtils.isEmpty(content)) {
                    try {
                        valid = Boolean.TRUE.equals(acceptCallback.run(content));
                    } catch (Throwable e) {
                        FileLog.error(e);
                    }
                }

                if (valid) {
                    CodePoint[] points = (CodePoint[]) result.c;
                    // Any point count other than four yields an empty corners array, but the
                    // accepted content is still returned.
                    corners = new PointF[points != null && points.length == 4 ? points.length : 0];

                    for (int i = 0; i < corners.length; ++i) {
                        CodePoint point = points[i];
                        corners[i] = new PointF(point.x / width, point.y / height);
                    }
                }
            } catch (Exception ignore) {}

            // corners stays null unless the content was accepted, so a rejection or any decoding
            // exception caught above returns null.
            return (corners != null) ? new ResultHolder(7, content, corners) : null;
        }

        return null;
    }

    public static boolean isTouchNear(RectF rect, float x, float y) {
        // Inclusive bounds grown by 8dp on every side. Example at dp(8)=16: a button spanning x
        // 100..156 accepts touches from x 84 to 172.
        return x >= rect.left - AndroidUtilities.dp(8) && x <= rect.right + AndroidUtilities.dp(8)
            && y >= rect.top - AndroidUtilities.dp(8) && y <= rect.bottom + AndroidUtilities.dp(8);
    }

    /**
     * Attaches the Qr Scan overlay to a fragment.
     *
     * Returns the attached overlay, or null if the parent layout or parent activity is missing.
     */
    public static QrScanOverlay attachTo(ItemListFragment f, View anchor, ReturnCallback acceptCallback, ResultCallback2 resultCallback, Runnable runnable) {
        // Breaking out of the labeled block skips to the null return when there is no overlay
        // container or no activity.
        buttonLabel: {
            NavigationLayout parentLayout = f.getParentLayout();
            FrameLayout decorView = (parentLayout != null) ? parentLayout.getOverlayContainerView() : null;

            if (decorView == null) break buttonLabel;
            if (f.getParentActivity() == null) break buttonLabel;

            final int[] loc1 = new int[2];
            final int[] loc2 = new int[2];

            decorView.getLocationInWindow(loc1);
            anchor.getLocationInWindow(loc2);

            // Builds a square whose side is the anchor's smaller dimension, centered on the
            // anchor, in the container's coordinates. Example: container at (0,0), anchor at
            // (200,500) sized 80x48 gives center (240,524) and start rect (216,500,264,548).
            int startSize = Math.min(anchor.getWidth(), anchor.getHeight());
            float startLeft = loc2[0] - loc1[0] + anchor.getWidth() / 2f;
            float startTop = loc2[1] - loc1[1] + anchor.getHeight() / 2f;

            RectF start = new RectF(startLeft - startSize / 2f, startTop - startSize / 2f, startLeft + startSize / 2f, startTop + startSize / 2f);
            // Left empty on purpose so onLayout computes the close button position.
            RectF left = new RectF();

            QrScanOverlay overlay = new QrScanOverlay(f.getParentActivity(), start, left, new TypedHolder(resultCallback, runnable, false, 6));
            overlay.setPlainButton(true);
            overlay.setAccept(acceptCallback);
            overlay.setOnGallery(new androidx.car.app.utils.a_2(f, overlay, acceptCallback, resultCallback, 2));

            decorView.addView(overlay, LayoutHelper.createFrame(-1f, -1));

            return overlay;
        }

        return null;
    }

    public static String scanQrCode(Bitmap bitmap, ReturnCallback acceptCallback) {
        QrCodeDetector detector = null;

        // Failures while building the detector are logged and leave it null, so decodeQrCode falls
        // back to the pixel reader.
        try {
            Context context = ApplicationLoader.applicationContext;
            y1_2 options = new y1_2();
            options.a = 256;
            detector = new QrCodeDetector(new v2_2(context, options));
        } catch (Throwable e) {
            FileLog.error(e);
        }

        try {
            // Returns the trimmed accepted string or null; the finally block releases the detector
            // whether decoding returns or throws.
            ResultHolder result = decodeQrCode(bitmap, detector, new ContextHolder(25), acceptCallback);
            return (result != null) ? (String) result.value : null;
        } finally {
            if (detector != null) {
                detector.release();
            }
        }
    }

    public static Drawable tintDrawable(Context context, int resId) {
        // mutate() gives this drawable its own state, so the color filter does not change other
        // drawables loaded from the same resource; SRC_IN keeps the icon's alpha shape and fills
        // it white.
        Drawable d = context.getDrawable(resId).mutate();
        d.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        return d;
    }

    public static void runWhenReady(BaseFragment f, int attemptsDone, PendingAction runnable) {
        // A finished fragment drops the action. While the fragment is not on top of its layout or
        // a transition is running, it retries after 50ms, up to 40 attempts (about 2 seconds),
        // then runs anyway. With no parent layout it runs at once.
        if (f.isFinished) {
            return;
        }

        NavigationLayout parentLayout = f.getParentLayout();
        if (parentLayout != null && (parentLayout.getLastFragment() != f || ((ActionBarLayout) parentLayout).isTransitionInProgress()) && attemptsDone < 40) {
            AndroidUtilities.runOnUIThread(new RetryTask(f, attemptsDone, runnable, 1), 50);
        } else {
            runnable.run();
        }
    }

    public final void animateProgress(float value, long baseDuration, Runnable after) {
        // Cancels any running animation and continues from the current progress, so reversing
        // mid-animation has no jump.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        ValueAnimator animator = ValueAnimator.ofFloat(progress, value);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });

        animator.addListener(new androidx.fragment.app.g_2(this, after));

        // Duration scales with the distance left. Example: closing from progress 0.6 with base 330
        // gives 198 ms; from 1 it gives the full 330 ms.
        animator.setDuration((long) (baseDuration * Math.abs(value - progress)));
        animator.setInterpolator(new LinearInterpolator());
        progressAnimator = animator;

        animator.start();
    }

    public final void dismiss() {
        // Idempotent. The animator is cancelled first so no more progress updates or invalidates
        // arrive, the camera is released, then the scan thread's queue is cleared before one final
        // task is posted to it.
        if (dismissed) {
            return;
        }

        dismissed = true;
        interactive = false;

        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        releaseCamera();

        scanHandler.removeCallbacksAndMessages(null);
        scanHandler.post(new OverlayTask(this, 1));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event is consumed and super is never called, so children do not get touches;
        // during the open or close animation, taps are ignored.
        if (progress < 1f || closing) {
            return true;
        }

        final float x = ev.getX();
        final float y = ev.getY();

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Hit-tests in order close, flash, gallery, and the first match wins; the gallery
                // button counts only when it is shown.
                pressedButton = -1;

                // We can only press one button at a time
                if (isTouchNear(leftButtonRect, x, y)) {
                    pressedButton = 0;
                } else if (isTouchNear(flashButtonRect, x, y)) {
                    pressedButton = 1;
                } else if (galleryAction != null && isTouchNear(galleryButtonRect, x, y)) {
                    pressedButton = 2;
                }

                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                // Acts on the button chosen at ACTION_DOWN; a release with no pressed button asks
                // the camera to focus at the touch point.
                if (pressedButton == 0) {
                    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    startClose();
                } else if (pressedButton == 1) {
                    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    CameraSessionWrapper session = (camera != null) ? camera.getCameraSession() : null;

                    // The flag flips only when a session exists, so flashOn stays in step with the
                    // real torch mode.
                    if (session != null) {
                        flashOn = !flashOn;
                        session.setCurrentFlashMode(flashOn ? "torch" : "off");
                        invalidate();
                    }
                } else if (pressedButton == 2 && galleryAction != null) {
                    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    galleryAction.run();
                } else if (camera != null) {
                    camera.focusToPoint((int) x, (int) y);
                }

                pressedButton = -1;
                invalidate();
                return true;

            case MotionEvent.ACTION_CANCEL:
                pressedButton = -1;
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                // Dragging outside the pressed button's grown area cancels the press; a later
                // ACTION_UP then falls through to the camera focus branch.
                if (pressedButton == 0 && !isTouchNear(leftButtonRect, x, y)
                    || pressedButton == 1 && !isTouchNear(flashButtonRect, x, y)
                    || pressedButton == 2 && !isTouchNear(galleryButtonRect, x, y)) {
                    pressedButton = -1;
                    invalidate();
                    return true;
                }
                return true;
        }

        return true;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        float easedProgress = getEasedProgress();

        // Interpolate start rect -> full
        float halfWidth = startRect.width() / 2f;
        float halfHeight = startRect.height() / 2f;
        float centerX = startRect.centerX();
        float centerY = startRect.centerY();
        // Example: start rect (216,500,264,548) in a 1080x2400 view at eased progress 0.5 gives
        // currentRect (108,250,672,1474).
        float left = AndroidUtilities.lerp(centerX - halfWidth, 0, easedProgress);
        float top = AndroidUtilities.lerp(centerY - halfHeight, 0, easedProgress);
        float right = AndroidUtilities.lerp(centerX + halfWidth, getWidth(), easedProgress);
        float bottom = AndroidUtilities.lerp(centerY + halfHeight, getHeight(), easedProgress);
        currentRect.set(left, top, right, bottom);

        // The radius starts at half the start height, making a circle or pill, and ends at the
        // window corner radius.
        float radius = AndroidUtilities.lerp(startRect.height() / 2f, defaultRadius, getEasedProgress());

        int clipState = canvas.save();

        // The clip applies only while animating; at full progress nothing is clipped.
        if (progress < 1f) {
            clipPath.rewind();
            clipPath.addRoundRect(currentRect, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }

        // Fade out button and fade in background
        float iconAlpha = 1f - Utilities.clamp01(getEasedProgress() / 0.35f);
        float backgroundAlpha = Utilities.clamp01(getEasedProgress() / 0.30f);

        if (backgroundAlpha > 0f) {
            fillPaint.setColor(0xFF000000);
            fillPaint.setAlpha((int) (0xFF * backgroundAlpha));
            canvas.drawRect(currentRect, fillPaint);
        }

        // While scaling, children are drawn fullscreen and scaled into the current rect
        int width = getWidth();
        int height = getHeight();

        // Uses the larger scale factor so the full-screen children cover currentRect. Example: a
        // 540x1200 rect in a 1080x2400 view gives 0.5.
        if (progress < 1f && width > 0 && height > 0) {
            float scaleX = currentRect.width() / width;
            float scaleY = currentRect.height() / height;
            float scale = Math.max(scaleX, scaleY);
            canvas.translate(currentRect.centerX(), currentRect.centerY());
            canvas.scale(scale, scale);
            canvas.translate(-width / 2f, -height / 2f);
        }

        super.dispatchDraw(canvas);

        if (snapshot != null) {
            // The snapshot and the overlay content fade in between eased 0.15 and 0.60, and fade
            // out along the same range when closing.
            float cameraFadeIn = Utilities.clamp01((getEasedProgress() - 0.15f) / 0.45f);
            bitmapPaint.setAlpha((int) (0xFF * cameraFadeIn));

            canvas.drawBitmap(snapshot, null, cameraRect, bitmapPaint);
        }

        float contentAlpha = Utilities.clamp01((getEasedProgress() - 0.15f) / 0.45f);

        if (contentAlpha > 0f) {
            float strokeRadius = AndroidUtilities.dp(14);

            fillPaint.setColor(0x40000000);
            fillPaint.setAlpha((int) (0x40 * contentAlpha));

            RectF focus = focusRect;
            Path buffer = scratchPath;

            // API 29+ draws the outer rect minus the rounded focus square directly. Older versions
            // use an even-odd path, then restore WINDING because the same path is reused for the
            // brackets below.
            if (Build.VERSION.SDK_INT >= 29) {
                RectF outer = fullRect;
                outer.set(0, 0, getWidth(), getHeight());
                canvas.drawDoubleRoundRect(outer, 0, 0, focus, strokeRadius, strokeRadius, fillPaint);
            } else { // Approx.
                buffer.rewind();
                buffer.setFillType(Path.FillType.EVEN_ODD);
                buffer.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                buffer.addRoundRect(focus, strokeRadius, strokeRadius, Path.Direction.CW);

                canvas.drawPath(buffer, fillPaint);
                buffer.setFillType(Path.FillType.WINDING);
            }

            // The focus brackets fade out as the detected-code brackets fade in; alpha below
            // 0.004, about 1/255, is skipped.
            float cornerAlpha = (1f - cornerProgress) * contentAlpha;

            if (cornerAlpha > 0.004f) {
                float lineLength = AndroidUtilities.dp(28);
                Paint strokePaint = this.strokePaint;
                // Padding keeps half the stroke inside the bitmap. Example at density 2: stroke
                // 8px gives padding 5, length 56px, and a 66x66 bitmap.
                int padding = (int) Math.ceil(strokePaint.getStrokeWidth() / 2f) + 1;

                if (cornerBitmap == null) {
                    int size = padding * 2 + (int) Math.ceil(lineLength);

                    // Lazy init to create bitmap only when needed
                    cornerBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Path temp = new Path();
                    // Draws from the bottom end up the left edge, through a quadratic rounded
                    // corner, and across to the right end.
                    temp.moveTo(padding, lineLength + padding);
                    temp.lineTo(padding, strokeRadius + padding);
                    temp.quadTo(padding, padding, strokeRadius + padding, padding);
                    temp.lineTo(lineLength + padding, padding);

                    Paint bitmapPaint = new Paint(strokePaint);
                    bitmapPaint.setAlpha(0xFF);

                    new Canvas(cornerBitmap).drawPath(temp, bitmapPaint);
                    cornerBitmap.prepareToDraw();
                }

                int alpha = (int) (cornerAlpha * 0xFF);
                Paint bitmapPaint = cornerBitmapPaint;
                bitmapPaint.setAlpha(alpha);

                // Corners go 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. The negative
                // scale mirrors the top-left bitmap, and the -padding offset puts the stroke
                // corner on the focus corner.
                for (int corner = 0; corner < 4; corner++) {
                    boolean atRight = corner == 1 || corner == 2;
                    boolean atBottom = corner >= 2;

                    canvas.save();
                    canvas.translate(atRight ? focus.right : focus.left, atBottom ? focus.bottom : focus.top);
                    canvas.scale(atRight ? -1f : 1f, atBottom ? -1f : 1f);
                    canvas.drawBitmap(cornerBitmap, -padding, -padding, bitmapPaint);
                    canvas.restore();
                }
            }

            // Draw hint text
            if (labelLayout != null) {
                canvas.save();
                // The hint is centered horizontally with its bottom 36dp above the focus square.
                canvas.translate(getWidth() / 2f - labelLayout.getWidth() / 2f, focus.top - AndroidUtilities.dp(36) - labelLayout.getHeight());
                labelPaint.setAlpha((int) (0xFF * contentAlpha));
                labelLayout.draw(canvas);
                canvas.restore();
            }

            // smoothValue invalidates while the value is still moving, which keeps frames coming
            // until the animation settles.
            cornerProgress = smoothValue(cornerProgress, (corners != null) ? 1f : 0f);

            // At least three points are needed to draw brackets.
            if (corners != null && corners.length >= 3 && camera != null) {
                if (cornerProgress > 0) {
                    View texture = camera.getTextureView();

                    // Texture bounds in this view's coordinates: the camera's offset plus the
                    // texture's offset inside it.
                    float left2 = camera.getLeft() + texture.getLeft();
                    float top2 = camera.getTop() + texture.getTop();
                    float right2 = camera.getLeft() + texture.getRight();
                    float bottom2 = camera.getTop() + texture.getBottom();

                    RectF rect = cornerRect;
                    rect.set(left2, top2, right2, bottom2);

                    // Draw corner brackets around the detected code
                    int points = Math.min(4, corners.length);

                    // Center of the detected points
                    float centerXPer = 0;
                    float centerYPer = 0;
                    for (int p = 0; p < points; p++) {
                        PointF pt = corners[p];
                        centerXPer += pt.x;
                        centerYPer += pt.y;
                    }

                    // The average of the points, in pixels, is the pivot for the bracket scale
                    // animation.
                    float centerXCorner = rect.left + rect.width() * (centerXPer / points);
                    float centerYCorner = rect.top + rect.height() * (centerYPer / points);

                    buffer.rewind();

                    // For each point, a short stroke runs in from the previous neighbor, through
                    // the point, and out toward the next neighbor. For the outgoing x, the code
                    // moves 18% of the way toward the next point; example: cur x 100, next x 300
                    // gives 136.
                    for (int p = 0; p < points; p++) {
                        PointF ptPrev = corners[(p + points - 1) % points];
                        PointF pt = corners[p];
                        PointF ptNext = corners[(p + 1) % points];

                        // Convert % -> px
                        float curX = rect.left + rect.width() * pt.x;
                        float curY = rect.top + rect.height() * pt.y;
                        float prevX = rect.left + rect.width() * ptPrev.x;
                        float prevY = rect.top + rect.height() * ptPrev.y;
                        float nextX = rect.left + rect.width() * ptNext.x;
                        float nextY = rect.top + rect.height() * ptNext.y;

                        float relY = 0.18f;
                        float relX = 0.18f;

                        buffer.moveTo(
                            r0_2.z(prevX, curX, relX, curX),
                            r0_2.z(prevY, curY, relY, curY)
                        );
                        buffer.lineTo(curX, curY);
                        buffer.lineTo(
                            curX + (nextX - curX) * relX,
                            r0_2.z(nextY, curY, relY, curY)
                        );
                    }

                    canvas.save();

                    // The brackets grow from half size to 110% around the code center as
                    // cornerProgress rises.
                    float scale = AndroidUtilities.lerp(0.5f, 1.10f, cornerProgress);
                    canvas.scale(scale, scale, centerXCorner, centerYCorner);

                    Paint paint = cornerPaint;
                    paint.setAlpha((int) (0xFF * cornerProgress * contentAlpha));

                    canvas.drawPath(buffer, paint);
                    canvas.restore();
                }
            }

            // Buttons
            scaleLeft = smoothValue(scaleLeft, pressedButton == 0 ? 0.88f : 1f);
            scaleFlash = smoothValue(scaleFlash, pressedButton == 1 ? 0.88f : 1f);
            scaleGallery = smoothValue(scaleGallery, pressedButton == 2 ? 0.88f : 1f);

            flashAlpha = smoothValue(flashAlpha, flashOn ? 1f : 0f);

            drawButton(canvas, leftButtonRect, scaleLeft, contentAlpha, null);
            drawButton(canvas, flashButtonRect, scaleFlash, contentAlpha, flashIcon);

            if (galleryAction != null) {
                drawButton(canvas, galleryButtonRect, scaleGallery, contentAlpha, galleryIcon);
            }
        }

        // Restores the clip and the children scale, so the collapsing scan button below is drawn
        // in plain view coordinates.
        canvas.restoreToCount(clipState);

        // Button Scan
        if (iconAlpha > 0f && !plainButton) {
            final boolean hasText = (buttonLabel != null);
            final RectF rect = currentRect;
            final Drawable icon = this.scanIcon;

            drawBackground(radius, iconAlpha, canvas, rect, false);

            // Draw icon on top
            if (hasText) {
                final float density = 1.0f;
                final int pillIconSize = (int) (AndroidUtilities.dp(20) * density);

                // The icon center sits 22dp from the left edge and the text starts at 38dp.
                // Example at density 2: icon center at left+44, text at left+76.
                float gap = (AndroidUtilities.dp(12) + AndroidUtilities.dp(10)) * density;
                float cx = rect.left + gap;
                float cy = rect.centerY();

                icon.setBounds(
                    (int) (cx - pillIconSize / 2f), (int) (cy - pillIconSize / 2f),
                    (int) (cx + pillIconSize / 2f), (int) (cy + pillIconSize / 2f)
                );

                int pillIconAlpha = (int) (0xFF * iconAlpha);
                icon.setAlpha(pillIconAlpha);
                icon.draw(canvas);

                // Draw text label
                float textSize = AndroidUtilities.dp(14);
                TextPaint buttonPaint = this.buttonPaint;
                buttonPaint.setTextSize(textSize * density);
                buttonPaint.setAlpha(pillIconAlpha);

                Paint.FontMetrics fm = buttonPaint.getFontMetrics();
                String label = buttonLabel;

                float tx = rect.left + AndroidUtilities.dp(12) + AndroidUtilities.dp(20) + AndroidUtilities.dp(6) * density;
                // Subtracting half of ascent+descent centers the text's glyph box on the rect's
                // center line.
                float ty = rect.centerY() - (fm.ascent + fm.descent) / 2f;

                canvas.drawText(label, tx, ty, buttonPaint);
            } else {
                int pillIconSize = (int) (AndroidUtilities.dp(22) * 1.0f);

                icon.setBounds(
                    (int) (rect.centerX() - pillIconSize / 2f), (int) (rect.centerY() - pillIconSize / 2f),
                    (int) (rect.centerX() + pillIconSize / 2f), (int) (rect.centerY() + pillIconSize / 2f)
                );

                icon.setAlpha((int) (0xFF * iconAlpha));
                icon.draw(canvas);
            }
        }
    }

    public final float getEasedProgress() {
        // When closing, the close curve runs on inverted progress and the result is flipped back,
        // so progress 1 still maps to 1 and progress 0 to 0. When opening, progress is clamped
        // before the open curve.
        if (closing) {
            float inv = 1f - progress;
            return 1f - CLOSE_INTERPOLATOR.getInterpolation(inv);
        } else {
            float v = Utilities.clamp01(progress);
            return OPEN_INTERPOLATOR.getInterpolation(v);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = right - left;
        int height = bottom - top;

        // Scan area
        float side = Math.min(width, height) * 0.66f;
        float centerY = height / 2f - AndroidUtilities.dp(20);
        float centerX = width / 2f;
        float half = side / 2f;

        focusRect.set(centerX - half, centerY - half, centerX + half, centerY + half);

        // Flash button
        float buttonSize = AndroidUtilities.dp(56);
        float buttonTop = focusRect.bottom + AndroidUtilities.dp(64);
        float bottomCenterX = centerX;

        // With a gallery button, flash moves right and gallery left by 35dp plus half a button.
        // Example at density 2: centers ±126 from center, leaving a 140px gap between them.
        if (galleryAction != null) {
            bottomCenterX += AndroidUtilities.dp(35) + (buttonSize / 2f);
        }

        flashButtonRect.set(
            bottomCenterX - buttonSize / 2f, buttonTop,
            bottomCenterX + buttonSize / 2f, buttonTop + buttonSize
        );

        // Gallery button
        bottomCenterX = centerX - AndroidUtilities.dp(35) - (buttonSize / 2f);
        galleryButtonRect.set(
            bottomCenterX - buttonSize / 2f, buttonTop,
            bottomCenterX + buttonSize / 2f, buttonTop + buttonSize
        );

        // Update hint text
        String hintText = LocaleController.getString(2131745731, null);
        int storyTextWidth = LayoutMath.availableWidth(72.0F, width, 1);

        labelLayout = new StaticLayout(
            hintText, labelPaint, storyTextWidth,
            Layout.Alignment.ALIGN_CENTER, 1f, 0, false
        );

        // Sums each ancestor's top minus its scroll to find this view's offset in the root. The
        // button is pushed down by whatever part of the status bar lies above the view, and
        // centered in the action bar height there as a 40dp square, 9dp from the left.
        if (leftButtonRect.isEmpty()) {
            String[] strings = ScanStrings.values;
            int statusBarHeight = AndroidUtilities.statusBarHeight;
            View current = this;
            int y = 0;

            while (true) {
                y += current.getTop();
                if (!(current.getParent() instanceof View)) {
                    y = Math.max(0, statusBarHeight - y);
                    float centeredY = y + ActionBar.getCurrentActionBarHeight() / 2f;

                    leftButtonRect.set(
                        AndroidUtilities.dp(9),
                        centeredY - AndroidUtilities.dp(20),
                        AndroidUtilities.dp(9 + 40),
                        centeredY + (AndroidUtilities.dp(20))
                    );
                    break;
                } else {
                    View parent = (View) current.getParent();
                    y -= parent.getScrollY();
                    current = parent;
                }
            }
        }
    }

    /**
     * Sets a bold white style for the label; passing null switches the scan button back to a
     * centered icon.
     */
    public void setButtonLabel(String label) {
        buttonLabel = label;

        Paint textPaint = buttonPaint;
        textPaint.setTypeface(AndroidUtilities.getBoldTypeface());
        textPaint.setColor(0xFFFFFFFF);

        invalidate();
    }

    public void setAccept(ReturnCallback callback) {
        acceptCallback = callback;
    }

    /**
     * Closes 30% of the remaining gap per call and snaps once within 0.005. Invalidates only while
     * still moving, so a settled value stops requesting frames. Example: 1 toward 0.88 gives
     * 0.964, then 0.939.
     */
    public final float smoothValue(float current, float value) {
        if (Math.abs(current - value) < 0.005f) {
            return value;
        }

        invalidate();
        return current + (value - current) * 0.3f;
    }

    /**
     * Scales around the button center for the press effect; the flash tint reaches at most alpha
     * 0x66. With no icon, the arrow is drawn in a 24dp box centered in the button.
     */
    public final void drawButton(Canvas canvas, RectF buttonRect, float scale, float alpha, Drawable icon) {
        canvas.save();
        canvas.scale(scale, scale, buttonRect.centerX(), buttonRect.centerY());

        float buttonRadius = buttonRect.height() / 2f;
        drawBackground(buttonRadius, alpha, canvas, buttonRect, true);

        // Flash tint
        if (icon == flashIcon && flashAlpha > 0f) {
            fillPaint.setColor(0xFFFFFFFF);
            fillPaint.setAlpha((int) (0x66 * flashAlpha * alpha));

            canvas.drawRoundRect(buttonRect, buttonRadius, buttonRadius, fillPaint);
        }

        if (icon != null) {
            int iconSize = AndroidUtilities.dp(28);

            icon.setBounds(
                (int) (buttonRect.centerX() - iconSize / 2f), (int) (buttonRect.centerY() - iconSize / 2f),
                (int) (buttonRect.centerX() + iconSize / 2f), (int) (buttonRect.centerY() + iconSize / 2f)
            );

            icon.setAlpha((int) (0xFF * alpha));
            icon.draw(canvas);
        } else {
            ArrowDrawable drawable = defaultIcon;
            drawable.setAlpha((int) (0xFF * alpha));

            canvas.save();
            canvas.translate(
                buttonRect.centerX() - AndroidUtilities.dp(24) / 2f,
                buttonRect.centerY() - AndroidUtilities.dp(24) / 2f
            );
            drawable.draw(canvas);
            canvas.restore();
        }

        canvas.restore();
    }

    /**
     * Uses one of three backgrounds: a live camera blur node for small buttons when hardware
     * acceleration and blur support are present and the node is ready, else the blurred closing
     * snapshot for small buttons, else a flat blended color. Darkness is a percentage; example: 20
     * gives alpha 51.
     */
    public final void drawBackground(float rx, float alpha, Canvas canvas, RectF drawRect, boolean small) {
        if (alpha <= 0f) {
            return;
        }

        float darkness = BubbleConfig.defaultValues[3] / 100f;
        int alphaVal = (int) (Utilities.clamp01(darkness) * 0xFF);

        boolean usedBlur = false;
        final Paint fillPaint = this.fillPaint;

        if (small && camera != null && canvas.isHardwareAccelerated() && isBlurSupported()) {
            // Fetches the node on first use and invalidates, so a later frame can check whether it
            // is ready.
            if (blurNode == null) {
                blurNode = camera.getBlurRenderNode();
                invalidate();
            }

            usedBlur = BlurNodeHelper.isReady(blurNode);
            if (usedBlur) {
                Path clipPath = scratchPath;
                clipPath.rewind();
                clipPath.addRoundRect(drawRect, rx, rx, Path.Direction.CW);

                canvas.save();
                canvas.clipPath(clipPath);
                canvas.save();

                float camX = camera.getLeft();
                float camY = camera.getTop();

                // Moves to the camera's origin so the node's content lines up with the camera on
                // screen.
                canvas.translate(camX, camY);

                Object node = blurNode;
                BlurNodeHelper.setAlpha(node, alpha);
                BlurNodeHelper.draw(canvas, node);

                canvas.restore();

                // The white overlay's alpha comes from the darkness setting, and is then scaled by
                // the fade alpha.
                fillPaint.setColor(alphaVal << 24 | (0xFFFFFF));
                fillPaint.setAlpha((int) (alphaVal * alpha));

                canvas.drawRect(drawRect, fillPaint);
                GlowRenderer.drawRect(canvas, drawRect, alpha);
                canvas.restore();
            }
        }

        if (usedBlur) {
            effectHelper.drawGlow(rx, alpha, 0, canvas, drawRect);
        } else if (small && blurredSnapshot != null) {
            Paint blurPaint = this.blurPaint;
            blurPaint.setAlpha((int) (0xFF * alpha));

            canvas.drawRoundRect(drawRect, rx, rx, blurPaint);
            fillPaint.setColor(alphaVal << 24 | (0xFFFFFF));
            fillPaint.setAlpha((int) (alphaVal * alpha));

            canvas.drawRoundRect(drawRect, rx, rx, fillPaint);
            GlowRenderer.drawRoundRect(canvas, drawRect, rx, alpha);
            effectHelper.drawGlow(rx, alpha, 0, canvas, drawRect);
        } else {
            // Blends the white tint with a stronger dark base when blur is unsupported, since
            // there is no blur behind it.
            int color = ColorMath.blend(alphaVal << 24 | (0xFFFFFF), (isBlurSupported()) ? 0x29000000 : 0x80000000);
            fillPaint.setColor(color);
            fillPaint.setAlpha((int) (Color.alpha(color) * alpha));

            canvas.drawRoundRect(drawRect, rx, rx, fillPaint);
            GlowRenderer.drawRoundRect(canvas, drawRect, rx, alpha);
            effectHelper.drawGlow(rx, alpha, 0, canvas, drawRect);
        }
    }

    public final void startClose() {
        // Ignored once closing or dismissed. The camera frame must be captured before
        // releaseCamera removes the TextureView.
        if (closing || dismissed) return;

        closing = true;
        interactive = false;

        Matrix matrix = shaderMatrix;
        RectF rect = cameraRect;

        // A frame is captured only when the camera is mostly visible and its texture is ready with
        // a nonzero size.
        if (camera != null && camera.getAlpha() >= 0.5f) {
            TextureView texture = camera.getTextureView();

            if (texture != null && texture.isAvailable() && texture.getWidth() > 0 && texture.getHeight() > 0) {
                try {
                    // Captured at half resolution, clamped to at least 1px per side.
                    snapshot = texture.getBitmap(
                        Math.max(1, texture.getWidth() / 2),
                        Math.max(1, texture.getHeight() / 2)
                    );
                } catch (Throwable e) {
                    FileLog.error(e);
                    snapshot = null;
                }

                if (snapshot != null) {
                    float left = camera.getLeft() + texture.getLeft();
                    float top = camera.getTop() + texture.getTop();
                    float right = camera.getLeft() + texture.getRight();
                    float bottom = camera.getTop() + texture.getBottom();

                    rect.set(left, top, right, bottom);

                    if (isBlurSupported()) {
                        // Example: a 540x1200 snapshot becomes 67x150 before the radius-6 stack
                        // blur; the matrix then stretches it over cameraRect.
                        blurredSnapshot = Bitmap.createScaledBitmap(
                            snapshot,
                            Math.max(1, snapshot.getWidth() / 8),
                            Math.max(1, snapshot.getHeight() / 8),
                            true
                        );

                        Utilities.stackBlurBitmap(blurredSnapshot, 6);
                        snapshotShader = new BitmapShader(blurredSnapshot, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

                        matrix.setScale(rect.width() / blurredSnapshot.getWidth(), rect.height() / blurredSnapshot.getHeight());
                        matrix.postTranslate(rect.left, rect.top);

                        snapshotShader.setLocalMatrix(matrix);
                        blurPaint.setShader(snapshotShader);
                    }
                }
            }
        }

        releaseCamera();
        // Animates back to 0, taking 330 ms times the current progress.
        animateProgress(0f, 330, new OverlayTask(this, 0));
    }

    public final void releaseCamera() {
        // Clears the field before destroying the camera, so a second call returns early. Turns the
        // torch off if it was on, cancels pending view animations, destroys the camera and removes
        // it from this layout.
        if (camera == null) {
            return;
        }

        CameraView cam = camera;
        camera = null;
        blurNode = null;

        CameraSessionWrapper session = cam.getCameraSession();

        if (flashOn && session != null) {
            session.setCurrentFlashMode("off");
        }

        cam.animate().cancel();
        cam.destroy(true, null);
        removeView(cam);
    }

    public void setPlainButton(boolean b) {
        plainButton = b;
        invalidate();
    }

    /**
     * Triggers a new layout because the flash button position depends on whether a gallery action
     * exists.
     */
    public void setOnGallery(Runnable action) {
        galleryAction = action;
        requestLayout();
        invalidate();
    }
}

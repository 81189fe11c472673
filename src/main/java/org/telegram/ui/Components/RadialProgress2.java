package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.ImageReceiver;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The round action button of a media or file block, drawn by its owner: a filled circle with an
 * icon (0 play, 1 pause, 2 download, 3 cancel, 4 none, 5 file). While the icon is cancel, a ring
 * shows how much of the file has loaded.
 */
public class RadialProgress2 {
    public static final int ICON_PLAY = 0;
    public static final int ICON_PAUSE = 1;
    public static final int ICON_DOWNLOAD = 2;
    public static final int ICON_CANCEL = 3;
    public static final int ICON_NONE = 4;
    public static final int ICON_FILE = 5;

    /** How long the ring takes to catch up with a new progress, in ms. */
    private static final long PROGRESS_DURATION = 200;

    /** The colour of the loading ring. */
    public int progressColor = 0xffffffff;
    /** A colour a block gives the loading ring in place of {@link #progressColor}; 0 for none. */
    public int overrideColor;

    private View parent;
    private final ThemeDelegate resourcesProvider;
    private final RectF progressRect = new RectF();
    private final RectF arcRect = new RectF();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int circleRadius;
    private int circleColorKey = -1;
    private int iconColorKey = -1;
    private int icon = ICON_NONE;

    /** The loaded share (0 to 1), the share the ring shows, and where and when its move began. */
    private float progress;
    private float shownProgress;
    private float fromProgress;
    private long progressStart;

    /** How opaque the whole button is drawn (0 to 1). */
    public float E = 1f;
    /** A picture shown in the circle (a file's thumbnail), and whether there is one. */
    private final ImageReceiver overlayImage;
    private boolean hasOverlay;

    public RadialProgress2(View parent, ThemeDelegate resourcesProvider) {
        this.parent = parent;
        overlayImage = new ImageReceiver(parent);
        this.resourcesProvider = resourcesProvider;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(AndroidUtilities.dp(2));
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setStrokeJoin(Paint.Join.ROUND);
        iconPaint.setStrokeWidth(AndroidUtilities.dp(2));
    }

    /** The view it is drawn in, invalidated when it changes. */
    public void setParent(View parent) {
        this.parent = parent;
        overlayImage.setParentView(parent);
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
    }

    /** The square the button is centred in, in its owner's coordinates. */
    public void setProgressRect(int left, int top, int right, int bottom) {
        progressRect.set(left, top, right, bottom);
    }

    /**
     * The colour keys of the circle and of the icon, plain and pressed; this button shows no
     * pressed state, so the plain ones are drawn.
     */
    public void setColorKeys(int circleKey, int circlePressedKey, int iconKey, int iconPressedKey) {
        circleColorKey = circleKey;
        iconColorKey = iconKey;
    }

    /**
     * Shows {@code icon}; with {@code ifSame} nothing changes when it already shows it. The icon
     * changes at once, {@code animated} or not.
     */
    public void setIcon(int icon, boolean ifSame, boolean animated) {
        if (ifSame && icon == this.icon) {
            return;
        }
        this.icon = icon;
        invalidate();
    }

    public int getIcon() {
        return icon;
    }

    /** Sets the loaded share (0 to 1); {@code animated} moves the ring there over a short time. */
    public void setProgress(boolean animated, float value) {
        fromProgress = animated ? shownProgress : value;
        if (!animated) {
            shownProgress = value;
        }
        progress = value;
        progressStart = SystemClock.elapsedRealtime();
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void draw(Canvas canvas) {
        if (icon == ICON_NONE) {
            return;
        }
        float cx = progressRect.centerX();
        float cy = progressRect.centerY();
        circlePaint.setColor(circleColorKey >= 0 ? Theme.getColor(circleColorKey, resourcesProvider) : 0xff000000);
        circlePaint.setAlpha((int) (circlePaint.getAlpha() * E));
        canvas.drawCircle(cx, cy, circleRadius, circlePaint);
        if (hasOverlay) {
            overlayImage.setRoundRadius(circleRadius);
            overlayImage.setImageCoords(cx - circleRadius, cy - circleRadius, circleRadius * 2, circleRadius * 2);
            overlayImage.draw(canvas, null);
        }

        int iconColor = iconColorKey >= 0 ? Theme.getColor(iconColorKey, resourcesProvider) : 0xffffffff;
        iconPaint.setColor(iconColor);
        iconPaint.setAlpha((int) (iconPaint.getAlpha() * E));
        float unit = circleRadius / 24f;
        path.rewind();
        switch (icon) {
            case ICON_PLAY:
                iconPaint.setStyle(Paint.Style.FILL);
                path.moveTo(cx - 6 * unit, cy - 9 * unit);
                path.lineTo(cx + 9 * unit, cy);
                path.lineTo(cx - 6 * unit, cy + 9 * unit);
                path.close();
                canvas.drawPath(path, iconPaint);
                break;
            case ICON_PAUSE:
                iconPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(cx - 7 * unit, cy - 8 * unit, cx - 2 * unit, cy + 8 * unit, iconPaint);
                canvas.drawRect(cx + 2 * unit, cy - 8 * unit, cx + 7 * unit, cy + 8 * unit, iconPaint);
                break;
            case ICON_DOWNLOAD:
                iconPaint.setStyle(Paint.Style.STROKE);
                path.moveTo(cx, cy - 9 * unit);
                path.lineTo(cx, cy + 8 * unit);
                path.moveTo(cx - 7 * unit, cy + unit);
                path.lineTo(cx, cy + 8 * unit);
                path.lineTo(cx + 7 * unit, cy + unit);
                canvas.drawPath(path, iconPaint);
                break;
            case ICON_CANCEL:
                iconPaint.setStyle(Paint.Style.STROKE);
                path.moveTo(cx - 6 * unit, cy - 6 * unit);
                path.lineTo(cx + 6 * unit, cy + 6 * unit);
                path.moveTo(cx + 6 * unit, cy - 6 * unit);
                path.lineTo(cx - 6 * unit, cy + 6 * unit);
                canvas.drawPath(path, iconPaint);
                drawRing(canvas, cx, cy);
                break;
            case ICON_FILE:
                iconPaint.setStyle(Paint.Style.STROKE);
                path.moveTo(cx - 6 * unit, cy - 9 * unit);
                path.lineTo(cx + 2 * unit, cy - 9 * unit);
                path.lineTo(cx + 7 * unit, cy - 4 * unit);
                path.lineTo(cx + 7 * unit, cy + 9 * unit);
                path.lineTo(cx - 6 * unit, cy + 9 * unit);
                path.close();
                canvas.drawPath(path, iconPaint);
                break;
        }
    }

    /** The loading ring, 4dp inside the circle, moved on towards {@link #progress}. */
    private void drawRing(Canvas canvas, float cx, float cy) {
        float t = Math.min(1f, (SystemClock.elapsedRealtime() - progressStart) / (float) PROGRESS_DURATION);
        shownProgress = fromProgress + (progress - fromProgress) * t;
        ringPaint.setColor(overrideColor != 0 ? overrideColor : progressColor);
        float r = circleRadius - AndroidUtilities.dp(4);
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(arcRect, -90, Math.max(4f, 360f * shownProgress), false, ringPaint);
        if (t < 1f) {
            invalidate();
        }
    }

    /** Obfuscated name of {@link #setParent}. */
    public void n(View parent) {
        setParent(parent);
    }

    /** The owner is shown: the picture over the circle is read if it is not yet. */
    public void e() {
        overlayImage.onAttachedToWindow();
    }

    /** The owner is gone: a read of the picture still waiting is dropped. */
    public void f() {
        overlayImage.onDetachedFromWindow();
    }

    /** Obfuscated name of {@link #setColorKeys}. */
    public void g(int circleKey, int circlePressedKey, int iconKey, int iconPressedKey) {
        setColorKeys(circleKey, circlePressedKey, iconKey, iconPressedKey);
    }

    /** Obfuscated name of {@link #setProgressRect}. */
    public void r(int left, int top, int right, int bottom) {
        setProgressRect(left, top, right, bottom);
    }

    /**
     * Shows the thumbnail {@code image} of {@code document} (without it, the smaller {@code thumb})
     * in the circle, under the icon; {@code parentObject} is what the document belongs to. Null
     * sizes clear the picture.
     */
    public void j(TLRPC.PhotoSize image, TLRPC.PhotoSize thumb, TLRPC.Document document, Object parentObject) {
        TLRPC.PhotoSize size = image != null ? image : thumb;
        if (size == null || document == null) {
            overlayImage.clear();
            hasOverlay = false;
            return;
        }
        hasOverlay = true;
        overlayImage.setImage(ImageLocation.getForDocument(size, document), null, null, null, parentObject, 1);
    }

    /** Shows the picture at the web address {@code url} in the circle; null clears it. */
    public void h(String url) {
        hasOverlay = url != null;
        overlayImage.setImage(ImageLocation.forWebFile(url), null, null, null, null, 1);
    }

    /** Clears the picture in the circle (all arguments null), or shows {@code image} of {@code document}. */
    public void i(TLRPC.PhotoSize image, TLRPC.Document document, Object parentObject) {
        j(image, null, document, parentObject);
    }

    private void invalidate() {
        if (parent != null) {
            parent.invalidate();
        }
    }
}

package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * A seek bar drawn by its owner (not a view): a track, the played part up to a round thumb.
 * Touches in its own coordinates move the thumb; the {@link #delegate} hears of each move and of
 * the release.
 */
public class SeekBar {
    /** The view it is drawn in; invalidated when the thumb moves. */
    public View parentView;
    public SeekBarDelegate delegate;
    /** Whether the thumb is held down now. */
    public boolean dragging;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int thumbWidth = AndroidUtilities.dp(24);
    private int width;
    private int height;
    private int thumbX;
    private int draggingThumbX;
    private int thumbDX;

    private int backgroundColor;
    private int progressColor;
    private int circleColor;
    private int selectedColor;

    public SeekBar(View parentView) {
        this.parentView = parentView;
    }

    /** The size of the bar in pixels; the thumb keeps its place as a share of the track. */
    public void setSize(int width, int height) {
        float progress = getProgress();
        this.width = width;
        this.height = height;
        setProgress(progress);
    }

    /**
     * The colours of the track, of the loaded part (which this bar does not draw), of the played
     * part, of the thumb and of the thumb while held.
     */
    public void setColors(int background, int cache, int progress, int circle, int selected) {
        backgroundColor = background;
        progressColor = progress;
        circleColor = circle;
        selectedColor = selected;
    }

    /** Puts the thumb at {@code progress} (0 to 1) of the track. */
    public void setProgress(float progress) {
        thumbX = Math.round(Math.max(0f, Math.min(1f, progress)) * Math.max(0, width - thumbWidth));
        if (parentView != null) {
            parentView.invalidate();
        }
    }

    /** Where the thumb is, 0 to 1 of the track. */
    public float getProgress() {
        int track = width - thumbWidth;
        return track > 0 ? (float) (dragging ? draggingThumbX : thumbX) / track : 0f;
    }

    /**
     * Handles a touch at ({@code x}, {@code y}) of the bar; true when the bar takes it. A press
     * on the track moves the thumb there; a move drags it; the release hands the place on.
     */
    public boolean onTouch(float x, float y, int action) {
        int track = Math.max(0, width - thumbWidth);
        if (action == MotionEvent.ACTION_DOWN) {
            int slack = (height - thumbWidth) / 2;
            if (x >= -slack && x <= width + slack && y >= 0 && y <= height) {
                if (!(thumbX - slack <= x && x <= thumbX + thumbWidth + slack)) {
                    thumbX = Math.max(0, Math.min(track, (int) x - thumbWidth / 2));
                }
                dragging = true;
                draggingThumbX = thumbX;
                thumbDX = (int) (x - thumbX);
                if (delegate != null) {
                    delegate.onSeekBarPressed();
                }
                return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                draggingThumbX = Math.max(0, Math.min(track, (int) (x - thumbDX)));
                if (delegate != null) {
                    delegate.onSeekBarDrag(false, track > 0 ? (float) draggingThumbX / track : 0f);
                }
                if (parentView != null) {
                    parentView.invalidate();
                }
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                thumbX = draggingThumbX;
                dragging = false;
                if (action == MotionEvent.ACTION_UP && delegate != null) {
                    delegate.onSeekBarDrag(true, track > 0 ? (float) thumbX / track : 0f);
                }
                if (parentView != null) {
                    parentView.invalidate();
                }
                return true;
            }
        }
        return false;
    }

    /** Draws the bar with the canvas at its top left. */
    public void draw(Canvas canvas) {
        int x = dragging ? draggingThumbX : thumbX;
        float lineTop = (height - AndroidUtilities.dp(2)) / 2f;
        float radius = AndroidUtilities.dp(1);
        rect.set(thumbWidth / 2f, lineTop, width - thumbWidth / 2f, lineTop + AndroidUtilities.dp(2));
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        rect.right = thumbWidth / 2f + x;
        paint.setColor(progressColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(dragging ? selectedColor : circleColor);
        canvas.drawCircle(x + thumbWidth / 2f, height / 2f, AndroidUtilities.dp(dragging ? 8 : 6), paint);
    }
}

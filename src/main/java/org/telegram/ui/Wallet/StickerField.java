package org.telegram.ui.Wallet;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The screen part that stickers are dropped on, and the address text helpers of the wallet's
 * cards. The field's first six children are its obstacles, in this order: icon, single icon,
 * active view, panel, word, footer. Glow levels tell those views how close a sticker is.
 */
public final class StickerField {
    public ViewGroup containerView;
    public View iconView;
    public View labelView;
    public View activeView;
    public float iconGlow;
    public float labelGlow;
    public float activeGlow;
    public float overlayAlpha;
    /** How far the field's text has come in, moving towards {@link #progressTarget}. */
    public final AnimatedProgress animatedProgress = new AnimatedProgress();
    /** Where the text's progress goes: 1 shown, 0 hidden. */
    public float progressTarget = 1f;

    /** A value that glides to the target it is given over {@link #DURATION_MS}. */
    public static final class AnimatedProgress {
        private static final long DURATION_MS = 200;
        private float value;
        private long lastTime;

        /** The value now, moved towards {@code target}; {@code instant} sets it there at once. */
        public float animate(boolean instant, float target) {
            long now = android.os.SystemClock.elapsedRealtime();
            if (instant || lastTime == 0) {
                value = target;
            } else if (value != target) {
                float step = (now - lastTime) / (float) DURATION_MS;
                value = value < target ? Math.min(target, value + step) : Math.max(target, value - step);
            }
            lastTime = now;
            return value;
        }
    }

    /** Draws the text at {@code progress}: sets up its paint, then draws it. */
    public void drawWithProgress(float progress, PaintLambda paintStep, CanvasLambda drawStep) {
        paintStep.apply(progress);
        drawStep.run();
    }

    private final ArrayList<RectF> obstacles = new ArrayList<>();

    /** The address without spaces or line breaks. */
    public static String normalize(String address) {
        return address.replaceAll("\\s", "");
    }

    /** The address in two lines of equal length, the first one the longer when odd. */
    public static String format(String address) {
        int half = (address.length() + 1) / 2;
        return address.substring(0, half) + "\n" + address.substring(half);
    }

    /** The bounds of the first six children of the container, in its coordinates. */
    public ArrayList<RectF> getStickerObstacles() {
        for (int i = 0; i < 6; i++) {
            if (obstacles.size() <= i) {
                obstacles.add(new RectF());
            }
            View child = i < containerView.getChildCount() ? containerView.getChildAt(i) : null;
            if (child == null || child.getVisibility() != View.VISIBLE) {
                obstacles.get(i).setEmpty();
            } else {
                obstacles.get(i).set(child.getX(), child.getY(), child.getX() + child.getWidth(), child.getY() + child.getHeight());
            }
        }
        return obstacles;
    }

    /**
     * Sets {@code path} to the panel (the fourth obstacle) as a rounded rectangle that grows in
     * from its middle as {@code appear} and {@code mask} go to 1.
     */
    public void buildMaskPath(Path path, float appear, float mask) {
        RectF panel = getStickerObstacles().get(3);
        float grow = Math.max(0f, Math.min(1f, appear * mask));
        float insetY = panel.height() / 2f * (1f - grow);
        float radius = Math.min(panel.width(), panel.height()) / 4f * grow;
        path.rewind();
        path.addRoundRect(panel.left, panel.top + insetY, panel.right, panel.bottom - insetY, radius, radius, Path.Direction.CW);
    }
}

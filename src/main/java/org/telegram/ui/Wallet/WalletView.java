package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

import app.animation.StarsBackgroundView;

import org.telegram.messenger.AndroidUtilities;

/**
 * The wallet's header icon, {@code size} dp across. The 3D renderer of the icon can't be had, so
 * this stand-in draws the icon flat: a diamond that sways gently while not paused. Touches on it
 * set off the particles of the star view it is joined to.
 */
public class WalletView extends View {
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private StarsBackgroundView starParticlesView;
    private boolean paused = true;
    private long startTime;

    /** {@code fromBottom} is where the 3D icon would enter from; the flat stand-in shows at once. */
    public WalletView(int size, Context context, boolean fromBottom) {
        super(context);
        this.size = size;
        paint.setColor(0xff3a8ee6);
    }

    /** The particle view behind the icon, sped up while the icon is touched. */
    public void setStarParticlesView(StarsBackgroundView view) {
        starParticlesView = view;
    }

    /** Stops or resumes the icon's motion. */
    public void setPaused(boolean paused) {
        if (this.paused != paused) {
            this.paused = paused;
            startTime = SystemClock.elapsedRealtime();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (starParticlesView != null) {
            starParticlesView.setFast(event.getAction() == android.view.MotionEvent.ACTION_DOWN
                    || event.getAction() == android.view.MotionEvent.ACTION_MOVE);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = Math.min(AndroidUtilities.dp(size), Math.min(getWidth(), getHeight())) / 2f * 0.6f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float sway = paused ? 0f : (float) Math.sin((SystemClock.elapsedRealtime() - startTime) / 600.0) * 0.15f;
        path.rewind();
        path.moveTo(cx, cy - half);
        path.lineTo(cx + half * (1f - sway), cy);
        path.lineTo(cx, cy + half);
        path.lineTo(cx - half * (1f + sway), cy);
        path.close();
        canvas.drawPath(path, paint);
        if (!paused) {
            invalidate();
        }
    }
}

package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.Choreographer;
import android.widget.FrameLayout;

/**
 * A card in a page of the transactions pager that reacts to swipes: the pager kicks its sideways
 * spring with the swipe's changes of speed and spins it about its vertical axis by the swipe's
 * distance; the spin then eases back to rest frame by frame. The pager finds it by its tag, the
 * class itself.
 */
public class CardTiltView extends FrameLayout {
    /** False until the pager has recorded the first offset. */
    public boolean started;
    /** The page offset and the time at the last pager transform. */
    public float lastOffset;
    public long lastTimeNanos;
    /** The swipe speed in pages per second at the last transform. */
    public float velocity;
    public r1.g_2 springAnimation;
    /** The sideways spring's velocity, kept as the spring moves. */
    public float springValue;
    /** The spin in degrees that is still to ease back to rest. */
    public float rotationDeg;
    public boolean animating;
    /** Whether swipes may spin the card. */
    public boolean enabled = true;
    /** The time of the last spin frame, or 0 before the first. */
    public long frameStartNanos;
    public final Choreographer.FrameCallback frameCallback = this::onFrame;

    public CardTiltView(Context context) {
        super(context);
        setTag(CardTiltView.class);
    }

    // The spin loses about 95% of itself per second, then stops once it is under a tenth of a
    // degree.
    private void onFrame(long frameTimeNanos) {
        if (frameStartNanos != 0L) {
            float dt = Math.min(0.1f, (frameTimeNanos - frameStartNanos) / 1e9f);
            rotationDeg *= (float) Math.exp(-dt * 3f);
        }
        frameStartNanos = frameTimeNanos;
        if (Math.abs(rotationDeg) < 0.1f || !isAttachedToWindow()) {
            rotationDeg = 0f;
            animating = false;
        }
        setRotationY(rotationDeg);
        if (animating) {
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }
}

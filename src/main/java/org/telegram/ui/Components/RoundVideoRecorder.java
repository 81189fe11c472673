package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.FrameSnapshotView;

/**
 * The round video recorder's view: the camera's preview in {@link #cameraContainer}, and over it
 * {@link #snapshotView}, the last frame, shown while a camera switch flips the preview. A flip is
 * numbered ({@link #flipGeneration}) so the callbacks of an older one do nothing.
 */
public abstract class RoundVideoRecorder extends FrameLayout {
    public final FrameLayout cameraContainer;
    public final FrameSnapshotView snapshotView;
    /** The last frame the camera gave; null before the first. */
    public Bitmap lastFrame;
    public ValueAnimator flipAnimator;
    public int flipGeneration;
    public boolean flipInProgress;
    /** The flip passed half-way: the preview shows its back. */
    public boolean flipMidpointPassed;
    /** A frame of the new camera came since the flip started. */
    public boolean newFrameArrived;
    public boolean flipAnimationEnded;
    /** When the flip started (elapsed realtime, ms). */
    public long flipStartTime;
    /** The snapshot shows. */
    public boolean snapshotVisible;

    public RoundVideoRecorder(Context context) {
        super(context);
        cameraContainer = new FrameLayout(context);
        addView(cameraContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        snapshotView = new FrameSnapshotView(context);
        snapshotView.setAlpha(0.0f);
        addView(snapshotView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the camera's preview again; {@code animated}: it fades in. */
    public abstract void updatePreview(boolean animated);

    /** A camera flip started: the recorder's controls learn of it. */
    public abstract void onCameraFlipStarted();

    /** Hides the snapshot, fading it out, once the new camera's frames show. */
    public void hideSnapshot() {
        snapshotVisible = false;
        snapshotView.animate().alpha(0.0f).setDuration(150).start();
    }
}

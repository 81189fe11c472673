package app.animation;

import org.telegram.messenger.AndroidUtilities;

/**
 * Runs a slot animation of four reels frame by frame (AnimationTask kind 1): the lead (labels)
 * and side reels start slowing down after lerp(0.1, 1, {@link #stopFraction}) seconds, the middle
 * reel (values) once the lead one is half way, the final reel (icons) once both are. It tells
 * {@link #onNearStop} when the final reel is a quarter into its stop and {@link #onStopped} when
 * the reels rest.
 */
public class SpringAnimator {
    public final AnimationController target;
    public final SlotTrack leadTrack;
    public final SlotTrack sideTrack;
    public final SlotTrack middleTrack;
    public final SlotTrack finalTrack;
    public SlotListener finalTrackListener;
    public SlotListener middleTrackListener;
    public SlotListener sideTrackListener;
    public Callback onStopped;
    public Callback onNearStop;
    /** 0..1: how long the reels spin before they slow down (0.1 s to 1 s). */
    public float stopFraction;

    public boolean running;
    public boolean updating;
    public boolean frameScheduled;
    public boolean stopNotified;
    public boolean nearStopNotified;
    public long lastFrameTime;
    /** Seconds the reels have run. */
    public float elapsed;

    public SpringAnimator(AnimationController target, SlotTrack leadTrack, SlotTrack sideTrack, SlotTrack middleTrack, SlotTrack finalTrack) {
        this.target = target;
        this.leadTrack = leadTrack;
        this.sideTrack = sideTrack;
        this.middleTrack = middleTrack;
        this.finalTrack = finalTrack;
    }

    /** Queues the next frame, unless one is queued or the animation is over. */
    public void scheduleFrame() {
        if (frameScheduled || !running) {
            return;
        }
        frameScheduled = true;
        AndroidUtilities.runOnUIThread(new AnimationTask(this, 1), 16);
    }
}

/*
 * Runs one step of a spring-driven slot animation, with kind choosing the step: 0 asks the host to
 * schedule a frame, 1 advances four tracks by one frame and pushes their state to listeners and
 * the render view, 2 handles the full stop and any other kind handles the near stop. A frame step
 * asks for the next frame through scheduleFrame only while host.running is true, so the loop ends
 * once the stop step clears that flag. Stop and near-stop steps are posted to the UI thread from
 * inside a frame, each guarded by a notified flag on the host so it is posted once while that flag
 * stays set. All state lives on the shared SpringAnimator; the task holds only that reference and
 * its kind.
 */
package app.animation;

import org.telegram.messenger.AndroidUtilities;

public final class AnimationTask implements Runnable
{
    public final int kind;
    public final SpringAnimator host;

    public AnimationTask (SpringAnimator host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind)
        {
            case 0: this.host.scheduleFrame(); break;

            case 1:
            {
                SpringAnimator animator = this.host;
                AnimationController controller = animator.target;
                // Skips the frame when a step is already in progress, so a reentrant run cannot
                // advance the tracks twice.
                if (animator.updating) break;

                // Cleared before anything else. If running is false the step ends here without
                // calling scheduleFrame, which ends the frame loop.
                animator.frameScheduled = false;
                if (animator.running) {
                    animator.updating = true;
                    long frame = System.currentTimeMillis();
                    // Delta is in seconds and capped at 0.25: a 16 ms gap gives 0.016, while a 2 s
                    // stall gives only 0.25, so the springs never take one huge step.
                    float delta = Math.min(((float) (frame - animator.lastFrameTime)) / 1000.0F, 0.25F);

                    animator.elapsed += delta;

                    // The lead and side tracks are told to stop once elapsed exceeds lerp(0.1, 1,
                    // stopFraction). That threshold runs from 0.1 s at stopFraction 0 to 1 s at 1,
                    // so stopFraction 0.5 gives 0.55 s.
                    float progress1 = animator.leadTrack.update(
                            animator.elapsed > AndroidUtilities.lerp(0.1F, 1.0F,
                                    animator.stopFraction), delta);
                    float progress2 = animator.sideTrack.update(animator.elapsed > AndroidUtilities.lerp(0.1F, 1.0F, animator.stopFraction), delta);
                    // Stop signals cascade: middle is released after lead passes 0.5, and final
                    // only after both lead and middle pass 0.5.
                    float progress3 = animator.middleTrack.update(animator.leadTrack.hasPassed(0.5F), delta);
                    float progress4 = animator.finalTrack.update(animator.leadTrack.hasPassed(0.5F) && animator.middleTrack.hasPassed(0.5F), delta);
                    // Stored only after all track updates, so the next delta measures the full gap
                    // between frame starts.
                    animator.lastFrameTime = frame;

                    // The side track is not part of either settle check below.
                    if (animator.leadTrack.isSettled() && animator.middleTrack.isSettled() && animator.finalTrack.isSettled() && !animator.stopNotified) {
                        animator.stopNotified = true;
                        // Posted as a kind 2 task on the UI thread; setting the flag first keeps
                        // later frames from posting it again.
                        AndroidUtilities.runOnUIThread(new AnimationTask(animator, 2));
                    }
                    if (animator.leadTrack.isSettled() &&
                        animator.middleTrack.isSettled() &&
                        animator.finalTrack.hasPassed(0.25F) && !animator.nearStopNotified) {
                        animator.nearStopNotified = true;
                        AndroidUtilities.runOnUIThread(new AnimationTask(animator, 3));
                    }

                    SlotListener callback = animator.finalTrackListener;
                    if (callback != null) {
                        SlotTrack track = animator.finalTrack;
                        // Each listener gets the previous, current and next items with offsets
                        // position - progress - 1, position - progress and position - progress +
                        // 1, plus whether each is the selected item. For example, position 2.3
                        // with progress 2 gives -0.7, 0.3 and 1.3.
                        callback.onUpdate(
                            track.previous, track.position - progress4 - 1.0F, track.previous == track.selected, track.current,
                            track.position - progress4, track.current == track.selected, track.next, track.position - progress4 + 1.0F,
                            track.next == track.selected);
                    }
                    callback = animator.middleTrackListener;
                    if (callback != null) {
                        SlotTrack track = animator.middleTrack;
                        callback.onUpdate(
                            track.previous, track.position - progress3 - 1.0F, track.previous == track.selected, track.current,
                            track.position - progress3, track.current == track.selected, track.next, track.position - progress3 + 1.0F,
                            track.next == track.selected);
                    }
                    callback = animator.sideTrackListener;
                    if (callback != null) {
                        SlotTrack track = animator.sideTrack;
                        callback.onUpdate(
                            track.previous, track.position - progress2 - 1.0F, track.previous == track.selected, track.current,
                            track.position - progress2, track.current == track.selected, track.next, track.position - progress2 + 1.0F,
                            track.next == track.selected);
                    }

                    TranslationState state = animator.middleTrack.current;
                    // The middle track's current item must be a SlotValue; its value is written to
                    // controller slot 0.
                    controller.setValue(0, ((SlotValue) state).value, true);

                    AnimationRenderView render = controller.renderView;
                    SlotTrack track = animator.finalTrack;
                    // The render view shows the final track as icons and the lead track as labels,
                    // using the same offsets that go to the listeners. Labels get no selected
                    // flags.
                    render.previousIcon = (SlotIcon) track.previous;
                    render.currentIcon = (SlotIcon) track.current;
                    render.nextIcon = (SlotIcon) track.next;
                    render.previousIconOffset = track.position - progress4 - 1.0F;
                    render.currentIconOffset = track.position - progress4;
                    render.nextIconOffset = track.position - progress4 + 1.0F;

                    render.previousIconSelected = track.previous == track.selected;
                    render.currentIconSelected = track.current == track.selected;
                    render.nextIconSelected = track.next == track.selected;

                    SlotTrack labels = animator.leadTrack;
                    render.previousLabel = (SlotLabel) labels.previous;
                    render.currentLabel = (SlotLabel) labels.current;
                    render.nextLabel = (SlotLabel) labels.next;
                    render.previousLabelOffset = labels.position - progress1 - 1.0F;
                    render.currentLabelOffset = labels.position - progress1;
                    render.nextLabelOffset = labels.position - progress1 + 1.0F;
                    controller.renderView.invalidate();

                    // Cleared before requesting the next frame, so that frame gets past the
                    // updating guard above.
                    animator.updating = false;
                    animator.scheduleFrame();
                }
                break;
            }

            case 2:
            {
                SpringAnimator controller = this.host;

                // Marks the animator stopped, so a frame that is already queued does nothing. It
                // then finishes the render view and calls onStopped if one is set.
                controller.running = false;
                controller.target.renderView.finish();

                Callback callback = controller.onStopped;
                if (callback != null) callback.run();
                break;
            }

            default:
            {
                // Near-stop step; any kind other than 0, 1 or 2 lands here.
                Callback callback = this.host.onNearStop;
                if (callback != null)
                    callback.run();
                break;
            }
        }
    }
}

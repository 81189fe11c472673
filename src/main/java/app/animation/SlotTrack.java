package app.animation;

import java.util.ArrayList;

/**
 * One reel of a slot animation: its items scroll past at a steady speed until it is told to
 * stop, then it slows down and comes to rest on {@link #selected}, at least one full turn later.
 * {@link #position} is the index of the current item on the endless strip; the scroll reached so
 * far is what {@link #update} returns, so the current item sits {@code position - progress} item
 * heights from the middle.
 */
public class SlotTrack {
    public final ArrayList<TranslationState> items = new ArrayList<>();
    public TranslationState selected;
    public TranslationState previous;
    public TranslationState current;
    public TranslationState next;
    public float position;
    /** Items scrolled per second while spinning. */
    public float speed = 12f;

    private float progress;
    private boolean stopping;
    private boolean settled;
    private float stopStart;
    private float stopTarget;
    private float stopTime;
    private float stopDuration;

    public SlotTrack(ArrayList<? extends TranslationState> items, TranslationState selected) {
        this.items.addAll(items);
        this.selected = selected;
        show();
    }

    /**
     * Advances the reel by {@code delta} seconds; {@code stop} starts its slowing down. Returns the
     * scroll reached, in items.
     */
    public float update(boolean stop, float delta) {
        if (settled || items.isEmpty()) {
            return progress;
        }
        if (stop && !stopping) {
            stopping = true;
            stopStart = progress;
            int index = (int) Math.ceil(progress) + items.size();
            int target = items.indexOf(selected);
            while (target >= 0 && Math.floorMod(index, items.size()) != target) {
                index++;
            }
            stopTarget = index;
            // An ease-out cubic starts at three times its mean speed, so this keeps the speed.
            stopDuration = Math.max(0.1f, 3f * (stopTarget - stopStart) / speed);
        }
        if (stopping) {
            stopTime += delta;
            float t = Math.min(1f, stopTime / stopDuration);
            float eased = 1f - (1f - t) * (1f - t) * (1f - t);
            progress = stopStart + (stopTarget - stopStart) * eased;
            if (t >= 1f) {
                progress = stopTarget;
                settled = true;
            }
        } else {
            progress += speed * delta;
        }
        show();
        return progress;
    }

    /** Whether the reel has gone through at least {@code fraction} of its slowing down. */
    public boolean hasPassed(float fraction) {
        return settled || stopping && stopTime / stopDuration >= fraction;
    }

    /** Whether the reel rests on the chosen item. */
    public boolean isSettled() {
        return settled;
    }

    private void show() {
        if (items.isEmpty()) {
            return;
        }
        int index = (int) Math.floor(progress);
        position = index;
        previous = items.get(Math.floorMod(index - 1, items.size()));
        current = items.get(Math.floorMod(index, items.size()));
        next = items.get(Math.floorMod(index + 1, items.size()));
    }
}

/*
 * Each toggle is one hide request that is either active or not, and only a change in that state
 * touches a shared count. Kind 0 counts through an EphemeralAnimationHelper, whose shown field
 * holds the count and whose hidden field holds the window's current state. Other kinds count on a
 * LaunchActivity that is held weakly. Once released, a toggle ignores every further change.
 */
package app.ephemeral;

import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

import app.credentials.callbacks.CallbackAdapter;
import org.telegram.ui.LaunchActivity;

/**
 * Counts active hide requests and hides a window or an overlay view while any are active.
 */
public final class VisibilityToggle {
    public final int kind;
    public boolean active;
    public boolean released;
    public final Object target;

    public VisibilityToggle(Object getter, int owner) {
        this.kind = owner;
        this.target = getter;
    }

    /**
     * Always kind 1, and holds the activity through a WeakReference.
     */
    public VisibilityToggle(LaunchActivity view, boolean active) {
        this.kind = 1;
        this.target = new WeakReference(view);
    }

    /**
     * Runs the target as a Runnable, but only on the first call while inactive. It marks the
     * toggle active without changing any count, so a later setActive(true) does nothing.
     */
    public final void runAndRelease() {
        if (!this.active) {
            this.active = true;
            Runnable getter = (Runnable) this.target;
            if (getter != null) {
                getter.run();
            }
        }
    }

    public final void release() {
        switch (this.kind) {
            case 0:
                // setActive(false) must run before released is set. A released toggle ignores
                // setActive, so its count would stay raised.
                this.setActive(false);
                this.released = true;
                break;
            default:
                this.setActive(false);
                this.released = true;
        }
    }

    public final void setActive(boolean targetActive) {
        switch (this.kind) {
            case 0:
                EphemeralAnimationHelper ephemeralAnimationHelper = (EphemeralAnimationHelper) this.target;
                // For example, two active toggles give shown 2. Releasing one leaves 1 and the
                // window hidden; releasing the second gives 0, and the decor view goes from GONE
                // (8) to VISIBLE (0).
                if (this.active != targetActive && !this.released) {
                    this.active = targetActive;
                    if (targetActive) {
                        ephemeralAnimationHelper.shown++;
                    } else {
                        ephemeralAnimationHelper.shown--;
                    }
                    boolean bl = ephemeralAnimationHelper.shown > 0;
                    if (ephemeralAnimationHelper.hidden != bl) {
                        ephemeralAnimationHelper.hidden = bl;
                        Window window = (Window) ((WeakReference) ((CallbackAdapter) ephemeralAnimationHelper.owner).target).get();
                        if (window != null) {
                            window.getDecorView().setVisibility(bl ? 8 : 0);
                        }
                    }
                }
                break;
            default:
                if (this.active != targetActive && !this.released) {
                    this.active = targetActive;
                    // If the activity has been collected, the toggle still flips active but no
                    // count changes.
                    LaunchActivity launchActivity = (LaunchActivity) ((WeakReference) this.target).get();
                    if (launchActivity != null) {
                        launchActivity.hideRequestCount = targetActive ? (launchActivity.hideRequestCount += 1) : (launchActivity.hideRequestCount -= 1);
                        View overlayView = launchActivity.overlayView;
                        if (overlayView != null) {
                            overlayView.setVisibility(launchActivity.hideRequestCount > 0 ? 8 : 0);
                        }
                        launchActivity.getWindow();
                    }
                }
        }
    }
}

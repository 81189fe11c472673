/*
 * Runs one of three steps of a RevealAnimation, chosen by kind: kind 0 tries to start the reveal,
 * kind 1 finishes it, and any other kind marks the source as ready. Kind 0 polls. It waits until
 * the source cell is found and laid out, its image is ready and its bounds are on screen, then
 * hands the target text to the source view and starts the animator set. If not, it reposts
 * retryRunnable on the next animation frame. After 700ms, or when skipReveal is set or the
 * container is detached, it plays a 180ms fallback with the source text and content hidden.
 * started makes sure the animation is started at most once.
 */
package org.telegram.ui.Wallet;

import android.animation.AnimatorSet;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import org.telegram.ui.Cells.RevealSourceCell;

public final class RevealRunnable implements Runnable {
    public final int kind;
    public final RevealAnimation owner;

    public RevealRunnable(RevealAnimation owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RevealAnimation owner = this.owner;
                RevealBadgeView targetTextView = owner.targetView;
                float targetAlpha = owner.targetAlpha;
                View container = owner.container;
                RevealContentView contentView = owner.contentView;
                AnimatorSet animatorSet = owner.animatorSet;
                RevealBadgeView sourceTextView = owner.sourceView;
                RectF currentRect = owner.currentRect;
                RectF targetRect = owner.targetRect;
                // A retry that runs after the animation has started or been destroyed does
                // nothing.
                if (!owner.destroyed && !owner.started) {
                    owner.prepare();
                    // The target bounds are refreshed on every try, since layout may have moved
                    // the target between frames.
                    owner.setTargetBounds(targetRect.centerX(), targetRect.centerY(), targetRect.width());

                    RevealSourceCell sourceCell = owner.cellProvider.findCell(owner.cellKey);
                    if (sourceCell != null && sourceCell.getWidth() > 0) {
                        RevealSourceCell previousCell = owner.attachedCell;
                        // When the cell has changed, revealing is turned off on the old one so
                        // only the attached cell stays marked.
                        if (previousCell != sourceCell) {
                            if (previousCell != null) {
                                previousCell.revealDelegate.setRevealing(false);
                            }
                            owner.attachedCell = sourceCell;
                        }
                        RevealImageView sourceImageView = owner.attachedCell.revealDelegate.imageView;
                        // sourceReady is set by a runnable of another kind; every condition here
                        // must hold in the same frame before bounds are measured.
                        if (owner.sourceReady && contentView.laidOut && sourceImageView != null && sourceImageView.ready
                                && sourceImageView.getWidth() > 0 && !owner.attachedCell.isLayoutRequested()) {
                            currentRect.set(owner.getBoundsInContainer(sourceImageView));
                            // The source centre must lie strictly inside the container's height
                            // and the target must be visible: a centreY of -5 or an alpha of 0.01
                            // sends it to retry.
                            if (currentRect.centerY() > 0.0f && currentRect.centerY() < container.getHeight()
                                    && targetAlpha > 0.01f) {
                                owner.started = true;
                                owner.attachedCell.revealDelegate.setRevealing(true);
                                sourceTextView.copyFrom(targetTextView);
                                sourceTextView.setAlpha(targetAlpha);
                                // The source view takes over the target's text and alpha while the
                                // target is hidden, so only one copy is seen during the animation.
                                targetTextView.setAlpha(0.0f);
                                owner.pointerView.moveTo(targetRect.centerX(), targetRect.centerY());
                                animatorSet.start();
                                return;
                            }
                            // Bounds from a failed try are cleared so they are not used later.
                            currentRect.setEmpty();
                        }
                    }

                    // Gives up on the reveal: the same animator set runs, shortened to 180ms, with
                    // source text and content invisible.
                    if (SystemClock.uptimeMillis() - owner.startTime > 700L || owner.skipReveal || !container.isAttachedToWindow()) {
                        owner.started = true;
                        sourceTextView.setAlpha(0.0f);
                        contentView.setAlpha(0.0f);
                        animatorSet.setDuration(180L);
                        animatorSet.start();
                    } else {
                        // Waits one animation frame and tries again.
                        owner.hostView.postOnAnimation(owner.retryRunnable);
                    }
                }
                break;
            case 1:
                this.owner.finish();
                break;
            default:
                // Lets a later kind 0 try pass its readiness check.
                this.owner.sourceReady = true;
                break;
        }
    }
}

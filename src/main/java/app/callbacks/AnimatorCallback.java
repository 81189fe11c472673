/*
 * Routes Animator start and end events to small cleanup actions: the integer kind chosen at
 * construction selects one switch branch, and target is the object that branch casts and changes.
 * Most end branches finish a transition by pinning a progress field to its final value, hiding or
 * detaching a view, or clearing the stored animator reference so the owner can see that no
 * animation is running. The cast in each branch must match the kind, or a ClassCastException is
 * thrown when the event fires. Only kind 15 acts on start, and kind 9 starts a new animator when
 * one ends.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.animation.ProgressTransition;
import app.animation.ViewScaler;

import app.components.DismissLayout;
import app.components.ExpandLayout;
import app.components.IconPage;
import app.components.IconPager;
import app.components.RevealLayout;
import app.components.ScaleInView;
import app.components.SheetLayout;
import app.components.SwapTextLayout;
import app.components.TickerView;
import app.components.TopViewLayout;

import app.controls.ControlsLayout;
import app.animation.HintLayout;
import app.controls.OverlayContentView;
import app.controls.OverlayLayout;

import app.listeners.UpdateCallback;

import app.panels.EmptyPanel;
import app.panels.HidePanel;
import app.panels.LoadingPanel;

import app.chat.DeferredAction;

import app.views.AnimatedLayout;
import app.views.CaptionEditor;
import app.views.CaptionHost;
import app.views.FadeInView;
import app.views.FloatingView;
import app.views.HintView;
import app.views.PanelAction;
import app.views.SlideView;
import app.views.SwitchImageView;
import app.views.ToolsPanel;
import app.views.VideoPreview;
import app.views.VideoPreviewLayout;

import org.telegram.ui.Components.mg0;
import org.telegram.ui.Components.vh0;
import org.telegram.ui.Stories.ProfileStoriesView;

/**
 * Shared animator listener; the action run on start or end is picked by {@code kind}.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    /**
     * Both fields are fixed here, and the kind must be paired with a target of the type its branch
     * casts to; for example, kind 14 needs a RevealLayout.
     */
    public AnimatorCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;
    public final Object target;
    @Override
    public void onAnimationStart(Animator animation) {
        // Only kind 15 does work at start, and every other kind falls through to the adapter's
        // empty method.
        switch (kind) {
            case 15:
                super.onAnimationStart(animation);
                IconPager to = (IconPager) target;
                // Reads the page at currentPage, so the pager's list must already hold an IconPage
                // at that index or the lookup fails.
                mg0 cell = ((IconPage) to.pages.get(to.currentPage)).iconView;
                cell.M = 2;
                cell.start();
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // The super calls in some branches are harmless because AnimatorListenerAdapter's end
        // callback does nothing, and unlisted kinds reach only that call.
        switch (kind) {
            case 0:
                ((OverlayController) target).panel.overlayView.setVisibility(8);
                break;
            case 1:
                ProgressTransition transition = (ProgressTransition) target;
                // Snaps progress to 1 and clears pendingIndex; an update marked dirty during the
                // animation is applied once now, and its flag is cleared before update() runs, so
                // the flag already reads false inside that call.
                transition.progress = 1f;
                transition.pendingIndex = -1;
                if (transition.pendingUpdate != null && transition.pendingUpdate.dirty) {
                    transition.pendingUpdate.dirty = false;
                    transition.pendingUpdate.update();
                }
                // Nulling the animator marks the transition as idle for whoever checks it.
                transition.animator = null;
                break;
            case 2:
                View view = ((ViewScaler) target).scaledView;
                view.setScaleX(1f);
                view.setScaleY(1f);

                break;
            case 3:
                ((DeferredAction) target).run();
                break;
            case 4:
                ((HintLayout) target).hintView.setVisibility(View.INVISIBLE);
                break;
            case 5:
                OverlayLayout record = (OverlayLayout) target;
                record.setVisibility(View.GONE);
                OverlayContentView tor = record.overlayContent;
                // Content is removed only if present, and clearing both this field and
                // hideAnimation leaves the layout ready to be shown again.
                if (tor != null) {
                    record.removeView(tor);
                    record.overlayContent = null;
                }
                record.hideAnimation = null;
                break;
            case 6:
                ControlsLayout controls = (ControlsLayout) target;
                controls.stateController.onHidden();
                break;
            case 7:
                ScaleInView scaleInView = (ScaleInView) target;
                scaleInView.scaleProgress = 1f;
                scaleInView.invalidate();
                break;
            case 8:
                super.onAnimationEnd(animation);
                SheetLayout sheet = (SheetLayout) target;
                sheet.sheetState.animating = false;
                break;
            case 9:
                TickerView ticker = (TickerView) target;
                // Chains only while the item that was shown is still current, so a ticker whose
                // currentItem changed or became null stops here.
                if (ticker.currentItem != null && ticker.displayedId == ticker.currentItem.id) {
                    ticker.tickerAnimator = ValueAnimator.ofFloat(0, 1);
                    ticker.tickerAnimator.addUpdateListener(new UpdateCallback(this, 16));
                    // The chained run waits 3000 ms and then goes from 0 to 1 linearly over 550
                    // ms, about 3.55 s in total from start().
                    ticker.tickerAnimator.setStartDelay(3000);
                    ticker.tickerAnimator.setDuration(550);
                    ticker.tickerAnimator.setInterpolator(new LinearInterpolator());
                    ticker.tickerAnimator.start();
                }
                break;
            case 10:
                TopViewLayout topLayout = (TopViewLayout) target;
                topLayout.contentList.invalidate();
                topLayout.setAnimatedTop(0);
                topLayout.contentList.animationDone = true;
                if (topLayout.topView != null && topLayout.topView.getVisibility() == View.VISIBLE) {
                    // Places the top view by its enter progress: with offset 10, progress 0.5 and
                    // height 100, translationY is 10 + 0.5 * 100 = 60.
                    topLayout.topView.setTranslationY(topLayout.topViewOffset + (1f - topLayout.getTopViewEnterProgress()) * topLayout.topView.getLayoutParams().height);
                }
                // Clearing pendingAnimator after animationDone is set lets the list accept its
                // next animation.
                topLayout.contentList.pendingAnimator = null;
                break;
            case 11:
                SwapTextLayout swapLayout = (SwapTextLayout) target;
                // Hides the outgoing second text view and restores the first to full opacity with
                // no offset, which is the resting state for the next swap.
                swapLayout.textViews[1].setVisibility(View.GONE);
                swapLayout.textViews[0].setAlpha(1.0f);
                swapLayout.textViews[0].setTranslationY(0);
                break;
            case 12:
                ProfileStoriesView prof = (ProfileStoriesView) target;
                // The chained assignment sets prof.H and prof.h.S both to 1, and then both views
                // are redrawn.
                prof.h.S = prof.H = 1f;
                prof.h.invalidate();
                prof.invalidate();
                break;
            case 13:
                ((DismissLayout) target).dismissAnimator = null;
                break;
            case 14:
                RevealLayout reveal = (RevealLayout) target;
                reveal.revealAnimator = null;
                reveal.revealProgress = 1f;
                reveal.invalidate();
                break;
            case 16:
                ExpandLayout expandLayout = (ExpandLayout) target;
                // An expand that ends resets progress to 0, not 1, and requests layout on this
                // view and its parent so measured sizes follow the new state.
                expandLayout.expanding = false;
                expandLayout.expandProgress = 0f;
                expandLayout.invalidate();
                expandLayout.requestLayout();
                expandLayout.parentView.requestLayout();
                break;
            case 17:
                CaptionEditor editor = ((CaptionHost) target).captionEditor;
                // Only the animator still stored as scrollAnimator may clear it and restore
                // savedScrollY, so a stale end left over after a newer scroll animation changes
                // nothing.
                if (editor.scrollAnimator == animation) {
                    editor.scrollAnimator = null;
                    editor.inputField.getEditText().setScrollY(editor.savedScrollY);
                }
                break;
            case 18:
                VideoPreview preview = (VideoPreview) target;
                preview.removeProgress = 1f;
                VideoPreviewLayout previewLayout = preview.container;
                // Cleanup runs only while the preview is still in the container's list, so a
                // second end for the same preview does not release the player or texture again;
                // the container is redrawn either way.
                if (previewLayout.previews.contains(preview)) {
                    preview.imageHolder.clear();
                    // The player is paused, released and then nulled, so later code sees no player
                    // rather than a released one.
                    if (preview.player != null) {
                        preview.player.pause();
                        preview.player.release(null);
                        preview.player = null;
                    }
                    if (preview.textureView != null) {
                        org.telegram.messenger.g0_2.E2(preview.textureView);
                        preview.textureView = null;
                    }
                    preview.playerReady = false;
                    previewLayout.previews.remove(preview);
                }
                previewLayout.invalidate();
                break;
            case 19:
                // The cast goes through PanelAction.panel, so the target is the action, not the
                // panel itself.
                ToolsPanel toolsPanel = (ToolsPanel) ((PanelAction) target).panel;
                toolsPanel.toolsView.setVisibility(View.GONE);
                toolsPanel.dimView.setVisibility(View.GONE);
                break;
            case 20:
                FadeInView fadeInView = (FadeInView) target;
                fadeInView.fadeProgress = 1f;
                fadeInView.invalidate();
                break;
            case 21:
                org.telegram.messenger.g0_2.E2((vh0) target);
                break;
            case 22:
                super.onAnimationEnd(animation);
                SwitchImageView switcher = (SwitchImageView) target;
                // Swaps the two references: the old front image becomes backImage, is moved to the
                // top of the child order and is then hidden, while the old back image is now
                // frontImage.
                ImageView v = switcher.frontImage;
                switcher.frontImage = switcher.backImage;
                switcher.backImage = v;
                v.bringToFront();
                switcher.backImage.setVisibility(View.GONE);
                switcher.switchAnimator = null;
                break;
            case 23:
                super.onAnimationEnd(animation);
                AnimatedLayout animatedLayout = (AnimatedLayout) target;
                animatedLayout.runningAnimator = null;
                break;
            case 24:
                FloatingView floating = (FloatingView) target;
                // Detaches only when the parent is a ViewGroup, so a view that was already removed
                // ends here without error.
                if (floating.getParent() instanceof ViewGroup) {
                    ((ViewGroup) floating.getParent()).removeView(floating);
                }
                break;
            case 25:
                ((HintView) target).showing = false;
                break;
            case 26:
                SlideView slideView = (SlideView)target;
                // Resets translation to 0 so the view rests in place, then drops the animator
                // reference.
                slideView.setTranslationY(0.0f);
                slideView.slideAnimator = null;
                break;
            case 27:
                HidePanel hidePanel = (HidePanel) target;
                hidePanel.setVisibility(View.GONE);
                // Hiding the panel and clearing hideAnimator together leave it ready for a new
                // show or hide.
                hidePanel.hideAnimator = null;
                break;
            case 28:
                LoadingPanel loadingPanel = (LoadingPanel)target;
                loadingPanel.loadingView.setVisibility(View.GONE);
                break;
            case 29:
                EmptyPanel emptyPanel = (EmptyPanel)target;
                emptyPanel.emptyView.setVisibility(View.GONE);
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
}

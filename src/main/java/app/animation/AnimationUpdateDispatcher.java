/*
 * Drives many unrelated animations from one ValueAnimator listener. The int type chosen at
 * construction picks a branch of onAnimationUpdate. That branch casts target and extra to the
 * classes it expects, reads the animator's current value and writes it into views or state
 * objects, usually followed by an invalidate so the next frame draws the change. Nothing is kept
 * between frames except through those objects, such as the flag array in type 3 or the last scroll
 * value in type 24. Each type must be paired with matching target, extra and animator value types,
 * or the casts throw ClassCastException.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.chat.AnimatedCounter;
import backgrounds.GradientBackgroundDrawable;
import chartdata.Layer;
import chartdata.Marker;
import charts.LayerView;
import charts.PathState;
import charts.PathView;
import colors.ColorMath;
import common.LabelSwitcher;
import common.ViewTask;
import effects.GroupFader;
import effects.RenderFlags;
import handles.AnimationHandle;
import io.sentry.cache.a_2;
import lists.ViewListHolder;
import menus.MenuItemHolder;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.AnimatedIntValue;
import org.telegram.messenger.PageConstants;
import org.telegram.ui.Cells.AnimatedCell;
import org.telegram.ui.Cells.CellAnimationState;
import org.telegram.ui.Components.AnimatedImageView;
import org.telegram.ui.Components.AttachAlert;
import org.telegram.ui.Components.AttachAlertHelper;
import org.telegram.ui.Components.AttachOffsetView;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.InterpolatingItem;
import org.telegram.ui.Components.InterpolatingView;
import org.telegram.ui.Components.OffsetConsumer;
import org.telegram.ui.Components.ProgressView;
import org.telegram.ui.Components.SlidingPanel;
import org.telegram.ui.Components.TranslationConsumer;
import org.telegram.ui.Components.voip.AnimatedPoint;
import org.telegram.ui.Components.voip.CallStatusView;
import org.telegram.ui.Components.voip.PointView;
import org.telegram.ui.Components.voip.RotationState;
import org.telegram.ui.Components.voip.VoipContainerView;
import org.telegram.ui.Components.voip.VoipOverlayView;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.Stories.ProfileStoriesView;
import org.telegram.ui.TransitionOwner;
import org.telegram.ui.PanelAnimationHost;
import org.telegram.ui.ProgressState;
import org.telegram.ui.TransitionTarget;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.SettingsPage;
import scrolling.ScrollAnimation;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch: 0 to 27 have their own cases, and any other value runs the item-finished
     * branch.
     */
    public final int type;
    /**
     * First object the branch acts on, cast per type, such as a view or the object that hosts it.
     */
    public final Object target;
    /**
     * Second object, cast per type: a companion view, a list, an array or a state holder.
     */
    public final Object extra;

    public AnimationUpdateDispatcher(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Called on every animation frame; each branch returns right after its own work, so one branch
     * runs per frame.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The kind of update is selected by the type given at construction.
        switch (type) {
            // The item's progress is stored before the host is notified, so the host reads the new
            // value.
            case 0:

                MenuAnimationHost menuHost = (MenuAnimationHost) target;
                MenuAnimationItem menuItem = (MenuAnimationItem) extra;
                menuItem.progress = (float) valueAnimator.getAnimatedValue();
                menuHost.onProgressChanged();
                return;
            // The same progress is applied to every view in the list before a single invalidate of
            // the owner's content view, so one redraw covers all of them.
            case 1:
                GroupFader fader = (GroupFader) target;
                ArrayList fadeViews = (ArrayList) extra;
                float fadeProgress = (float) valueAnimator.getAnimatedValue();
                for (int i = 0; i < fadeViews.size(); i++) {
                    GroupFader.applyFade((View) fadeViews.get(i), fadeProgress);
                }
                fader.owner.contentView.invalidate();
                return;
            // Cross-fades two labels: the outgoing view fades from opaque to clear while rising
            // 5dp, and switcher.nextView fades in from 5dp below; at 0.4 the old view has alpha
            // 0.6 and offset -2dp, the new one alpha 0.4 and offset 3dp.
            case 2:
                LabelSwitcher switcher = (LabelSwitcher) target;
                View view = (View) extra;
                float switchProgress = (float) valueAnimator.getAnimatedValue();
                float switchRemaining = 1.0f - switchProgress;
                view.setAlpha(switchRemaining);
                view.setTranslationY((-AndroidUtilities.dp(5.0f)) * switchProgress);
                switcher.nextView.setAlpha(switchProgress);
                switcher.nextView.setTranslationY(AndroidUtilities.dp(5.0f) * switchRemaining);
                return;
            // done[0] survives between frames, so the feedback fires once, on the first frame past
            // 0.2, and only when PageConstants.getLevel() is above zero; a ViewTask follows 180 ms
            // later. The scale is clamped to at least 1, so values below 1 leave the view at
            // normal size.
            case 3:
                ProfileStoriesView profileStoriesView = (ProfileStoriesView) target;
                boolean[] done = (boolean[]) extra;
                int storiesState = ProfileStoriesView.defaultState;
                float storiesProgress = ((float) ((ValueAnimator) valueAnimator).getAnimatedValue());
                if (!done[0] && storiesProgress > 0.2f) {
                    done[0] = true;
                    if (PageConstants.getLevel() > 0) {
                        AndroidUtilities.animateFeedback(profileStoriesView);
                        AndroidUtilities.runDelayed(new ViewTask(profileStoriesView, 1), 180L);
                    }
                }
                profileStoriesView.scale = Math.max(1.0f, storiesProgress);
                profileStoriesView.invalidate();
                return;
            // The two alphas are opposite, so they always add up to 1 during the cross-fade.
            case 4:
                TextView textView = (TextView) target;
                TextView otherTextView = (TextView) extra;
                textView.setAlpha(((Float) ((ValueAnimator) valueAnimator).getAnimatedValue()));
                otherTextView.setAlpha(1.0f - ((Float) ((ValueAnimator) valueAnimator).getAnimatedValue()));
                return;
            // The value is the active layer's alpha in 0..255; every other layer's baseAlpha is
            // scaled by what is left, e.g. baseAlpha 200 with the active layer at 51 gives
            // 200/255*204 = 160. Layers are compared by identity, so extra must be the same object
            // held in layerView.layers.
            case 5:
                LayerView layerView = (LayerView) target;
                Layer activeLayer = (Layer) extra;
                activeLayer.alpha = (int) ((Float) ((ValueAnimator) valueAnimator).getAnimatedValue()).floatValue();
                ArrayList layers = layerView.layers;
                int layerCount = layers.size();
                for (int i = 0; i < layerCount; i++) {
                    Layer layer = (Layer) layers.get(i);
                    if (layer != activeLayer) {
                        layer.alpha = (int) ((layer.baseAlpha / 255.0f) * (255 - activeLayer.alpha));
                    }
                }
                layerView.invalidate();
                return;
            // Here the value is a 0..1 fraction: the active marker rises toward 255 while the
            // others fall from their baseAlpha, e.g. at 0.25 the active one is 63 and a marker
            // with baseAlpha 200 is at 150.
            case 6:
                LayerView markerView = (LayerView) target;
                Marker activeMarker = (Marker) extra;
                float markerProgress = ((Float) ((ValueAnimator) valueAnimator).getAnimatedValue()).floatValue();
                ArrayList markers = markerView.markers;
                int markerCount = markers.size();
                for (int i = 0; i < markerCount; i++) {
                    Marker marker = (Marker) markers.get(i);
                    if (marker == activeMarker) {
                        activeMarker.alpha = (int) (markerProgress * 255.0f);
                    } else {
                        marker.alpha = (int) ((1.0f - markerProgress) * marker.baseAlpha);
                    }
                }
                markerView.invalidate();
                return;
            case 7:
                PathView pathView = (PathView) target;
                PathState pathState = (PathState) extra;
                pathState.progress = (Float) ((ValueAnimator) valueAnimator).getAnimatedValue();
                pathView.invalidate();
                return;
            // This animator yields ints; the value is kept on the counter first and then passed to
            // the extra object.
            case 8:
                AnimatedCounter animatedCounter = (AnimatedCounter) target;
                a_2 counterListener = (a_2) extra;
                animatedCounter.currentValue = (int) valueAnimator.getAnimatedValue();
                counterListener.g(animatedCounter.currentValue);
                return;
            case 9:
                CellAnimationState cellState = (CellAnimationState) target;
                AnimatedCell cell = (AnimatedCell) extra;
                cellState.progress = (float) ((ValueAnimator) valueAnimator).getAnimatedValue();
                cell.invalidate();
                return;
            // Swaps two chat screens' avatars. The entering one moves from 8dp down to 0 and
            // scales from 0.8 to 1 while fading in. The leaving one moves 8dp up and shrinks to
            // 0.8 while fading out. Each image shifts opposite to its container, and at 0.5 both
            // are at scale 0.9 and alpha 0.5. The leaving overlay is optional and faded only when
            // present.
            case 10:
                ChatActivity enteringChat = (ChatActivity) target;
                ChatActivity leavingChat = (ChatActivity) extra;
                float switchValue = ((Float) ((ValueAnimator) valueAnimator).getAnimatedValue());
                leavingChat.switchProgress = switchValue;
                leavingChat.fragmentView.invalidate();
                leavingChat.contentView.invalidate();
                enteringChat.avatarContainer.setTranslationY(AndroidUtilities.dp(8.0f) * (1.0f - switchValue));
                enteringChat.avatarContainer.getAvatarImageView().setTranslationY((-AndroidUtilities.dp(8.0f)) * (1.0f - switchValue));
                leavingChat.avatarContainer.setTranslationY((-AndroidUtilities.dp(8.0f)) * switchValue);
                leavingChat.avatarContainer.getAvatarImageView().setTranslationY(AndroidUtilities.dp(8.0f) * switchValue);
                enteringChat.avatarContainer.getAvatarImageView().setScaleX((0.2f * switchValue) + 0.8f);
                enteringChat.avatarContainer.getAvatarImageView().setScaleY((0.2f * switchValue) + 0.8f);
                enteringChat.avatarContainer.getAvatarImageView().setAlpha(switchValue);
                leavingChat.avatarContainer.getAvatarImageView().setScaleX(((1.0f - switchValue) * 0.2f) + 0.8f);
                leavingChat.avatarContainer.getAvatarImageView().setScaleY(((1.0f - switchValue) * 0.2f) + 0.8f);
                leavingChat.avatarContainer.getAvatarImageView().setAlpha(1.0f - switchValue);
                View leavingOverlay = leavingChat.overlayView;
                if (leavingOverlay != null) {
                    leavingOverlay.setAlpha(1.0f - switchValue);
                    return;
                }
                return;
            // The panel drops in from half its height above and grows vertically from 0.2 to full
            // scale while fading in. Each listed view starts one full panel height up and reaches
            // 0 with it. The height is read on every frame, so a relayout during the animation is
            // followed.
            case 11:
                PanelAnimationHost panelHost = (PanelAnimationHost) target;
                ArrayList shiftedViews = (ArrayList) extra;
                float panelProgress = (float) ((ValueAnimator) valueAnimator).getAnimatedValue();
                float panelRemaining = 1.0f - panelProgress;
                panelHost.panelView.setAlpha(panelProgress);
                panelHost.panelView.setTranslationY(((-panelHost.panelView.getHeight()) / 2.0f) * panelRemaining);
                panelHost.panelView.setScaleY((panelProgress * 0.8f) + 0.2f);
                for (int i = 0; i < shiftedViews.size(); i++) {
                    ((View) shiftedViews.get(i)).setTranslationY((panelRemaining * (-panelHost.panelView.getHeight())));
                }
                return;
            // Scale comes from the animated value, but the fade uses the time fraction. After a
            // quarter of the run, if the source image has nothing loaded, alpha drops linearly
            // from 1 to 0 by the end (1.3333334 is 1/0.75), e.g. fraction 0.625 gives 0.5. With an
            // image loaded, alpha is left as it is.
            case 12:
                AnimatedImageView imageView = (AnimatedImageView) target;
                AnimatedImageView sourceImage = (AnimatedImageView) extra;
                float imageScale = (float) ((ValueAnimator) valueAnimator).getAnimatedValue();
                imageView.setScaleX(imageScale);
                imageView.setScaleY(imageScale);
                float animatedFraction = valueAnimator.getAnimatedFraction();
                if (animatedFraction > 0.25f && !sourceImage.getImageReceiver().hasImage()) {
                    imageView.setAlpha(1.0f - ((animatedFraction - 0.25f) * 1.3333334f));
                    return;
                }
                return;
            // Both this branch and the next ignore the animated value and forward the panel's
            // current translationY, so the consumer follows whatever animation moves the panel.
            case 13:
                ((OffsetConsumer) target).accept(((SlidingPanel) extra).getTranslationY());
                return;
            case 14:
                ((TranslationConsumer) target).accept(((SlidingPanel) extra).getTranslationY());
                return;
            // The offset is set before updateLayout so the layout uses it; the photo layout
            // receives the recomputed offset only when it is the one showing.
            case 15:
                AttachAlertHelper alertHelper = (AttachAlertHelper) target;
                AttachOffsetView offsetView = (AttachOffsetView) extra;
                offsetView.setOffsetY((float) ((ValueAnimator) valueAnimator).getAnimatedValue());
                AttachAlert alert = alertHelper.alert;
                alert.updateLayout();
                if (alert.currentLayout == alert.photoLayout) {
                    alert.photoLayout.applyOffset(alert.layoutOffset);
                    return;
                }
                return;
            // Integer animator; each view in the holder is invalidated to draw the new value,
            // unless RenderFlags.disabled is set, in which case none are.
            case 16:
                ViewListHolder listHolder = (ViewListHolder) target;
                AnimatedIntValue animatedValue = (AnimatedIntValue) extra;
                animatedValue.value = (Integer) ((ValueAnimator) valueAnimator).getAnimatedValue();
                for (int i = 0; i < ((ArrayList) listHolder.views).size(); i++) {
                    if (!RenderFlags.disabled) {
                        ((View) ((ArrayList) listHolder.views).get(i)).invalidate();
                    }
                }
                return;
            // Blends each slot linearly from startValues to targetValues, e.g. at 0.25 a slot
            // going from 10 to 30 reads 15; the loop is bounded by the items array, so the three
            // value arrays must be at least that long.
            case 17:
                InterpolatingView interpolatingView = (InterpolatingView) target;
                InterpolatingItem[] items = (InterpolatingItem[]) extra;
                float interpolation = ((Float) ((ValueAnimator) valueAnimator).getAnimatedValue());
                for (int i = 0; i < items.length; i++) {
                    interpolatingView.values[i] = (interpolatingView.startValues[i] * (1.0f - interpolation)) + (interpolatingView.targetValues[i] * interpolation);
                }
                interpolatingView.invalidate();
                return;
            case 18:
                VoipContainerView containerView = (VoipContainerView) target;
                VoipOverlayView voipOverlay = (VoipOverlayView) extra;
                voipOverlay.setAlpha(((Float) ((ValueAnimator) valueAnimator).getAnimatedValue()));
                containerView.invalidate();
                return;
            // The appearing view rises from 8dp below while fading in, and the disappearing view
            // rises by up to 6dp while fading out, so both move upward together.
            case 19:
                View appearingView = (View) target;
                View disappearingView = (View) extra;
                float appearProgress = (float) ((ValueAnimator) valueAnimator).getAnimatedValue();
                float appearRemaining = 1.0f - appearProgress;
                appearingView.setTranslationY(AndroidUtilities.dp(8.0f) * appearRemaining);
                appearingView.setAlpha(appearProgress);
                disappearingView.setTranslationY((-AndroidUtilities.dp(6.0f)) * appearProgress);
                disappearingView.setAlpha(appearRemaining);
                return;
            // Integer angle; after rotation.update(), the animator and, if present, the animator
            // set are paused when pauseAtEdges is set and the angle lies in 0..2 or 180..182, e.g.
            // 181 pauses and 90 keeps running. The windows are three degrees wide, so a frame that
            // lands just past 0 or 180 still matches.
            case 20:
                CallStatusView statusView = (CallStatusView) target;
                RotationState rotation = (RotationState) extra;
                rotation.angle = (Integer) ((ValueAnimator) valueAnimator).getAnimatedValue();
                rotation.update();
                int angle = rotation.angle;
                if (((angle < 0 || angle > 2) && (angle < 180 || angle > 182)) || !statusView.pauseAtEdges) {
                    return;
                }
                statusView.animator.pause();
                AnimatorSet animatorSet = statusView.animatorSet;
                if (animatorSet != null) {
                    animatorSet.pause();
                    return;
                }
                return;
            // Each axis interpolates from its start to its target and truncates to int, e.g. start
            // 10, target 20 at 0.55 gives 15.
            case 21:
                AnimatedPoint point = (AnimatedPoint) target;
                PointView pointView = (PointView) extra;
                int startX = point.startX;
                point.x = (int) ((((point.targetX - startX) * ((Float) ((ValueAnimator) valueAnimator).getAnimatedValue()).floatValue()) + startX));
                int startY = point.startY;
                point.y = (int) ((((point.targetY - startY) * ((Float) ((ValueAnimator) valueAnimator).getAnimatedValue()).floatValue()) + startY));
                pointView.invalidate();
                return;
            case 22:
                TransitionOwner transitionOwner = ((TransitionOwner) target);
                TransitionTarget transitionTarget = ((TransitionTarget) extra);
                SettingsPage.applyTransition(transitionOwner.host, transitionTarget, (Float) ((ValueAnimator) valueAnimator).getAnimatedValue());
                return;
            // clipProgress is set before the outlines are invalidated, so their providers read the
            // new value; the top and bottom views may be absent.
            case 23:
                PhotoViewer photoViewer = (PhotoViewer) target;
                View outlineView = (View) extra;
                Drawable[] drawables = PhotoViewer.sharedDrawables;
                photoViewer.clipProgress = (Float) valueAnimator.getAnimatedValue();
                outlineView.invalidateOutline();
                View topView = photoViewer.topView;
                if (topView != null) {
                    topView.invalidateOutline();
                }
                View bottomView = photoViewer.bottomView;
                if (bottomView != null) {
                    bottomView.invalidateOutline();
                    return;
                }
                return;
            // The animator yields absolute positions, so only the change since the last frame is
            // scrolled, e.g. lastValue 30 and value 45 scroll by 15. scrolled[0] keeps the running
            // total. lastValue must start at the animator's start value, or the first frame jumps.
            case 24:
                ScrollAnimation scrollAnimation = (ScrollAnimation) target;
                int[] scrolled = (int[]) extra;
                int scrollValue = (Integer) valueAnimator.getAnimatedValue();
                int delta = scrollValue - scrollAnimation.lastValue;
                ((ComponentContext) scrollAnimation.listView).scrollBy(0, delta);
                scrolled[0] = scrolled[0] + delta;
                scrollAnimation.lastValue = scrollValue;
                return;
            case 25:
                ProgressState progressState = (ProgressState) target;
                ProgressView progressView = (ProgressView) extra;
                progressState.progress = (float) ((ValueAnimator) valueAnimator).getAnimatedValue();
                progressView.invalidate();
                return;
            case 26:
                ((View) ((MenuItemHolder) ((AnimationHandle) target).owner).view.getParent()).invalidate();
                return;
            // Rebuilds the two-stop gradient on every frame. Each stop comes from ColorMath.blend
            // of the progress, startColors and background.targetColors: index 0 sits at y 100 and
            // index 1 at y 0 before gradientMatrix maps the gradient onto the drawable. A new
            // anti-aliased Paint holding it replaces slot 0 of the renderer's paints. The light
            // and dark paints take the same blended colors, further blended by 0.1 toward fixed
            // colors.
            case 27:
                GradientBackgroundDrawable background = (GradientBackgroundDrawable) target;
                int[] startColors = (int[]) extra;
                float gradientProgress = (float) ((ValueAnimator) valueAnimator).getAnimatedValue();
                Paint paint = new Paint(1);
                background.gradient = new LinearGradient(0.0f, 100.0f, 0.0f, 0.0f, new int[]{ColorMath.blend(gradientProgress, startColors[0], background.targetColors[0]), ColorMath.blend(gradientProgress, startColors[1], background.targetColors[1])}, (float[]) null, Shader.TileMode.CLAMP);
                background.gradient.setLocalMatrix(background.gradientMatrix);
                paint.setShader(background.gradient);
                background.renderer.paints.put(0, paint);
                background.lightPaint.setColor(ColorMath.blend(0.1f, ColorMath.blend(gradientProgress, startColors[1], background.targetColors[1]), -1));
                background.darkPaint.setColor(ColorMath.blend(0.1f, ColorMath.blend(gradientProgress, startColors[0], background.targetColors[0]), -16777216));
                background.invalidateSelf();
                return;
            // Every type outside 0..27 lands here and reports the view holder's animation as
            // finished, whatever the animated value is.
            default:
                v4.ItemAnimatorBase itemAnimator = (v4.ItemAnimatorBase) target;
                v4.ViewHolderBase viewHolder = (v4.ViewHolderBase) extra;
                itemAnimator.dispatchFinished(viewHolder);
                return;
        }
    }
}

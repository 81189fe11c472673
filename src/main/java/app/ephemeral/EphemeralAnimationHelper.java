/*
 * One loosely typed owner and two shared slots, shown and hidden, serve several callbacks, and
 * their meaning depends on how the instance was built. As an animation listener on an
 * ActionBarContextView, hidden marks a cancelled run so onEnd skips its work. As a panel delegate
 * on a ChatActivityEnterView, showBar checks canShowBar, then expands and resizes the panel,
 * leaving the old expanded flag in hidden and the view's translation in shown. VisibilityToggle
 * reuses shown as a count of active hide requests and hidden as a window's current hidden state.
 */
package app.ephemeral;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import animation.AnimationListener;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.EnterViewDelegate;
import org.telegram.ui.Components.PanelAdapter;
import org.telegram.ui.Components.PanelExpandDelegate;
import org.telegram.ui.Components.ScrimDrawable;

public final class EphemeralAnimationHelper
        implements AnimationListener,
        PanelExpandDelegate {
    /**
     * Each method casts this to the type it expects, such as ActionBarContextView,
     * ChatActivityEnterView or CallbackAdapter. An owner of another type fails with
     * ClassCastException.
     */
    public Object owner;
    public int shown;
    public boolean hidden;

    public EphemeralAnimationHelper(FrameLayout layout) {
        this.owner = layout;
    }

    @Override
    public void onCancel() {
        this.hidden = true;
    }

    @Override
    public void onStart() {
        ActionBarContextView.a((ActionBarContextView) this.owner);
        // Clearing hidden re-arms onEnd after any earlier cancel.
        this.hidden = false;
    }

    @Override
    public void onEnd() {
        // A cancelled animation still reaches onEnd, and returning here keeps the cancel from
        // applying the end state.
        if (this.hidden) {
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.owner;
        actionBarContextView.f_3 = null;
        ActionBarContextView.b(actionBarContextView, this.shown);
    }

    /**
     * Returns true only when all of these hold: the panel tab is open; the panel is already
     * expanded or the input field is missing or empty; the adapter has at least one item; and no
     * keyboard opening is pending.
     */
    public boolean canShowBar() {
        ChatActivityEnterView chatActivityEnterView = (ChatActivityEnterView) this.owner;
        if (!chatActivityEnterView.panelTabOpen) {
            return false;
        }
        if (!chatActivityEnterView.panelExpanded) {
            TextView textView = chatActivityEnterView.inputField;
            if (textView != null && textView.length() > 0) {
                return false;
            }
        }
        PanelAdapter panelAdapter = chatActivityEnterView.panelView.panelAdapter;
        return panelAdapter != null && panelAdapter.getItemCount() > 0 && !chatActivityEnterView.waitingForKeyboardOpen;
    }

    public void showBar() {
        ChatActivityEnterView chatActivityEnterView = (ChatActivityEnterView) this.owner;
        View view = chatActivityEnterView.containerView;
        if (this.canShowBar()) {
            Animator animator = chatActivityEnterView.panelExpandAnimator;
            if (animator != null) {
                animator.cancel();
            }
            chatActivityEnterView.panelDragging = true;
            // The expanded flag from before this call is kept in hidden, because the next line
            // overwrites it.
            this.hidden = chatActivityEnterView.panelExpanded;
            chatActivityEnterView.panelExpanded = true;
            NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.stopAllHeavyOperations, new Object[]{1});
            // This is the height left for the panel. For example, a 2000 px container minus a 60
            // status bar, a 120 navigation bar, dp(6)=18 at density 3, a 168 action bar and a 150
            // enter view gives 1484.
            int n = view.getHeight() - AndroidUtilities.statusBarHeight - AndroidUtilities.navigationBarHeight - AndroidUtilities.dp(6.0f) - ActionBar.getCurrentActionBarHeight() - chatActivityEnterView.getHeight();
            chatActivityEnterView.panelExpandedHeight = n;
            if (chatActivityEnterView.panelMode == 2) {
                // Landscape uses the landscape keyboard height.
                n = Math.min(n, AndroidUtilities.dp(175.0f) + (AndroidUtilities.displaySize.x > AndroidUtilities.displaySize.y ? chatActivityEnterView.keyboardHeightLandscape : chatActivityEnterView.keyboardHeight));
                chatActivityEnterView.panelExpandedHeight = n;
            }
            // When an override is present, the layout params are left alone and only
            // panelExpandedHeight changes.
            if (chatActivityEnterView.panelHeightOverride == null) {
                chatActivityEnterView.panelView.getLayoutParams().height = chatActivityEnterView.panelExpandedHeight;
            }
            // Layer type 2 is LAYER_TYPE_HARDWARE. It is set before requestLayout so the resized
            // panel is drawn into a hardware layer.
            chatActivityEnterView.panelView.setLayerType(2, null);
            view.requestLayout();
            if (chatActivityEnterView.dimBackgroundOnExpand) {
                view.setForeground(new ScrimDrawable(chatActivityEnterView));
            }
            // The translation is truncated toward zero, so 12.7 becomes 12.
            this.shown = (int) chatActivityEnterView.getTranslationY();
            EnterViewDelegate delegate = chatActivityEnterView.delegate;
            if (delegate != null) {
                delegate.onPanelExpandChanged();
            }
        }
    }

    /**
     * Holds the digest in owner and n in shown, and hidden stays false.
     */
    public EphemeralAnimationHelper(MessageDigest messageDigest, int n) {
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.owner = messageDigest;
        this.shown = n;
    }

    public EphemeralAnimationHelper() {}
}

package app.pelnerio.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.pelnerio.android.R;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.a3_2;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ChatPanel;
import org.telegram.ui.LaunchActivity;

/** A screen that picks chats for a boosted channel. */
public class ChatScreen extends BaseFragment {
    /** The chats and users picked. */
    public final java.util.HashSet<Object> selectedItems = new java.util.HashSet<>();
    /** Users can be picked too; otherwise screens of types 11 and 34 ignore taps on users. */
    public boolean selectionAllowed;
    /** What the screen picks for. */
    public int type;
    /** The side the next refused pick shakes to: 1 or -1, flipped for each shake. */
    public int shakeDirection = 1;
    /** While set, the screen's guarded views ({@link GuardedView}) drop their redraw requests. */
    public boolean invalidationSuspended;

    /** Shows {@code panel} over the top of the screen, fading it in when {@code animated}. */
    public void showPanel(ChatPanel panel, boolean animated) {
        if (panel.getParent() == null && fragmentView instanceof ViewGroup) {
            ((ViewGroup) fragmentView).addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        panel.setVisibility(View.VISIBLE);
        if (animated) {
            panel.setAlpha(0.0f);
            panel.animate().alpha(1.0f).setDuration(200).start();
        } else {
            panel.setAlpha(1.0f);
        }
    }

    /** The user the screen is opened for; null for none. */
    public org.telegram.messenger.UserData user;

    public void setUser(org.telegram.messenger.UserData user) {
        this.user = user;
    }

    /** Shows how many are picked, in the screen's title. */
    public void updateSelection() {
        if (actionBar != null) {
            actionBar.setTitle(String.valueOf(selectedItems.size()));
        }
    }

    /**
     * Shows how far {@code peer} is boosted ({@code status}): its level and its boosts out of those
     * the next level needs, in a dialog over the running screen. {@code onClose} runs when the
     * dialog closes; {@code forChannel}: the channel is the user's own, so the text speaks of it.
     */
    public static void show(Runnable onClose, TL_stories.TL_premium_boostsStatus status, a3_2 peer, ThemeDelegate resourcesProvider, boolean forChannel) {
        Activity activity = LaunchActivity.instance;
        if (activity == null || status == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(0, activity, resourcesProvider);
        builder.a.title = peer != null && peer.chat != null ? peer.chat.title : null;
        builder.a.message = LocaleController.formatString(null, null, forChannel ? R.string.BoostsChannelLevel : R.string.BoostsLevel,
                status.level, status.boosts, status.next_level_boosts);
        builder.setPositiveButton(LocaleController.getString(R.string.OK, null), null);
        if (onClose != null) {
            builder.a.setOnDismissListener(dialog -> onClose.run());
        }
        builder.show();
    }
}

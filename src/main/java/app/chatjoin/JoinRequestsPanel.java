/*
 * Drives one chat's pending-join-request strip. buildView creates the views once,
 * updatePendingRequests pushes the count and up to three requester avatars into them, and
 * setSheetVisible decides whether the strip should appear. The panel never changes the container's
 * visibility itself; it only reports the requested state to listener. The dismissed count is read
 * from the h7 preferences under "chatPendingRequests" plus the chat id, and keeps the strip hidden
 * while the pending count equals it.
 */
package app.chatjoin;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import layout.LayoutHelper;

import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.q6_2;
import org.telegram.ui.Components.t8_2;
import org.telegram.ui.JoinRequestsStripListener;

/**
 * The panel showing a chat's pending join requests, comprising:
 * (a) a LinearLayout hosting the AvatarStackView + TextView label items,
 * (b) the ImageView close button.
 */
public final class JoinRequestsPanel
{
    public final BaseFragment fragment;
    public final TLRPC.Chat chat;
    public JoinRequestsSheet sheet;
    public final int accountId;
    public FrameLayout container;
    public LinearLayout row;
    public AvatarStackView avatars;
    public TextView label;
    public ImageView closeButton;
    public JoinRequestsListener listener;
    /**
     * Last count pushed into the label; 0 when no requests are pending.
     */
    public int pendingCount;
    /**
     * Read only when buildView first runs; it must be set before then for the strip to start
     * populated.
     */
    public TLRPC.ChatFull chatFull;
    /** Pending count the user dismissed; -1 until read from the preferences. */
    public int loadedCount = -1;

    public JoinRequestsPanel(TLRPC.Chat chat, BaseFragment fragment)
    {
        this.fragment = fragment;
        this.chat = chat;
        this.accountId = fragment.getCurrentAccount();
    }

    /**
     * Shows or hides the panel. It is not shown while the pending count equals the
     * dismissed count.
     */
    public final void setSheetVisible(boolean visible, boolean animated)
    {
        // Nothing happens when the requested state already matches the container's visibility.
        // container is dereferenced, so buildView must have run first.
        if (visible != (container.getVisibility() == View.VISIBLE)) {

            if (visible) {
                int loaded = this.loadedCount;
                BaseFragment fragment = this.fragment;
                TLRPC.Chat currentChat = this.chat;

                // The stored count is read at most once, when loadedCount is still -1; a missing
                // key reads as 0.
                if (loaded == -1 && currentChat != null) {
                    loaded = fragment.getMessagesController().h7.getInt
                            ("chatPendingRequests" + currentChat.id, 0);
                    this.loadedCount = loaded;
                }
                // For example, with 5 stored and pendingCount 5 the method returns without
                // notifying the listener; at 6 it goes on and shows the strip.
                if (pendingCount == this.loadedCount) return;
                // When a nonzero dismissed count is being passed over, G4 is called with 0 for
                // this chat. loadedCount itself is left unchanged.
                if (loaded != 0 && currentChat != null) {
                    fragment.getMessagesController().G4(0, currentChat.id);
                }
            }

            JoinRequestsListener listener;
            if ((listener = this.listener) != null) {
                listener.onVisibilityChanged(visible, animated);
            }
        }
    }

    /**
     * Builds the panel view on first use.
     */
    public final FrameLayout buildView()
    {
        // Later calls return the same container without rebuilding it.
        if (container == null) {
            BaseFragment fragment = this.fragment;

            (container = new FrameLayout(fragment.getParentActivity()))
                    .setBackground(Theme.N0(false));

            container.setOnClickListener(new JoinClickListener(this, 0));

            (row = new LinearLayout(fragment.getParentActivity()))
                    .setOrientation(LinearLayout.HORIZONTAL);

            // The row fills the container but leaves a 100-unit right margin for the close button.
            container.addView(row, LayoutHelper.create(-1, -1f, Gravity.TOP,
                    0f, 0f, 100f, 0f));

            (avatars = new AvatarStackView(0, fragment.getParentActivity(), false))
                    .setAvatarsTextSize(AndroidUtilities.L(18));

            t8_2 avatarsImageView = avatars.a;

            for (int imageReceiverIndex = 0;
                 imageReceiverIndex < avatarsImageView.c.length; imageReceiverIndex++) {
                avatarsImageView.j(imageReceiverIndex, 0, null);
            }

            row.addView(avatars, LayoutHelper.create(-2, -1f, Gravity.TOP,
                    8f, 0f, 10f, 0f));

            (label = new TextView(fragment.getParentActivity()))
                    .setEllipsize(TextUtils.TruncateAt.END);
            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setSingleLine();
            label.setText(null);
            q6_2.U(label, Theme.Te, fragment.getResourceProvider());
            label.setTypeface(AndroidUtilities.o());

            row.addView(label, LayoutHelper.create(-1, -1f, Gravity.TOP, 0f, 0f, 0f, 0f));

            closeButton = new ImageView(fragment.getParentActivity());

            int closeColorKey = Theme.x7;
            int themedColor = fragment.getThemedColor(closeColorKey);
            // The themed color keeps its RGB but gets alpha 0x19; for example 0xFF336699 becomes
            // 0x19336699.
            org.telegram.ui.Cells.y_2 background = Theme.h0(0x19ffffff & themedColor, 1,
                    AndroidUtilities.L(14));
            // Only an opaque color gets the themed ripple; otherwise the plain drawable is used.
            if (themedColor >>> 24 == 255) {
                q6_2.Q(
                        closeButton,
                        background,
                        null,
                        q6_2.h(closeColorKey, 25),
                        fragment.getResourceProvider()
                );
            } else {
                closeButton.setBackground(background);
            }

            q6_2.s(closeButton, Theme.Re, fragment.getResourceProvider(), PorterDuff.Mode.MULTIPLY);
            closeButton.setContentDescription(LocaleController.M0(2131752040, null));
            closeButton.setImageResource(R.drawable.miniplayer_close);
            closeButton.setScaleType(ImageView.ScaleType.CENTER);
            closeButton.setOnClickListener(new JoinClickListener(this, 1));

            container.addView(closeButton, LayoutHelper.create(36, -1f, Gravity.TOP | Gravity.RIGHT,
                    0f, 0f, 4f, 0f));

            // Cached chat data is applied immediately, so a strip built after chatFull was set
            // shows its count at once.
            TLRPC.ChatFull chatFull = this.chatFull;

            if (chatFull != null) {
                updatePendingRequests(chatFull.requests_pending, chatFull.recent_requesters, false);
            }
        }

        return container;
    }

    public final void setListener(JoinRequestsStripListener listener)
    {
        this.listener = listener;
    }

    /**
     * Updates the pending request count and the recent requesters shown in the panel.
     * */
    public final void updatePendingRequests(int count, List requesters, boolean animated)
    {
        // Before buildView, updates are dropped entirely, including the count.
        if (container != null) {
            BaseFragment fragment = this.fragment;

            // A zero or negative count resets the stored value through G4(0, id), sets loadedCount
            // to 0 and hides the strip, so a later nonzero count will show again.
            if (count <= 0) {
                TLRPC.Chat currentChat = this.chat;
                if (currentChat != null) {
                    fragment.getMessagesController().G4(0, currentChat.id);
                    loadedCount = 0;
                }
                setSheetVisible(false, animated);
                pendingCount = 0;

            } else {
                // A repeated count returns early, so changed requesters with an unchanged count do
                // not refresh the avatars.
                if (pendingCount == count) return;
                pendingCount = count;

                label.setText(LocaleController.G(count, "JoinUsersRequests"));
                // This can still stay hidden. For example, if 3 was dismissed and pendingCount was
                // 0, a new count of 3 updates the label but setSheetVisible sees 3 equal to
                // loadedCount and returns.
                setSheetVisible(true, animated);

                if (requesters != null && !requesters.isEmpty()) {
                    // At most three avatars are bound. A requester missing from the user cache
                    // leaves its slot as it was, yet still counts toward setCount.
                    int visibleCount = Math.min(3, requesters.size());

                    for (int i = 0; i < visibleCount; i++) {
                        TLRPC.User user = fragment.getMessagesController().a2((Long) requesters.get(i));
                        if (user != null)  avatars.b(i, accountId, user);
                    }

                    avatars.setCount(visibleCount);
                    avatars.a(true);
                }
            }
        }
    }
}

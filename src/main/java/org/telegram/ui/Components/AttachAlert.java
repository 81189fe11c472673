package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The attach sheet: the layout of the page shown ({@link #currentLayout}), its photo page, and how
 * far the pages are moved down ({@link #layoutOffset}).
 */
public class AttachAlert extends FrameLayout {

    /** A page of the attach sheet; the photo page also moves its own content by the sheet's offset. */
    public static class AttachLayout extends FrameLayout {
        public AttachLayout(Context context) {
            super(context);
        }

        /** Moves the page's content down by {@code offset}. */
        public void applyOffset(float offset) {
            setTranslationY(offset);
        }
    }

    /** Whether photos can be picked; how many at most (-1: no limit); whether they are sent numbered in the order picked. */
    public boolean selectionEnabled = true;
    public int maxSelectedPhotos = -1;
    public boolean allowOrder = true;
    /** The screen the sheet attaches to. */
    public org.telegram.ui.ActionBar.BaseFragment baseFragment;
    /** How many photos the send button counts. */
    public int selectedCount;

        public AttachLayout currentLayout;
    public final AttachLayout photoLayout;
    public float layoutOffset;

    /** The account the sheet sends on. */
    public int currentAccount = org.telegram.messenger.UserConfig.selectedAccount;
    /** The caption to send with what is picked, and the direct-messages peer it goes to (0: none). */
    public CharSequence pendingText;
    public long pendingPeer;
    /** Told whether the send was stopped; null for no one. */
    public org.telegram.ui.SendResultCallback sendCallback;

    public long getPendingPeer() {
        return pendingPeer;
    }

    /**
     * Sends {@code text} to the chat the sheet attaches to, to {@code monoForumPeerId} in a
     * channel's direct messages, with a notification when {@code notify}, at {@code scheduleDate}
     * (0: now) repeated every {@code repeatPeriod} seconds (0: once). False when nothing went out.
     */
    public boolean send(boolean notify, int scheduleDate, int repeatPeriod, CharSequence text, long monoForumPeerId) {
        if (!(baseFragment instanceof org.telegram.ui.ChatActivity) || text == null || text.length() == 0) {
            return false;
        }
        org.telegram.ui.ChatActivity chat = (org.telegram.ui.ChatActivity) baseFragment;
        org.telegram.messenger.SendMessageParams params = org.telegram.messenger.SendMessageParams.of(text.toString(), chat.dialogId,
                chat.replyingMessageObject, chat.threadMessageObject, null, false, null, null, null, notify, scheduleDate, repeatPeriod, null, false);
        params.monoForumPeerId = monoForumPeerId;
        params.suggestionParams = chat.suggestionParams;
        org.telegram.messenger.SendMessagesHelper.getInstance(currentAccount).sendMessage(params);
        return true;
    }

    public AttachAlert(Context context) {
        super(context);
        photoLayout = new ChatAttachAlertPhotoLayout(context, this);
        currentLayout = photoLayout;
        addView(photoLayout);
    }

    /**
     * Counts the picked photos again on the send button; {@code action} says why: 1 a photo was
     * picked, 2 one was dropped, 0 the picking changed elsewhere.
     */
    public void updateCountButton(int action) {
        selectedCount = ChatAttachAlertPhotoLayout.selectedPhotos.size();
        invalidate();
    }

    /** Lays the sheet out again for its current offset. */
    public void updateLayout() {
        requestLayout();
    }
}

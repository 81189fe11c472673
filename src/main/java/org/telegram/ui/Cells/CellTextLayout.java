/*
 * Computes the text layouts, avatar state and total pixel height of one cell row for a given
 * width. The constructor binds an ImageReceiver and a PressAnimator to the owning ChatCell. layout
 * then places the title, avatar, message and date in that order, and each step narrows the
 * remaining width and adds to height, so it must run again whenever content or width changes
 * before the layout fields are read.
 */
package org.telegram.ui.Cells;

import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MathUtils;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.AvatarPlaceholderDrawable;
import org.telegram.ui.Components.PressAnimator;
import org.telegram.ui.Components.PulseDrawable;

public final class CellTextLayout {

    public final ImageReceiver imageReceiver;

    /**
     * The cast picks the AvatarPlaceholderDrawable constructor that takes a ThemeDelegate; setInfo
     * fills it for each row later.
     */
    public final AvatarPlaceholderDrawable avatarPlaceholder = new AvatarPlaceholderDrawable((ThemeDelegate) null);
    public final RectF rect = new RectF();

    public final PressAnimator placeholderImage;

    public final float[] corners = new float[8];
    public final boolean rounded;

    public CellTextLayout(ChatCell attachedView, boolean rounded) {
        imageReceiver = new ImageReceiver(attachedView);
        placeholderImage = new PressAnimator(attachedView);
        this.rounded = rounded;

        // dp(16) / 2 is 8dp, so at a density of 2 this gives 32px / 2 = 16px.
        imageReceiver.setRoundRadius(AndroidUtilities.dp(16) / 2);
        // A receiver created after the view is already attached has missed that event, so it is
        // attached here.
        if (attachedView.attachedToWindow) {
            imageReceiver.onAttachedToWindow();
        }
    }

    public boolean hasPhoto, hasStatus;
    public StaticLayout dateLayout;
    public StaticLayout titleLayout;
    public StaticLayout messageLayout;
    public int height;

    public PulseDrawable avatarDrawable;
    public ChatBubbleDrawable statusIcon;
    public int statusCount;

    // Lays out title, avatar, message and date inside the given width and sums up the resulting height.
    public final void layout(String title, TLObject p, CharSequence message, TextPaint messagePaint, CharSequence date, int width) {
        int availableWidth = width - AndroidUtilities.dp(22);

        height = AndroidUtilities.dp(16);
        titleLayout = ChatCell.createTextLayout(title, ChatCell.titlePaint, availableWidth);
        if (titleLayout != null) {
            // Each text block counts its layout height plus a 4dp gap below it.
            int titleHeight = ChatCell.getLayoutHeight(titleLayout) + AndroidUtilities.dp(4);

            availableWidth -= titleHeight;
            height = MathUtils.offsetByDp(6, titleHeight, height);
        }

        // The assignment inside the condition sets hasPhoto on every call: true only for a User or
        // Chat whose photo has a photo_small, false for null or any other TLObject.
        if (hasPhoto = p != null && (p instanceof TLRPC.User && ((TLRPC.User) p).photo != null && ((TLRPC.User) p).photo.photo_small != null || p instanceof TLRPC.Chat && ((TLRPC.Chat) p).photo != null && ((TLRPC.Chat) p).photo.photo_small != null)) {
            avatarPlaceholder.setInfo(p);
            imageReceiver.setForUserOrChat(p, avatarPlaceholder, null);
            availableWidth -= AndroidUtilities.dp(21);
            height = MathUtils.offsetByDp(21, titleLayout == null ? AndroidUtilities.dp(6) : 0, height);
        } else {
            // With no photo the receiver is cleared, so an avatar from an earlier row is not
            // drawn.
            imageReceiver.clearImage();
        }

        SpannableStringBuilder dateString = ChatCell.toSpannable(date);
        int halfWidth = width / 2;
        // The date is measured first and capped at half the width: a width of 400px and a 250px
        // date give 200px. A null date takes no room.
        int dateWidth = dateString == null ? 0 : Math.min(halfWidth, (int) Math.ceil(ChatCell.datePaint.measureText(dateString, 0, dateString.length())));
        // The message width leaves room for the date plus a 4dp gap when there is a date.
        messageLayout = ChatCell.createTextLayout(message, messagePaint, availableWidth - (dateString != null ? dateWidth + AndroidUtilities.dp(4) : 0));
        if (messageLayout != null) {
            int messageHeight = ChatCell.getLayoutHeight(messageLayout) + AndroidUtilities.dp(4);
            availableWidth -= messageHeight;
            // The extra 6dp is added only when no title or photo comes before the message.
            height += messageHeight + (titleLayout == null && !hasPhoto ? AndroidUtilities.dp(6) : 0);
        }

        // The date is laid out only when more than 24dp of width remains, and never wider than
        // half the row.
        dateLayout = availableWidth > AndroidUtilities.dp(24) ? ChatCell.createTextLayout(dateString, ChatCell.datePaint, Math.min(halfWidth, availableWidth)) : null;
        if (dateLayout != null) {
            height += (titleLayout == null && !hasPhoto && messageLayout == null ? AndroidUtilities.dp(6) : 0) + ChatCell.getLayoutHeight(dateLayout);
        } else if (messageLayout != null || titleLayout != null) {
            // When no date follows, the 4dp gap counted under the last text block is taken back.
            height -= AndroidUtilities.dp(4);
        }
    }
}

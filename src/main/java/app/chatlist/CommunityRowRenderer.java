/*
 * Binds list rows to ChatListCell views: d creates the cell, b fills it from the RowData and the
 * state object held by a list item, and e decides whether two items show the same row. The static
 * block registers one instance with h31 when the class is loaded. b resolves the peer id both as a
 * user and, negated, as a chat. Finding a user or not decides the subtitle resource, whether the
 * member badge is shown and which avatar is drawn.
 */
package app.chatlist;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RefreshTask;

import org.telegram.messenger.bd_2;
import org.telegram.messenger.g0_2;
import org.telegram.messenger.g5;
import org.telegram.messenger.jp;
import org.telegram.messenger.n10;
import org.telegram.messenger.p3_2;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.j6_2;
import org.telegram.ui.Components.b41;
import org.telegram.ui.Components.dj0;
import org.telegram.ui.Components.g9_2;
import org.telegram.ui.Components.h31;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.r8_2;
import org.telegram.ui.Components.w31;

public final class CommunityRowRenderer extends h31 {
    public static final int viewType = 0;

    static {
        h31.h(new CommunityRowRenderer());
    }

    @Override
    public final void b(View view, i31 listItem, boolean partial, w31 listBuilder, b41 adapter) {
        ChatListCell chatListCell = (ChatListCell) view;
        RowData rowData = (RowData)listItem.G;
        TLRPC.User user = rowData.user;
        long peerId = rowData.peerId;
        AbstractImmutableCollection abstractImmutableCollection = (AbstractImmutableCollection)listItem.H;
        boolean pinned = rowData.pinned;
        boolean drawDivider = !listItem.j;

        g9_2 avatarView = chatListCell.avatar;
        View ephemeralView = chatListCell.ephemeralView;
        TextView badgeView = chatListCell.badgeView;

        // RowClickListener reads these three fields on a tap: cellState for the callbacks,
        // lastTapTime for the peer id and secondaryTapTime for the user id.
        chatListCell.cellState = abstractImmutableCollection;
        chatListCell.lastTapTime = peerId;
        chatListCell.secondaryTapTime = user.id;


        int accountId = chatListCell.accountId;
        // Chats are looked up by the negated peer id and users by the id as given, so a peerId of
        // -5 tries chat 5 and user -5.
        TLRPC.Chat chat = jp.s1(accountId).M0(-peerId);
        TLRPC.User user2 = jp.s1(accountId).a2(peerId);

        TextView title = chatListCell.titleView;
        title.setText(g5.l(accountId, peerId));

        // A found user selects the first resource; otherwise p3_2.V(chat) chooses between the
        // other two. The chosen text is then formatted with the name of rowData.user, not of the
        // resolved peer.
        int conversationTypeNameRes = user2 != null ? 2131751897 : p3_2.V(chat) ? 2131751896 : 2131751895;

        String conversationTypeName = bd_2.a0(null, null, conversationTypeNameRes, g5.u(user));
        TextView subtitle = chatListCell.subtitleView;
        subtitle.setText(g0_2.Q2(conversationTypeName, j6_2.Wl, null, new RefreshTask(18), false));

        // The member badge shows only for a chat with a positive participants_count; it is hidden
        // for user rows and for chats that are missing or have no members.
        if (user2 != null) {
            badgeView.setVisibility(View.GONE);
        } else if (chat != null && chat.participants_count > 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("* ");
            // The span covers only the "*", so the channel icon is drawn in its place and the
            // space before the count is kept.
            spannableStringBuilder.setSpan(chatListCell.channelIcon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            long participantsCount = chat.participants_count;

            // Counts below 1,000,000 are formatted by bd_2.E with a comma separator. Larger
            // counts, such as 2,500,000, go to g0_2.o0 together with 1,000,000, after being cast
            // to int.
            CharSequence countText = participantsCount < 1000000 ? bd_2.E(participantsCount, ',') : g0_2.o0((int) participantsCount, 1000000);
            spannableStringBuilder.append(countText);
            badgeView.setText(spannableStringBuilder);

            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }

        if (pinned) {
            ephemeralView.setVisibility(View.VISIBLE);
        } else {
            ephemeralView.setVisibility(View.GONE);
        }


        // The divider is drawn unless the item's j flag is set.
        chatListCell.drawDivider = drawDivider;

        if (user2 != null) {
            avatarView.f(user2, new r8_2(0, user2));
        } else {
            avatarView.f(chat, new r8_2(chat));
        }

        // The second avatar is set from rowData.user on every bind, whichever peer was resolved
        // above.
        chatListCell.actionAvatarView.f(user, new r8_2(0, user));
    }

    @Override
    public final View d(Context context, dj0 componentContext, int accountId, d6_2 themeDelegate) {
        ChatListCell cell = new ChatListCell(accountId, context, themeDelegate);
        cell.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        cell.setClickable(false);
        return cell;
    }

    @Override
    public final boolean e(i31 listItem, i31 listItem2) {
        RowData rowData = (RowData)listItem.G;
        RowData rowData2 = (RowData)listItem2.G;
        return rowData.peerId == rowData2.peerId && g5.d(rowData.user) == g5.d(rowData2.user);
    }
}

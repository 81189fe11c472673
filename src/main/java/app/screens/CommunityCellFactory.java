/*
 * Makes the list rows for peers on a community's members sheet. createItem builds a row item that
 * carries the peer object in G and the peer's dialog id narrowed to an int. d creates a fresh
 * PeerCell, and b fills one from an item. b branches on G: a chat gets its avatar and a plural
 * member count, and anything else is cast to a user and gets either a bot label or no second line.
 * So G must hold a chat or a user. The static block passes one instance to h31.h when the class is
 * first loaded.
 */
package app.screens;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.PeerUtils;
import org.telegram.messenger.no;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.b41;
import org.telegram.ui.Components.dj0;
import org.telegram.ui.Components.g9_2;
import org.telegram.ui.Components.h31;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.r8_2;
import org.telegram.ui.Components.w31;

/**
 * The row of a peer linked to a community on its members sheet: its avatar, its name and, for a
 * chat, how many members it has. The row's {@code G} is the chat or the user.
 */
public class CommunityCellFactory extends h31 {
    static {
        h31.h(new CommunityCellFactory());
    }

    /** The row of {@code peer} on the sheet {@code fragment}. */
    public static i31 createItem(no peer, CommunityMembersFragment fragment) {
        // The dialog id is cast to int, so only its low 32 bits are kept. For example, a dialog id
        // of -1234 gives an id of -1234.
        i31 item = i31.K(CommunityCellFactory.class);
        item.G = peer.peer;
        item.id = (int) peer.dialogId;
        return item;
    }

    /** The row's view: avatar, name and a second line. */
    public static class PeerCell extends FrameLayout {
        public final g9_2 avatar;
        public final TextView nameView;
        public final TextView infoView;

        public PeerCell(Context context, d6_2 resourcesProvider) {
            super(context);
            avatar = new g9_2(context);
            // A radius of 20dp on a 40dp square draws the avatar as a circle.
            avatar.setRoundRadius(AndroidUtilities.dp(20));
            // The avatar sits 14dp from the start edge. The text starts at 68dp, which is 14 + 40
            // + 14, leaving the same 14dp gap after the avatar.
            addView(avatar, LayoutHelper.frame(40, 40, Gravity.START | Gravity.CENTER_VERTICAL, 14, 0, 0, 0));
            nameView = new TextView(context);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            nameView.setSingleLine(true);
            nameView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
            // The name line starts 9dp from the top and the second line starts 32dp from the top,
            // both inside the fixed 58dp row.
            addView(nameView, LayoutHelper.frame(-1, -2, Gravity.START | Gravity.TOP, 68, 9, 14, 0));
            infoView = new TextView(context);
            infoView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            infoView.setSingleLine(true);
            infoView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText2, resourcesProvider));
            addView(infoView, LayoutHelper.frame(-1, -2, Gravity.START | Gravity.TOP, 68, 32, 14, 0));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec passes through unchanged, while the height is forced to exactly 58dp
            // whatever the parent offers.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(58), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public View d(Context context, dj0 listView, int currentAccount, d6_2 resourcesProvider) {
        // Theme colors are read from resourcesProvider once, here at construction, not on each
        // bind.
        return new PeerCell(context, resourcesProvider);
    }

    @Override
    public void b(View view, i31 item, boolean divider, w31 adapter, b41 listView) {
        PeerCell cell = (PeerCell) view;
        // The name is set the same way for both kinds of peer before the branch.
        cell.nameView.setText(PeerUtils.getName((org.telegram.tgnet.TLObject) item.G));
        if (item.G instanceof TLRPC.Chat) {
            TLRPC.Chat chat = (TLRPC.Chat) item.G;
            cell.avatar.f(chat, new r8_2(chat));
            // For a chat, participants_count fills the "Members" plural.
            cell.infoView.setText(LocaleController.formatPluralString("Members", chat.participants_count));
        } else {
            TLRPC.User user = (TLRPC.User) item.G;
            cell.avatar.f(user, new r8_2(0, user));
            // A user who isn't a bot gets null, which clears the second line so a cell bound
            // before keeps no old text.
            cell.infoView.setText(user.bot ? LocaleController.getString(R.string.CommunityPeerBot, null) : null);
        }
    }
}

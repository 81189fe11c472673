package app.screens;

import android.view.View;

import app.chatlist.RowData;

import org.telegram.messenger.s10;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.i31;
import org.telegram.ui.LaunchActivity;

/**
 * Taps on the rows of a {@link CommunityMembersFragment}'s pages, by kind: 2 the main page, 5 the
 * requests page. A request's row opens the chat with the user who asked, over the sheet's screen.
 */
public final class ClassTokenEntry implements s10<Object, View> {
    public final CommunityMembersFragment fragment;
    public final int kind;

    public ClassTokenEntry(CommunityMembersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void a(Object item, View view) {
        switch (kind) {
            case 2:
            case 5:
                if (item instanceof i31 && ((i31) item).G instanceof RowData && LaunchActivity.T() != null) {
                    fragment.dismiss();
                    LaunchActivity.T().presentFragment(ChatActivity.ofDialog(((RowData) ((i31) item).G).peerId));
                }
                break;
        }
    }
}

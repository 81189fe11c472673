package app.screens;

import java.util.ArrayList;

import org.telegram.messenger.s10;

/**
 * Fills the lists of a {@link CommunityMembersFragment}'s pages, by kind: 3 the main page, 5 the
 * requests page, 4 the page of chats to add; each is built by the sheet's {@link CommunityRowsBuilder}.
 */
public final class ActionHandler implements s10<Object, Object> {
    public final CommunityMembersFragment fragment;
    public final int kind;

    public ActionHandler(CommunityMembersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(Object items, Object adapter) {
        switch (kind) {
            case 3:
                new CommunityRowsBuilder(fragment, 4).a(items, adapter);
                break;
            case 4:
                new CommunityRowsBuilder(fragment, 3).a(items, adapter);
                break;
            case 5:
                new CommunityRowsBuilder(fragment, 5).a(items, adapter);
                break;
        }
    }
}

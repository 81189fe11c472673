package app.screens;

import java.util.ArrayList;

import org.telegram.messenger.s10;

/**
 * Fills the lists of a {@link CommunityMembersFragment}'s pages, by kind: 3 the main page, 5 the
 * requests page; both list the community's pending join requests.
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
            case 5:
                if (fragment.requestsController != null) {
                    fragment.requestsController.addRows((ArrayList<Object>) items);
                }
                break;
        }
    }
}

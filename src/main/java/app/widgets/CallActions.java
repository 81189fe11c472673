package app.widgets;

import java.util.ArrayList;

import app.screens.CommunityFragment;

import org.telegram.messenger.s10;

/** Fills a screen's list, by kind; 13 is the community requests screen: a row for each pending request. */
public final class CallActions implements s10<Object, Object> {
    public final Object target;
    public final int kind;

    public CallActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(Object items, Object adapter) {
        if (kind == 13) {
            CommunityFragment fragment = (CommunityFragment) target;
            if (fragment.requestsController != null) {
                fragment.requestsController.addRows((ArrayList<Object>) items);
            }
        }
    }
}

package app.screens;

import android.view.View;

/** The buttons under the requests page of a {@link CommunityMembersFragment}: 0 approves every pending request, 1 dismisses them. */
public final class PageClickListener implements View.OnClickListener {
    public final MainListPage page;
    public final int kind;

    public PageClickListener(MainListPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (page.fragment.requestsController != null) {
            page.fragment.requestsController.processAll(kind == 0);
        }
    }
}

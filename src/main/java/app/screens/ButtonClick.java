package app.screens;

import android.view.View;

/** The buttons of the community requests screen: 0 approves every pending request, 1 dismisses them. */
public final class ButtonClick implements View.OnClickListener {
    public final CommunityFragment fragment;
    public final int kind;

    public ButtonClick(CommunityFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.requestsController.processAll(kind == 0);
    }
}

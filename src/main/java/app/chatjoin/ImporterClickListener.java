package app.chatjoin;

import android.view.View;

import org.telegram.ui.Components.pi0;

/** Taps on the rows of the join requests' list; kind 0 opens the preview of the applicant tapped. */
public final class ImporterClickListener implements pi0 {
    public final JoinRequestsController controller;
    public final int kind;

    public ImporterClickListener(JoinRequestsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void d(int position, View view) {
        if (kind == 0) {
            controller.onItemClick(view);
        }
    }
}

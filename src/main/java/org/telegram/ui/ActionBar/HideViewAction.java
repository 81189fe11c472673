package org.telegram.ui.ActionBar;

import android.view.View;

/** Run at the end of a fade-out: hides the faded view (kind 0 a subtitle, kind 1 a title). */
public final class HideViewAction implements Runnable {
    public final View view;
    public final int kind;

    public HideViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 1:
                view.setVisibility(View.GONE);
                break;
        }
    }
}

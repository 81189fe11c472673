package org.telegram.ui;

import android.app.Dialog;
import android.view.View;

import app.animation.MultiTypeAdapter;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Taps on the empty page of a two-page pager ({@link MultiTypeAdapter} 4), by kind; 25: a tap
 * on it closes what the pager is in (a dialog, or a screen).
 */
public final class PageClickHandler implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int kind;

    public PageClickHandler(MultiTypeAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 25:
                if (adapter.host instanceof Dialog) {
                    ((Dialog) adapter.host).dismiss();
                } else if (adapter.host instanceof BaseFragment) {
                    ((BaseFragment) adapter.host).finishFragment();
                }
                break;
        }
    }
}

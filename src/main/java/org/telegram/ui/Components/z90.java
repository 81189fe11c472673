package org.telegram.ui.Components;

import android.view.View;

import org.telegram.ui.DataSettingsActivity;

import app.animation.MultiViewAdapter;

/**
 * Click actions of list rows, by {@link #kind}: 7 the "Settings" action of the downloads list's
 * recent header ({@link qk0}), which opens the data settings.
 */
public class z90 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public z90(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 7:
                ((qk0) ((MultiViewAdapter) owner).data).H.presentFragment(new DataSettingsActivity());
                break;
        }
    }
}

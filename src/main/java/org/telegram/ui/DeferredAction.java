/*
 * Runnable that takes {@code view} out of its parent when run later; the switch holds only a
 * default branch, so every kind, 24 included, does the same.
 */
package org.telegram.ui;

import android.view.View;
import android.view.ViewGroup;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen's action run later; kind 24 takes a view the screen shows away. */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final BaseFragment fragment;
    public final View view;

    public DeferredAction(int kind, BaseFragment fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // A view with no parent is skipped, so running the task again changes nothing.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
        }
    }
}

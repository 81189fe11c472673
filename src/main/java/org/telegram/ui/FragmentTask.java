package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Tasks on screens, by kind; 1 closes the screen (a message's preview once the message is back in
 * its place); 15 leaves the wallet once its keys were removed: the screen under
 * the settings (the wallet home, when there is one) and the settings close.
 */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final BaseFragment fragment;
    public final BaseFragment parent;

    public FragmentTask(int kind, BaseFragment fragment, BaseFragment parent) {
        this.kind = kind;
        this.fragment = fragment;
        this.parent = parent;
    }

    /** Task {@code kind} on {@code fragment} alone. */
    public FragmentTask(BaseFragment fragment, int kind) {
        this(kind, fragment, null);
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                fragment.finishFragment();
                break;
            case 15:
                if (parent != null) {
                    parent.finishFragment();
                }
                fragment.finishFragment();
                break;
        }
    }
}

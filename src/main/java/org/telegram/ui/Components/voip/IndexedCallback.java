package org.telegram.ui.Components.voip;

import org.telegram.ui.Wallet.ArrowDrawable;

/**
 * Runnable dispatching on kind: 10 refreshes a wallet arrow drawable (redraw and content
 * description of its host) on each frame of its animation.
 */
public final class IndexedCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((ArrowDrawable) owner).refreshDescription();
        }
    }
}

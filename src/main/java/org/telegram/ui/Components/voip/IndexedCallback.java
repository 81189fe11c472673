package org.telegram.ui.Components.voip;

import org.telegram.messenger.AudioBlockCell;
import org.telegram.messenger.MediaController;
import org.telegram.ui.Components.SeekBarDelegate;
import org.telegram.ui.Wallet.ArrowDrawable;

/**
 * Runnable and seek bar delegate dispatching on kind: 10 refreshes a wallet arrow drawable
 * (redraw and content description of its host) on each frame of its animation; 15 is the seek
 * bar of an audio block, whose release moves the block's audio there.
 */
public final class IndexedCallback implements Runnable, SeekBarDelegate {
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

    @Override
    public void onSeekBarDrag(boolean stop, float progress) {
        if (kind == 15 && stop) {
            AudioBlockCell cell = (AudioBlockCell) owner;
            if (cell.audioItem != null) {
                MediaController.getInstance().seekToProgress(cell.audioItem, progress);
            }
        }
    }

    @Override
    public void onSeekBarPressed() {
    }

    @Override
    public CharSequence getContentDescription() {
        return kind == 15 ? ((AudioBlockCell) owner).lastDurationText : null;
    }

    @Override
    public int getStepsCount() {
        return 0;
    }
}

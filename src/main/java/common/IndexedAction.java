package common;

import app.pelnerio.android.R;

/**
 * One of the wallet's prompts, picked by index; it gives the prompt's title and text. 10: the
 * wallet's keys were removed from this device.
 */
public final class IndexedAction {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }

    /** The string resource of the prompt's title. */
    public int titleRes() {
        switch (index) {
            case 10:
                return R.string.WalletKeysRemovedTitle;
            default:
                throw new IllegalStateException("no prompt " + index);
        }
    }

    /** The string resource of the prompt's text. */
    public int textRes() {
        switch (index) {
            case 10:
                return R.string.WalletKeysRemovedText;
            default:
                throw new IllegalStateException("no prompt " + index);
        }
    }
}

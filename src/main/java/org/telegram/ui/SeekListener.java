package org.telegram.ui;

/** Told that a slider moved. */
public interface SeekListener {
    /** The slider is at {@code progress} of {@code max}; {@code fromUser}: the user moved it. */
    void onProgressChanged(int progress, int max, boolean fromUser);
}

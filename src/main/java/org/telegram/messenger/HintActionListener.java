package org.telegram.messenger;

/** Hears a hint's button pressed, its action taken (animated or not) and its dismissal. */
public interface HintActionListener {
    void onButtonClick();

    void onActionClick(boolean animated);

    void onDismiss();
}

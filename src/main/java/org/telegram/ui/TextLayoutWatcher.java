package org.telegram.ui;

/** Told when a text view has been laid out at new bounds. */
public interface TextLayoutWatcher {
    void onTextLayout();
}

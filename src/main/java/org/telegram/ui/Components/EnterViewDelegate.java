package org.telegram.ui.Components;

/** Told of what happens in a message field ({@link ChatActivityEnterView}). */
public interface EnterViewDelegate {
    /** The panel under the field was expanded or collapsed. */
    void onPanelExpandChanged();
}

package org.telegram.ui.Components;

/** Expands a message field's panel over the screen above it. */
public interface PanelExpandDelegate {
    /** Whether the panel can be expanded now. */
    boolean canShowBar();

    /** Expands the panel, when it can be. */
    void showBar();
}

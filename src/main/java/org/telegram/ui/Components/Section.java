package org.telegram.ui.Components;

/** A part of a screen that shows itself for the key of the active part. */
public interface Section {
    /** The active part is now {@code activeKey}; {@code visible} says whether the parts are shown. */
    void update(int activeKey, boolean visible);
}

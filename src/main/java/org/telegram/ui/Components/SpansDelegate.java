package org.telegram.ui.Components;

/** Told by a {@link SpansScrollView} how tall its chips are after they change. */
public interface SpansDelegate {
    /** {@code height}: the pixels the chips take, 0 with none. */
    void onHeightChanged(int height);
}

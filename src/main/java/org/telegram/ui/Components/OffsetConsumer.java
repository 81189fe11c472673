package org.telegram.ui.Components;

/** Gets the vertical offset of a sliding panel as it moves. */
public interface OffsetConsumer {
    void accept(float offset);
}

package org.telegram.ui.Components;

/** Gets the vertical translation of a sliding panel as it moves. */
public interface TranslationConsumer {
    void accept(float translationY);
}

package org.telegram.ui.Components;

/** Hears that a widget's sizes or state changed; {@code reason} says what happened. */
public interface HeightsCallback {
    void onEvent(String reason);
}

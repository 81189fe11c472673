package org.telegram.ui.Components;

/** A video player of the media editor: {@code q0} seeks, {@code U} is the duration in ms (C.TIME_UNSET when unknown). */
public interface c51 {
    void q0(long positionMs, boolean fast);

    long U();
}

package org.telegram.ui.Components;

import java.io.Serializable;

import org.telegram.messenger.y10;

/** A tap on a list's row ({@link y10}) with {@code run} as its call: the item, its view, its position and the point tapped. */
public interface Callback5 extends y10 {
    void run(Object item, Object view, Number position, Serializable x, Serializable y);

    @Override
    default void l(Object item, Object view, Number position, Serializable x, Serializable y) {
        run(item, view, position, x, y);
    }
}

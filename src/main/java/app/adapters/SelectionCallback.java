package app.adapters;

import java.io.Serializable;

import org.telegram.messenger.y10;

/**
 * A tap on a list's row ({@link y10}) with {@code onSelectionChanged} as its call: the item, its
 * view, its position and the point tapped.
 */
public interface SelectionCallback extends y10 {
    void onSelectionChanged(Object item, Object itemView, Number position, Serializable offsetX, Serializable offsetY);

    @Override
    default void l(Object item, Object view, Number position, Serializable x, Serializable y) {
        onSelectionChanged(item, view, position, x, y);
    }
}

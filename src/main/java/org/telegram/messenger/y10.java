package org.telegram.messenger;

import java.io.Serializable;

/** A tap on a list's row: the row's item and view, its position and the point tapped within it. */
public interface y10 {
    void l(Object item, Object view, Number position, Serializable x, Serializable y);
}

package app.callbacks;

import org.telegram.messenger.x10;
import org.telegram.messenger.y10;

/** A tap or a long press on a cell of a content grid. */
public interface GridItemCallback extends y10, x10 {
}

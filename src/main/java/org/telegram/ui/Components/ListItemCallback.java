package org.telegram.ui.Components;

import org.telegram.messenger.x10;
import org.telegram.messenger.y10;

/** A tap or a long press on a row of a screen's list. */
public interface ListItemCallback extends y10, x10 {
}

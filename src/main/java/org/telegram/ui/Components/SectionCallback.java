package org.telegram.ui.Components;

import org.telegram.messenger.x10;
import org.telegram.messenger.y10;

/** A tap or a long press on a row of a panel's sections. */
public interface SectionCallback extends y10, x10 {
}

package org.telegram.ui.ActionBar;

import java.util.HashSet;

/** Something drawn with theme colours: it names the keys it reads and repaints itself with their current colours. */
public interface ColorKeysProvider {
    /** Adds the theme keys this reads to {@code out}. */
    void addColorKeys(HashSet out);

    /** Applies the current colours of its keys again. */
    void updateColors();
}

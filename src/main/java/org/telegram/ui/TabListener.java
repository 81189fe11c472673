package org.telegram.ui;

import org.telegram.ui.ActionBar.TabLayout;

/** Told that a tab of a {@link TabLayout} was chosen. */
public interface TabListener {
    void onTabChanged(TabLayout layout, int index);
}

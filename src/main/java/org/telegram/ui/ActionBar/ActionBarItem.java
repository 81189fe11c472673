package org.telegram.ui.ActionBar;

/** An item that a screen puts on its action bar. */
public class ActionBarItem {
}

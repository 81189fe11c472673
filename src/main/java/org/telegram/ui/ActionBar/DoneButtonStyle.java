package org.telegram.ui.ActionBar;

/** How an action bar's done button looks: plain text, or text on a glass plate. */
public enum DoneButtonStyle {
    PLAIN,
    GLASS
}

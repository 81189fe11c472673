package org.telegram.ui.Components;

/** Holds the value that a picker dialog shows and changes: a day as unix time. */
public class DialogHolder {
    public int currentValue;
}

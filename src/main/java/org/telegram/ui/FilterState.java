package org.telegram.ui;

/** The search filter state of a screen; a restricted state leaves out the tab of kind 2. */
public class FilterState {
    public boolean restricted;

    public boolean isRestricted() {
        return restricted;
    }
}

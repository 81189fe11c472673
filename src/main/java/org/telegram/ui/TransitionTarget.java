package org.telegram.ui;

/** What a settings page's transition moves towards: how far it has gone (0 to 1). */
public class TransitionTarget {
    public float progress;
}

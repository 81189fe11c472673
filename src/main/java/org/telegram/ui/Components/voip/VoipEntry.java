package org.telegram.ui.Components.voip;

/** An entry of a call's list: its priority (higher first) and its order (ascending). */
public class VoipEntry {
    public int priority;
    public int order;
}

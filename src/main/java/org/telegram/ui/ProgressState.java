package org.telegram.ui;

/** How far a progress animation has gone (0 to 1). */
public class ProgressState {
    public float progress;
}

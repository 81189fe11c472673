package org.telegram.ui.Components;

/** A list entry with a score; the higher scores are listed first. */
public class ScoreEntry {
    public int score;
}

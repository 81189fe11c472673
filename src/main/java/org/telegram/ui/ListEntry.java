package org.telegram.ui;

/** A list entry with a timestamp; the newest entries are listed first. */
public class ListEntry {
    public long timestamp;
}

package org.telegram.ui;

/** A list item with a date; the newest items are listed first. */
public class DatedItem {
    public long date;
}

package org.telegram.ui;

/** A row with a time; rows are listed newest first. */
public class TimedRow {
    public long time;
}

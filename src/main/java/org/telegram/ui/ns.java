package org.telegram.ui;

/**
 * An entry whose value is {@link #a}; a mapping over such entries (ProfilingFunction's kinds 15
 * and up) reads that value.
 */
public class ns {
    /** The entry's value. */
    public Object a;
}

package org.telegram.messenger;

/**
 * An entry whose value is {@link #b}; a mapping over such entries (ProfilingFunction's kind 8)
 * reads that value.
 */
public class v00 {
    /** The entry's value. */
    public Object b;
}

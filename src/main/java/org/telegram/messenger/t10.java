package org.telegram.messenger;

/** Asked to confirm an action with two values; returns its answer. */
public interface t10 {
    Object confirmAction(Number first, Object second);
}

package org.telegram.ui.Components;

import java.util.HashSet;

/** Keeps which owners have their view attached to a window now. */
public class AttachTracker {
    private final HashSet<Object> attached = new HashSet<>();

    /** Records {@code owner} as attached. */
    public void attach(Object owner) {
        attached.add(owner);
    }

    /** Records {@code owner} as detached. */
    public void detach(Object owner) {
        attached.remove(owner);
    }
}

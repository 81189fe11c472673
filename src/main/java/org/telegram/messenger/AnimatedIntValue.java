package org.telegram.messenger;

/** An int that an animation moves; views that draw it read {@link #value}. */
public class AnimatedIntValue {
    public int value;
}

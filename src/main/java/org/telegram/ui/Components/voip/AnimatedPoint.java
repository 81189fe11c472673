package org.telegram.ui.Components.voip;

/** A point moving from its start to its target; {@link #x} and {@link #y} are where it is now. */
public class AnimatedPoint {
    public int startX;
    public int startY;
    public int targetX;
    public int targetY;
    public int x;
    public int y;
}

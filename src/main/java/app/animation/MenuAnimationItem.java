package app.animation;

/** An item of an animated menu: how far its animation has gone (0 to 1). */
public class MenuAnimationItem {
    public float progress;
}

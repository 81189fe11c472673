package animation;

/** Told when an animation starts and when it ends. */
public abstract class AnimationCallback {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }
}

package anim;

/** A value that a {@link MediaCallbacks} moves; told to its {@link AnimationListener} with each step. */
public interface AnimationSource {
}

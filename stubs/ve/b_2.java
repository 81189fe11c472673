package ve;

/**
 * Stand-in for the target of an animation library's factor animator (no registry serves the
 * library): told of each step of a {@link c_2} and of its end; a target overrides what it follows.
 * The animator calls {@code R} and {@code G}; targets name them {@code onPageScroll} (the factor
 * of {@code callee}, kind {@code id}, is now {@code factor}, {@code fraction} of the way) and
 * {@code onTransitionEnd} (the factor of kind {@code id} came to rest at {@code finalFactor}).
 */
public interface b_2 {
    default void onPageScroll(int id, float factor, float fraction, c_2 callee) {
    }

    default void onTransitionEnd(float finalFactor, int id) {
    }

    default void R(int id, float factor, float fraction, c_2 callee) {
        onPageScroll(id, factor, fraction, callee);
    }

    default void G(float finalFactor, int id) {
        onTransitionEnd(finalFactor, id);
    }
}

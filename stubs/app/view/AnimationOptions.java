package app.view;

import androidx.core.view.ViewPropertyAnimatorListener;

/** Twin of androidx.core's {@link ViewPropertyAnimatorListener}: the listener of a set of animations. */
public interface AnimationOptions extends ViewPropertyAnimatorListener {
}

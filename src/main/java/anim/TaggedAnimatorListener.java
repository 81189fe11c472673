package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;

import org.telegram.ui.Components.SpansContainer;

/**
 * The end of an animation, told apart by its tag: 27 a chip of a {@link SpansContainer} has
 * shrunk away ({@code extra} the chip), 28 all its chips have ({@code extra} the list of them).
 */
public final class TaggedAnimatorListener extends AnimatorListenerAdapter {
    public final int tag;
    public final Object target;
    public final Object extra;

    public TaggedAnimatorListener(int tag, Object target, Object extra) {
        this.tag = tag;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (tag) {
            case 27: {
                SpansContainer container = (SpansContainer) target;
                View chip = (View) extra;
                container.removeView(chip);
                container.removingSpans.clear();
                container.currentAnimation = null;
                container.animationStarted = false;
                break;
            }
            case 28: {
                SpansContainer container = (SpansContainer) target;
                ArrayList chips = (ArrayList) extra;
                for (int i = 0; i < chips.size(); i++) {
                    container.removeView((View) chips.get(i));
                }
                container.removingSpans.clear();
                container.currentAnimation = null;
                container.animationStarted = false;
                break;
            }
        }
    }
}

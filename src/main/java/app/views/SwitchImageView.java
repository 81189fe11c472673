package app.views;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Switches between two images with an animation. */
public class SwitchImageView extends FrameLayout {
    /** The image shown. */
    public ImageView frontImage;
    /** The image the next switch shows. */
    public ImageView backImage;
    /** The running switch animation, or null. */
    public Animator switchAnimator;

    public SwitchImageView(Context context) {
        super(context);
    }
}

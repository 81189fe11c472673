package v4;

import android.animation.TimeInterpolator;

/**
 * Stands for androidx.recyclerview's DefaultItemAnimator ({@link ItemAnimator}) under the name the
 * gift sheets use: {@code m} is delayAnimations, {@code C} supportsChangeAnimations (both taken
 * when the animator is asked about a changed row), {@code o} setInterpolator, {@code n}
 * setDurations.
 */
public class j_2 extends ItemAnimator {
    public boolean m = true;
    public boolean C = true;

    public void o(TimeInterpolator interpolator) {
        setInterpolator(interpolator);
    }

    public void n(long duration) {
        setDurations(duration);
    }

    @Override
    public boolean canReuseSameItem(ViewHolderBase holder) {
        delayAnimations = m;
        supportsChangeAnimations = C;
        return super.canReuseSameItem(holder);
    }
}

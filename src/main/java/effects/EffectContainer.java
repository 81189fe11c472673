package effects;

import android.content.Context;
import android.widget.FrameLayout;

/** A container of tabs over which particles may play; {@code particlesEnabled} turns them on. */
public class EffectContainer extends FrameLayout {
    public boolean particlesEnabled;

    public EffectContainer(Context context) {
        super(context);
    }
}

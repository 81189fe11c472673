package r1;

import androidx.dynamicanimation.animation.FloatValueHolder;

/** Twin of androidx.dynamicanimation's FloatValueHolder under the name the wallet's card code uses. */
public final class f_2 {
    public final FloatValueHolder holder;

    public f_2(float value) {
        holder = new FloatValueHolder(value);
    }
}

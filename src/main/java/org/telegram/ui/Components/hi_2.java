package org.telegram.ui.Components;

import java.util.ArrayList;

/** Takes the media picked in the attach sheet (its delegate, under its obfuscated name). */
public interface hi_2 {
    /**
     * {@code messages} (MessageObjects) were picked, with {@code caption}, whether to notify, the
     * schedule date and repeat period, the effect, whether the media goes above the text, and the
     * stars paid.
     */
    void f(ArrayList messages, CharSequence caption, boolean notify, int scheduleDate, int scheduleRepeatPeriod, long effectId, boolean invertMedia, long payStars);
}

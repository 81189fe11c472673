package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A titled slider of whole numbers: between a minimum and a maximum, or over fixed steps each
 * split into {@link Options#subdivisions} parts.
 */
public class StepSliderCell extends FrameLayout {
    /** Tells a value of the slider as text: {@code which} 0 the current value, -1 the minimum, 1 the maximum. */
    public interface Formatter {
        Object format(int which, int value);
    }

    /** Told of each new value. */
    public interface ValueListener {
        void onValue(int value);
    }

    /** The slider's range: {@link #steps} when set, else {@link #min} to {@link #max}. */
    public static class Options {
        public int[] steps;
        public int subdivisions = 1;
        public int min;
        public int max;
        public Formatter formatter;

        public int getMin() {
            return steps != null && steps.length > 0 ? steps[0] : min;
        }

        public int getMax() {
            return steps != null && steps.length > 0 ? steps[steps.length - 1] : max;
        }
    }

    public CharSequence title;
    public Options options;
    public int value;
    /** The lowest value the user may pick. */
    public int minValue;
    public ValueListener listener;
    public final View seekBar;

    public StepSliderCell(Context context) {
        super(context);
        seekBar = new View(context);
        addView(seekBar);
    }

    /** The step (index into the options' steps) {@code value} falls in; the value itself without steps. */
    public int stepOf(int value) {
        if (options == null || options.steps == null) {
            return value;
        }
        int step = 0;
        for (int i = 0; i < options.steps.length; i++) {
            if (value >= options.steps[i]) {
                step = i;
            }
        }
        return step;
    }

    /** Shows {@code value}. */
    public void setValue(int value, boolean animated) {
        this.value = value;
        invalidate();
    }
}

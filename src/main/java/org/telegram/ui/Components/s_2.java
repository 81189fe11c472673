package org.telegram.ui.Components;

import android.widget.NumberPicker;

/** How a number picker writes its values, chosen by {@code kind}: 7 shows the label of each value from {@code labels}. */
public final class s_2 implements NumberPicker.Formatter {
    public final String[] labels;
    public final int kind;

    public s_2(String[] labels, int kind) {
        this.labels = labels;
        this.kind = kind;
    }

    @Override
    public String format(int value) {
        if (kind == 7 && value >= 0 && value < labels.length) {
            return labels[value];
        }
        return String.valueOf(value);
    }
}

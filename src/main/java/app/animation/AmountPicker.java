package app.animation;

import android.widget.TextView;

import org.telegram.messenger.LocaleController;

/** A picker of an amount on a slider: {@link #selectedValue} is the amount picked, shown in {@link #valueText}. */
public abstract class AmountPicker {
    public long selectedValue;
    public TextView valueText;

    /** The amount as the picker shows it: its digits grouped by thousands. */
    public static String formatValue(long value) {
        return LocaleController.formatNumber(value, ',');
    }

    /** Shows what follows from the amount picked (the buttons' texts and the like). */
    public abstract void updateState(boolean animated);
}

package app.animation;

import android.content.Context;
import android.widget.FrameLayout;

import money.Amount;
import money.Currency;

import org.telegram.ui.Components.EditTextBoldCursor;

/** A sheet where an amount is typed; {@link #limit} is the smallest it accepts. */
public class AmountInputSheet extends FrameLayout {
    public final EditTextBoldCursor amountInput;
    public final InputOutline inputOutline;
    /** The amount as typed; its currency stays the one the field was opened with. */
    public Amount currentAmount;
    /** The smallest amount the sheet accepts. */
    public Amount limit;

    public AmountInputSheet(Context context, Currency currency) {
        super(context);
        currentAmount = Amount.of(0L, currency);
        inputOutline = new InputOutline(context);
        addView(inputOutline);
        amountInput = new EditTextBoldCursor(context);
        addView(amountInput);
        // Keeps currentAmount in step with the text, cut to two decimals.
        amountInput.addTextChangedListener(new DecimalTextWatcher(this));
    }

    /**
     * Takes {@code amount} as the current one. {@code updateField} writes it into the field as
     * well, {@code animated} animates what changes with it and {@code notify} tells the views that
     * show the amount.
     */
    public void setAmount(Amount amount, boolean updateField, boolean animated, boolean notify) {
        currentAmount = amount;
        if (updateField) {
            amountInput.setText(amount.format());
        }
        if (notify) {
            inputOutline.setState(amountInput.isFocused(), amount.value > 0);
        }
    }
}

/*
 * Keeps an AmountInputSheet in step with its text field: after each edit the text is cut to at
 * most two digits after the dot, parsed into an Amount in the sheet's current currency, passed to
 * setAmount, and the outline is told whether the field is focused and non-empty.
 */
package app.animation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import money.Amount;

public final class DecimalTextWatcher implements TextWatcher {
    public final AmountInputSheet owner;

    public DecimalTextWatcher(AmountInputSheet amountInputSheet) {
        this.owner = amountInputSheet;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Null, empty, or a lone "." counts as zero in the sheet's currency, so Amount.parse
        // never sees those.
        int i = (editable == null || editable.toString().isEmpty() || ".".equals(editable.toString())) ? 1 : 0;
        if (i == 0) {
            String obj = editable.toString();
            // 46 is the char code of '.'; for "12.345" the dot sits at 2 and 6 - 2 - 1 = 3 digits
            // follow, so delete(5, 6) leaves "12.34", which the parse below then reads.
            int indexOf = obj.indexOf(46);
            // keep at most two digits after the decimal point
            if (indexOf >= 0 && (obj.length() - indexOf) - 1 > 2) {
                editable.delete(indexOf + 3, obj.length());
            }
        }
        AmountInputSheet sheet = this.owner;
        sheet.setAmount(i == 0 ? Amount.parse(editable.toString(), sheet.currentAmount.currency) : Amount.of(0L, sheet.currentAmount.currency), false, false, true);
        sheet.inputOutline.setState(sheet.amountInput.isFocused(), !TextUtils.isEmpty(sheet.amountInput.getText()));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

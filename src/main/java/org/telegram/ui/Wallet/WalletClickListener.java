/*
 * Routes clicks on wallet screen views to a WalletFragment2 according to a fixed action number.
 * Actions 0 and 1, and any value not handled by a case, call fragment methods directly, while
 * action 2 switches the amount field between plain and converted display.
 */
package org.telegram.ui.Wallet;

import android.view.View;

import java.math.BigDecimal;

public final class WalletClickListener implements View.OnClickListener {
    public final WalletFragment2 fragment;
    public final int action;

    @Override
    public void onClick (View v) {
        switch (action) {
            case 0:
                fragment.performPrimaryAction();
                break;
            case 1:
                WalletFragment2.performSecondaryAction(fragment);
                break;
            case 2: {
                final WalletFragment2 fragment = this.fragment;
                BigDecimal rate = fragment.getExchangeRate();
                // Switching back out of converted mode is always allowed, but switching into it
                // requires a positive exchange rate. The rate must not be null, because signum is
                // called on it.
                if (fragment.showConverted || rate.signum() > 0) {
                    long amount = fragment.getAmount();
                    // The flag is flipped before the text is built, so the text below is formatted
                    // for the new mode.
                    fragment.showConverted ^= true;
                    fragment.updateAmountMode();
                    String text;
                    // A zero or negative amount clears the field instead of being formatted.
                    if (amount <= 0) {
                        text = "";
                    } else {
                        if (fragment.showConverted) {
                            text = fragment.formatConvertedAmount(amount, rate);
                        } else {
                            text = WalletFragment2.formatAmount(amount);
                        }
                    }
                    fragment.amountView.setAmountText(text);
                    // Places the cursor at the end of the new text.
                    fragment.amountEditText.setSelection(text.length());
                }
                break;
            }
            default:
                WalletFragment2.performDefaultAction(fragment);
                break;
        }
    }

    public WalletClickListener (WalletFragment2 fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }
}

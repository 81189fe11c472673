/*
 * Gives WalletController another class name and adds one static helper for amount text.
 */
package org.telegram.ui.Wallet;

import android.text.SpannableStringBuilder;

/** Obfuscated name of {@link WalletController}. */
public class k0_2 extends WalletController {
    public k0_2(int account) {
        super(account);
    }

    /**
     * Passes both arguments unchanged to formatAmount, returning the result as a spannable builder
     * so callers can style it.
     */
    public static SpannableStringBuilder n(long nanotons, boolean approximate) {
        return new SpannableStringBuilder(formatAmount(nanotons, approximate));
    }
}

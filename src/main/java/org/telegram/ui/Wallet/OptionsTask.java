package org.telegram.ui.Wallet;

import android.widget.LinearLayout;
import android.text.TextUtils;

import org.telegram.ui.ActionBar.MenuSubItem;
import org.telegram.ui.Components.ItemOptions;

/**
 * Work of the wallet home's options menu, by kind: 11 fills the currency submenu; 12 runs on each
 * wallet update while the menu is open: the currency item's subtitle follows the selection, and
 * the submenu is filled again once the rates arrive.
 */
public final class OptionsTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public OptionsTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                WalletFragment.fillCurrencies((WalletFragment) first, (LinearLayout) second, (WalletController) third, (ItemOptions) fourth);
                break;
            case 12: {
                WalletController controller = (WalletController) first;
                boolean[] ratesLoaded = (boolean[]) second;
                MenuSubItem item = (MenuSubItem) third;
                CharSequence title = controller.currencyRates.getSelectedTitle();
                if (!TextUtils.isEmpty(title)) {
                    item.setSubtext(title);
                }
                if (!ratesLoaded[0] && controller.currencyRates.getRates() != null) {
                    ratesLoaded[0] = true;
                    ((Runnable) fourth).run();
                }
                break;
            }
        }
    }
}

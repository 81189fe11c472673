package widgets;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ViewPagerFixed;
import org.telegram.ui.Wallet.WalletFragment;

/**
 * A screen's pager that tells the screen which page is shown, by kind; 9 is the wallet home's
 * transactions and NFTs: the home's tab follows the page, and the page shown loads more rows
 * when it is near its end.
 */
public class TabsPager extends ViewPagerFixed {
    public final WalletFragment fragment;
    public final int kind;

    public TabsPager(WalletFragment fragment, Context context, ThemeDelegate resourcesProvider, int kind) {
        super(context, resourcesProvider);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        if (kind == 9) {
            fragment.currentTab = position;
            fragment.checkLoadTransactions();
            fragment.checkLoadNfts();
        }
    }
}

package camera;

import org.telegram.messenger.ReturnCallback;
import org.telegram.ui.Wallet.WalletFragment;

/** Which scanned codes a scanner takes, by kind; 12 is the wallet's: wallet links only. */
public final class QrFilter implements ReturnCallback {
    public final int kind;

    public QrFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run(Object text) {
        return kind == 12 && WalletFragment.isWalletLink(WalletFragment.parseLink((String) text));
    }
}

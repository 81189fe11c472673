package widgets;

import java.util.ArrayList;

import org.telegram.messenger.s10;
import org.telegram.ui.Components.UItem;

import ui.chat.WalletSheet;

/** Fills a sheet's list, by kind; 5 is the top-up sheet: its header card, then its button. */
public final class WalletCallback implements s10<Object, Object> {
    public final Object target;
    public final int kind;

    public WalletCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(Object items, Object adapter) {
        if (kind == 5) {
            WalletSheet sheet = (WalletSheet) target;
            ((ArrayList<Object>) items).add(UItem.asCustom(sheet.header));
            ((ArrayList<Object>) items).add(UItem.asCustom(sheet.container));
        }
    }
}

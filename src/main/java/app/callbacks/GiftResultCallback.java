package app.callbacks;

import android.view.ViewGroup;

import app.animation.StarsGiftSheet;

import org.telegram.messenger.z10;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.i31;

/**
 * Told how a stars gift went, picked by kind: the error text, or null once it went through.
 * Kind 1: the gift sheet closes on success and shows the error otherwise.
 */
public final class GiftResultCallback implements z10<String> {
    public final StarsGiftSheet sheet;
    public final i31 item;
    public final long userId;
    public final int kind;

    public GiftResultCallback(StarsGiftSheet sheet, i31 item, long userId, int kind) {
        this.sheet = sheet;
        this.item = item;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void a(String error) {
        switch (kind) {
            case 1:
                if (error == null) {
                    sheet.dismiss();
                } else {
                    new BulletinFactory((ViewGroup) sheet.containerView, sheet.resourcesProvider).showError(error, false);
                }
                break;
        }
    }
}

package app.animation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.tgnet.tl.TL_stars;

/**
 * A view that shows a gift of {@link #dialogId} and opens its sheet on a tap: its content, the
 * gift, and whether it is loading or closing.
 */
public abstract class GiftDetailsHolder extends FrameLayout {
    public final int currentAccount;
    public final long dialogId;
    public View contentView;
    public TL_stars.StarGift gift;
    public boolean loading;
    public boolean closing;

    public GiftDetailsHolder(Context context, int currentAccount, long dialogId) {
        super(context);
        this.currentAccount = currentAccount;
        this.dialogId = dialogId;
    }
}

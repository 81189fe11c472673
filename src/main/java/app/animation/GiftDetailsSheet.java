package app.animation;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

/**
 * The sheet of a gift of {@link #dialogId}: its title over a preview of the traits it could get
 * when made unique. In state 1 the preview shows samples; in state 2 it holds a set the user put
 * together ({@link #previewAttributes}) trait by trait through the tabs.
 */
public class GiftDetailsSheet extends BottomSheet {
    public final int currentAccount;
    public final long dialogId;
    public final TL_stars.StarGift gift;
    public final PreviewView previewView;
    public final AttributeTabs tabsView = new AttributeTabs();
    /** 1 while samples show, 2 while a set put together shows. */
    public int state;
    public AttributeSet previewAttributes;
    private final TextView stateView;

    /** {@code upgradePreview}: the sheet opens on the preview of the upgrade. */
    public GiftDetailsSheet(Context context, d6_2 resourcesProvider, int currentAccount, long dialogId, TL_stars.StarGift gift, boolean upgradePreview) {
        super(1, context, resourcesProvider, false);
        this.currentAccount = currentAccount;
        this.dialogId = dialogId;
        this.gift = gift;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setTypeface(AndroidUtilities.bold());
        titleView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(gift != null ? gift.title : null);
        content.addView(titleView, LayoutHelper.createLinear(-1, -2, Gravity.CENTER, 16, 16, 16, 8));
        previewView = new PreviewView(context);
        previewView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
        content.addView(previewView, LayoutHelper.createLinear(-1, 160, Gravity.CENTER, 16, 0, 16, 8));
        stateView = new TextView(context);
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        stateView.setTextColor(Theme.getColor(Theme.key_dialogTextGray, resourcesProvider));
        stateView.setGravity(Gravity.CENTER);
        content.addView(stateView, LayoutHelper.createLinear(-1, -2, Gravity.CENTER, 16, 0, 16, 16));
        customView = content;
        setState(upgradePreview ? 1 : 2);
    }

    /** Told of what happens in the sheet; null when it was opened without one. */
    public app.callbacks.GiftPreviewDelegate delegate;

    /**
     * The sheet of the picker's {@code gift} for {@code dialogId}; {@code upgradePreview}: it opens
     * on the preview of the upgrade; {@code fullWidth}: it spans the screen's width.
     */
    public GiftDetailsSheet(Context context, int currentAccount, d6_2 resourcesProvider, app.gifts.GiftEntry gift, long dialogId,
                            app.callbacks.GiftPreviewDelegate delegate, boolean upgradePreview, boolean fullWidth) {
        this(context, resourcesProvider, currentAccount, dialogId, gift.gift, upgradePreview);
        this.delegate = delegate;
        setFullWidth(fullWidth);
    }

    /** The bulletins that the sheet's preview shows: over the sheet itself. */
    public org.telegram.ui.Components.bc_2 createPreviewDialog() {
        return new org.telegram.ui.Components.bc_2(screenView, resourcesProvider);
    }

    public void setState(int state) {
        this.state = state;
        refresh();
    }

    /** Shows the state and the set put together again. */
    public void refresh() {
        if (state == 2) {
            previewView.setPreviewAttributes(previewAttributes);
        }
        stateView.setText(state == 1 ? "\u25b6" : "\u23f8");
    }
}

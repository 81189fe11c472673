package sheets;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;
import layout.LayoutHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.SheetFactory;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Wallet.WalletFragment;
import widget.LoadingButton;

/**
 * Sheet of a unique gift held in the wallet as an NFT: the gift's title, a line under
 * it (the slug unless another is given), the NFT's name and description when opened from the NFT
 * list, the amount of the transfer when opened from a transaction, and buttons to transfer or
 * remove it (when those actions are set) and to close. Set the fields, then setGift, then show.
 */
public final class GiftSheet extends BottomSheet {
    public final int account;
    public final long dialogId;
    public final ResourcesProvider resourcesProvider;
    /** Runs when the sheet closes; may be null. */
    public final Runnable onClosed;
    /** The transfer this gift came or went with, when opened from a transaction. */
    public TL_wallet.walletTransaction transaction;
    /** The NFT that holds the gift, when opened from the NFT list. */
    public TL_wallet.nftItem nftItem;
    public Runnable onTransfer;
    public Runnable onRemove;
    public String slug;
    public TL_stars.TL_starGiftUnique gift;

    public GiftSheet(Context context, int account, long dialogId, ResourcesProvider resourcesProvider,
            Runnable onClosed) {
        super(1, context, resourcesProvider, false);
        this.account = account;
        this.dialogId = dialogId;
        this.resourcesProvider = resourcesProvider;
        this.onClosed = onClosed;
        if (onClosed != null) {
            setOnDismissListener(dialog -> onClosed.run());
        }
    }

    /** Builds the sheet for gift; subtitle is the line under the title, null for the slug. */
    public void setGift(String slug, TL_stars.TL_starGiftUnique gift, CharSequence subtitle) {
        this.slug = slug;
        this.gift = gift;
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(16.0F), AndroidUtilities.dp(20.0F), AndroidUtilities.dp(16.0F),
                AndroidUtilities.dp(16.0F));
        addText(layout, gift.title, Theme.key_textBlack, 20.0F, true);
        addText(layout, subtitle != null ? subtitle : slug, Theme.key_textGray, 14.0F, false);
        if (nftItem != null) {
            if (!TextUtils.isEmpty(nftItem.name)) {
                addText(layout, nftItem.name, Theme.key_textBlack, 16.0F, true);
            }
            if (!TextUtils.isEmpty(nftItem.description)) {
                addText(layout, nftItem.description, Theme.key_textGray, 14.0F, false);
            }
        }
        if (transaction != null) {
            addText(layout, WalletFragment.formatGrams(account, transaction.amount, resourcesProvider),
                    Theme.key_textBlack, 16.0F, false);
        }
        if (onTransfer != null) {
            addButton(layout, LocaleController.getString(R.string.WalletNftTransfer, null), onTransfer);
        }
        if (onRemove != null) {
            addButton(layout, LocaleController.getString(R.string.WalletGiftRemove, null), onRemove);
        }
        addButton(layout, LocaleController.getString(R.string.WalletNftClose, null), null);
        customView = layout;
    }

    public void addText(LinearLayout layout, CharSequence text, int colorKey, float size, boolean bold) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Theme.getColor(colorKey, resourcesProvider));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        view.setGravity(Gravity.CENTER);
        if (bold) {
            view.setTypeface(AndroidUtilities.getBoldTypeface());
        }
        layout.addView(view, LayoutHelper.createLinear(0.0F, 6.0F, 0.0F, 0.0F, -1, -2));
    }

    /** A button that closes the sheet and then runs action, if any. */
    public void addButton(LinearLayout layout, CharSequence text, Runnable action) {
        LoadingButton button = SheetFactory.createButton(24, getContext(), resourcesProvider, true);
        button.setText(text);
        button.setOnClickListener(new GiftButtonListener(this, action));
        layout.addView(button, LayoutHelper.createLinear(0.0F, 12.0F, 0.0F, 0.0F, -1, 48));
    }

    /** Closes the sheet, then runs the button's action, if any. */
    public static final class GiftButtonListener implements View.OnClickListener {
        public final GiftSheet sheet;
        public final Runnable action;

        public GiftButtonListener(GiftSheet sheet, Runnable action) {
            this.sheet = sheet;
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            sheet.dismiss();
            if (action != null) {
                action.run();
            }
        }
    }
}

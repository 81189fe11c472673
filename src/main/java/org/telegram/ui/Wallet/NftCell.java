/*
 * Builds one list row for an NFT: a 56 dp rounded image followed by a single-line name, with 16 dp
 * side padding and 8 dp top and bottom padding. set fills the row from an nftItem and keeps that
 * item in the item field, which NftDragHelper reads to reorder rows. The nested Factory registers
 * itself when its class loads, creates empty rows and binds each list item's object into them
 * through set.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListItemFactory;
import org.telegram.ui.Components.RoundImageView;

/** A row of the wallet's NFT list: the NFT's image and name; a long press lifts it for dragging. */
public class NftCell extends LinearLayout {
    public final RoundImageView imageView;
    public final TextView nameView;
    /**
     * The NFT last passed to set, or null before the first bind; NftDragHelper moves rows by this
     * reference.
     */
    public TL_wallet.nftItem item;

    public NftCell(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(16.0F), AndroidUtilities.dp(8.0F), AndroidUtilities.dp(16.0F), AndroidUtilities.dp(8.0F));
        imageView = new RoundImageView(context);
        imageView.setRoundRadius(AndroidUtilities.dp(10.0F));
        addView(imageView, LayoutHelper.createLinear(56, 56));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        nameView.setTextColor(Theme.getColor(Theme.key_textBlack, resourcesProvider));
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameView, LayoutHelper.createLinear(-1, -2, 0, 14, 0, 0, 0));
    }

    public void set(TL_wallet.nftItem nft) {
        item = nft;
        // TextUtils.isEmpty is true for both null and "", so a missing name shows the localized
        // fallback instead.
        nameView.setText(TextUtils.isEmpty(nft.name) ? LocaleController.getString(2131742979, null) : nft.name);
        // mutate gives this row its own drawable state, so changes to one row's placeholder leave
        // other rows using the resource unaffected.
        Drawable placeholder = getContext().getResources().getDrawable(R.drawable.wallet_nft_placeholder).mutate();
        // The thumb flag does not change the result; null means the NFT has no picture, so the
        // placeholder is shown without loading anything.
        ImageLocation location = NftImages.getImageLocation(nft, true);
        if (location != null) {
            imageView.setImage(location, "56_56", placeholder, nft);
        } else {
            imageView.setImageDrawable(placeholder);
        }
    }

    /** Makes and fills NFT rows. */
    public static class Factory extends ListItemFactory {
        static {
            // The factory is registered only when this class's static initializer runs.
            register(new Factory());
        }

        @Override
        public View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider) {
            return new NftCell(context, resourcesProvider);
        }

        /**
         * item.object must be an nftItem, or this cast throws ClassCastException.
         */
        @Override
        public void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
            ((NftCell) view).set((TL_wallet.nftItem) item.object);
        }
    }
}

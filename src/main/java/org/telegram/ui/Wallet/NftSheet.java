package org.telegram.ui.Wallet;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ResourcesProvider;

/** The sheet of one NFT; WalletFragment.openNft builds its content. */
public final class NftSheet extends BottomSheet {

    public NftSheet(int type, Context context, ResourcesProvider resourcesProvider, boolean needFocus) {
        super(type, context, resourcesProvider, needFocus);
    }
}

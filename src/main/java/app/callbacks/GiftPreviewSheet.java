/*
 * Gift details sheet opened from a GiftPickerSheet; it builds its preview dialog from the picker's
 * c and J0 fields instead of its own.
 */
package app.callbacks;

import android.content.Context;

import app.gifts.GiftEntry;

import org.telegram.ui.Components.bc_2;

public final class GiftPreviewSheet extends GiftDetailsSheet {

    public final GiftPickerSheet parentSheet;

    public GiftPreviewSheet(GiftPickerSheet parentSheet, Context context,
                            int currentAccount, GiftEntry gift, long selfId, GiftPreviewDelegate delegate) {
        super(context, currentAccount, null, gift, selfId, delegate, false, false);
        this.parentSheet = parentSheet;
    }

    @Override
    public bc_2 createPreviewDialog() {
        return new bc_2(parentSheet.c, parentSheet.J0);
    }
}

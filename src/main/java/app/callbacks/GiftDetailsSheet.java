/*
 * Exposes the animation package's gift details sheet under this package's name, without adding any
 * behaviour.
 */
package app.callbacks;

import android.content.Context;

import app.gifts.GiftEntry;

import org.telegram.ui.ActionBar.d6_2;

/** {@link app.animation.GiftDetailsSheet} under the name that the gift callbacks use. */
public class GiftDetailsSheet extends app.animation.GiftDetailsSheet {

    public GiftDetailsSheet(Context context, int currentAccount, d6_2 resourcesProvider, GiftEntry gift, long dialogId,
                            GiftPreviewDelegate delegate, boolean upgradePreview, boolean fullWidth) {
        // Every argument reaches the parent constructor unchanged and in the same order.
        super(context, currentAccount, resourcesProvider, gift, dialogId, delegate, upgradePreview, fullWidth);
    }
}

/*
 * On a picked document, wraps it with the container in a DispatchRunnable of kind 23 and passes
 * that to AndroidUtilities.h3.
 */
package app.qrscan;

import dispatch.DispatchRunnable;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.b5_2;

public final class StickerPickerListener implements b5_2 {
    public final StickerPanelView container;
    public StickerPickerListener(final StickerPanelView container) {
        this.container = container;
    }

    @Override
    public final void a(final TLRPC.Document document) {
        AndroidUtilities.h3(new DispatchRunnable(23, this.container, document));
    }
}

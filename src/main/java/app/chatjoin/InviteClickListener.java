/*
 * Handles taps on an ImporterPreviewLayout's buttons according to mode. Mode 0 passes the
 * previewed request to the controller's processRequest with true, and modes above 1 pass it with
 * false; both then close the preview. Mode 1 delegates to ImporterPreviewLayout.handleClick.
 */
package app.chatjoin;

import android.view.View;

import org.telegram.tgnet.TLRPC;

public final class InviteClickListener implements View.OnClickListener {
    public final int mode;
    public final ImporterPreviewLayout holder;

    public InviteClickListener(ImporterPreviewLayout holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ImporterPreviewLayout holder = this.holder;
                JoinRequestsController controller = holder.controller;
                TLRPC.TL_chatInviteImporter importer = holder.importer;
                if (importer != null) {
                    controller.processRequest(importer, true);
                }
                // Dismissal and clearing previewImporter happen even when the holder has no
                // importer.
                controller.preview.dismiss(false);
                controller.previewImporter = null;
                return;
            }
            case 1:
                ImporterPreviewLayout.handleClick(this.holder);
                return;
            default: {
                ImporterPreviewLayout holder = this.holder;
                JoinRequestsController controller = holder.controller;
                TLRPC.TL_chatInviteImporter importer = holder.importer;
                if (importer != null) {
                    controller.processRequest(importer, false);
                }
                controller.preview.dismiss(false);
                controller.previewImporter = null;
                return;
            }
        }
    }
}

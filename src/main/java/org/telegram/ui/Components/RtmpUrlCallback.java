package org.telegram.ui.Components;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;

import widget.LoadingButton;

/**
 * The answer to asking for a live stream's RTMP address and key, on the UI thread: the button's
 * loading ends, and the settings view shows the address and key that came, or the refusal shows.
 */
public final class RtmpUrlCallback implements RequestDelegate {
    public final StreamSettingsView view;
    public final LoadingButton button;

    public RtmpUrlCallback(StreamSettingsView view, LoadingButton button, int type) {
        this.view = view;
        this.button = button;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        AndroidUtilities.runOnUIThread(() -> {
            button.setLoading(false);
            if (response instanceof TL_phone.groupCallStreamRtmpUrl) {
                TL_phone.groupCallStreamRtmpUrl rtmp = (TL_phone.groupCallStreamRtmpUrl) response;
                view.setStreamUrl(rtmp.url, rtmp.key);
            } else if (error != null) {
                BulletinFactory.global().showForError(error, false);
            }
        });
    }
}

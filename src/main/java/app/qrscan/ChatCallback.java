/*
 * Runs the fragment's follow-up for one of two results. Type 0 treats the object as a String and
 * shows it as a toast while an activity is attached. Any other type expects a Uri and, if the
 * share view exists and the fragment is not finished, shows a download-complete notice.
 */
package app.qrscan;

import android.net.Uri;

import app.pelnerio.android.R;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.z10;
import helpers.ToastHelper;

public final class ChatCallback implements z10 {
    public final int type;
    public final ShareLinkFragment host;
    public ChatCallback(ShareLinkFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void a(Object o) {
        switch (type) {
            case 0:
                String str = (String) o;
                if (host.getParentActivity() != null) {
                    ToastHelper.show(host.getParentActivity(), str);
                }
                break;
            default:
                // The cast requires a Uri; any other object throws here.
                Uri uri = (Uri) o;
                ChatLayout sv = host.shareView;
                if (sv != null) {
                    if (!host.isFinished) {
                        sv.showNotice(R.drawable.msg_download, LocaleController.M0(R.string.SuccessfullyDownloaded, null), null);
                    }
                }
                break;
        }
    }
}

package androidx.car.app.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.qrscan.QrScanOverlay;

import tasks.QuickRepliesController;
import tasks.QuickReply;

import java.io.InputStream;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.ReturnCallback;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

/**
 * A runnable of the app with four operands, by kind; 2 is the scan overlay's gallery button: the
 * system picker for an image, whose QR code is read as the camera's would be. 27 runs on the
 * storage queue (operands: the quick replies' controller, the storage, the reply, the request):
 * it fills the request with the reply's messages, each with a new random id, and sends it.
 * 8 runs a gift sheet's pending step once its request is answered; 14 hands a story's statistics
 * to their callback. 5 closes a bot's permissions dialog and tells the bot's request how it went.
 */
public final class a_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public a_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            pickImage((BaseFragment) a, (QrScanOverlay) b, (ReturnCallback) c, (ResultCallback2) d);
        } else if (kind == 27) {
            sendQuickReply((QuickRepliesController) a, (QuickReply) c, (TLRPC.TL_messages_sendQuickReplyMessages) d);
        } else if (kind == 8) {
            // The gift sheet's request is answered without an error: its pending step runs.
            if (d == null) {
                ((Runnable) c).run();
            }
        } else if (kind == 5) {
            // A bot's request was answered in its permissions dialog: the dialog closes and the
            // request is told how the server took it.
            if (d != null) {
                ((org.telegram.ui.ActionBar.AlertDialog) d).dismiss();
            }
            ((app.bots.BotRequest) c).onDone((TLRPC.TL_error) b);
        } else if (kind == 14) {
            // A story's statistics: the callback gets the response, or null when the request failed.
            ((ResultCallback2) c).onResult(d == null ? b : null);
        }
    }

    private static void pickImage(BaseFragment fragment, QrScanOverlay overlay, ReturnCallback accept, ResultCallback2 result) {
        if (!(fragment.getParentActivity() instanceof LaunchActivity) || !QrScanOverlay.checkMediaPermission(fragment.getParentActivity())) {
            return;
        }
        LaunchActivity activity = (LaunchActivity) fragment.getParentActivity();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, data -> {
            Uri uri = data != null ? ((Intent) data).getData() : null;
            if (uri == null) {
                return;
            }
            Utilities.globalQueue.postRunnable(() -> {
                String text = null;
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    text = bitmap != null ? QrScanOverlay.scanQrCode(bitmap, accept) : null;
                } catch (Exception e) {
                    FileLog.error(e);
                }
                final String found = text;
                AndroidUtilities.runOnUIThread(() -> {
                    if (found != null && !overlay.dismissed && !overlay.closing) {
                        result.onResult(found);
                        overlay.startClose();
                    }
                });
            });
        });
    }

    private static void sendQuickReply(QuickRepliesController controller, QuickReply reply, TLRPC.TL_messages_sendQuickReplyMessages request) {
        for (int id : reply.messageIds) {
            request.id.add(id);
            request.random_id.add(Utilities.random.nextLong());
        }
        ConnectionsManager.getInstance(controller.currentAccount).sendRequest(request, null);
    }
}

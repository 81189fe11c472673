package app.chat;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * Takes the reply to a {@link MediaUploadTask}'s messages.uploadMedia on the UI thread: the photo
 * or document that the server made of the file goes to the task's listener (an audio upload's
 * document as audio); an error or a reply without media fails the task. A cancelled task hears
 * nothing.
 */
public final class UploadMediaCallback implements RequestDelegate {
    public final MediaUploadTask task;

    public UploadMediaCallback(MediaUploadTask task) {
        this.task = task;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        AndroidUtilities.runOnUIThread(() -> {
            task.requestId = 0;
            if (task.cancelled || task.failed) {
                return;
            }
            task.unsubscribe();
            if (response instanceof TLRPC.MessageMedia && ((TLRPC.MessageMedia) response).photo != null) {
                task.listener.onPhotoLoaded(((TLRPC.MessageMedia) response).photo);
            } else if (response instanceof TLRPC.MessageMedia && ((TLRPC.MessageMedia) response).document != null) {
                TLRPC.Document document = ((TLRPC.MessageMedia) response).document;
                if (task.isDocument) {
                    task.listener.onAudioLoaded(document);
                } else {
                    task.listener.onDocumentLoaded(document);
                }
            } else {
                task.failed = true;
                task.listener.onFailed();
            }
        });
    }
}

package app.credentials.callbacks;

import android.animation.AnimatorSet;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

import app.qrscan.ChatCallback;
import app.qrscan.ShareLinkFragment;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;

/**
 * Work of the share card's screen, by kind: 28 starts its opening animation once the screen holds
 * back notifications; 29 (on a background queue) saves the QR image to the gallery and then tells
 * the card.
 */
public final class ShareCallback implements Runnable {
    public final int kind;
    public final ShareLinkFragment fragment;
    public final Object argument;

    public ShareCallback(int kind, ShareLinkFragment fragment, Object argument) {
        this.kind = kind;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ShareLinkFragment.resubscribeAndStart(fragment, (AnimatorSet) argument);
        } else if (kind == 29) {
            Uri saved = saveToGallery((Bitmap) argument);
            if (saved != null) {
                AndroidUtilities.runOnUIThread(() -> new ChatCallback(fragment, 1).a(saved));
            }
        }
    }

    /** Writes the image as a JPEG into the gallery's Pictures; its uri, or null when it failed. */
    private Uri saveToGallery(Bitmap bitmap) {
        if (fragment.getParentActivity() == null) {
            return null;
        }
        ContentResolver resolver = fragment.getParentActivity().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "qr_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                    return null;
                }
            }
            return uri;
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
    }
}

package org.dorveno.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.dorveno.backend.mock.MockDirectory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;

/** The QR door: a QR of a login token that refreshes, and signs in once another device accepts it. */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest {

    /** The text of the QR on screen, or null while none is shown. */
    static String shownQr(AppDriver app) {
        // Only the first ImageView that holds a bitmap is decoded. If that bitmap has no readable
        // QR, the method returns null and does not try later views.
        for (View view : app.views()) {
            if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
                // getPixels fills one ARGB int per pixel in row-major order with a stride equal to
                // the width, which is the layout RGBLuminanceSource reads.
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                try {
                    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
                } catch (Exception e) {
                    // A failed decode counts as no QR, so a waitFor on a non-null result keeps
                    // polling.
                    return null;
                }
            }
        }
        return null;
    }

    @Test
    public void qrShowsARefreshedLoginTokenThatSignsInOnceAccepted() {
        AppDriver app = AppDriver.start();
        app.tickConsent();
        app.tap("a QR code");
        app.waitFor("a QR", () -> shownQr(app) != null);
        String first = shownQr(app);
        assertTrue(first.startsWith("tg://login?token="));
        // A different text proves that the token refreshes on its own.
        app.waitFor("a new QR", () -> shownQr(app) != null && !first.equals(shownQr(app)));

        String shown = shownQr(app);
        // The token is the URL-safe Base64 text after the first '='. With the prefix checked
        // above, that is everything after token=.
        byte[] token = Base64.decode(shown.substring(shown.indexOf('=') + 1), Base64.URL_SAFE);
        assertNotEquals(first, shown);
        // Accepting as SELF_ID plays the other, signed-in device, and the app must then pick this
        // up and sign in as that id.
        assertTrue(MockDirectory.get().acceptLoginToken(token, MockDirectory.SELF_ID));
        app.waitFor("the sign-in", () -> UserConfig.getInstance(0).isClientActivated());
        assertEquals(MockDirectory.SELF_ID, UserConfig.getInstance(0).getClientUserId());
    }
}

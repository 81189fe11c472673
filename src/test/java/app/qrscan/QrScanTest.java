/*
 * Drives the QR scanner through the app as a user would, from the signed-in screen's row. Each
 * test signs in with chosen runtime permissions and opens the scanner. It then feeds the camera a
 * drawn frame or hands the gallery picker an image file, and checks what text appears. The static
 * decoder is also called directly, with an accepting callback, a refusing callback and a blank
 * image. The frame source set on CameraView is static, so each test sets or clears it before the
 * scanner reads.
 */
package app.qrscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.dorveno.auth.GuestSignUpTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.telegram.messenger.QrEncoder;
import org.telegram.messenger.camera.CameraView;
import org.telegram.ui.AppDriver;
import org.telegram.ui.SignedInActivity;

/** The QR scanner from the signed-in screen's "Scan QR code" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanTest {

    /**
     * Signs in once per JVM and grants only the listed permissions; with none given, the camera
     * stays refused.
     */
    private static AppDriver signedIn(String... permissions) {
        AppDriver app = AppDriver.start();
        // Permissions are granted before any screen asks, so a granted camera opens without a
        // prompt.
        shadowOf(app.activity.getApplication()).grantPermissions(permissions);
        // The account stays signed in for the tests after the first in this JVM.
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        return app;
    }

    private static QrScanOverlay openScanner(AppDriver app) {
        app.tap("Scan QR code");
        app.waitFor("the scanner", () -> app.viewOf(QrScanOverlay.class) != null);
        QrScanOverlay overlay = app.viewOf(QrScanOverlay.class);
        // The camera session and a progress of 1 are both awaited, because the buttons' rects are
        // only tapped after the opening has finished.
        app.waitFor("the camera", () -> overlay.camera != null && overlay.camera.getCameraSession() != null && overlay.progress >= 1f);
        return overlay;
    }

    /**
     * Centres a 400 by 400 code on a white frame. For 600 by 900 the code's corner lands at (100,
     * 250); frames smaller than 400 would cut it off.
     */
    private static Bitmap qr(String text, int width, int height) throws Exception {
        Bitmap code = new QrEncoder().encode(text, 400, 400, null, null, 1f, Color.WHITE, Color.BLACK);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(code, (width - 400) / 2f, (height - 400) / 2f, null);
        return frame;
    }

    private static void tap(AppDriver app, QrScanOverlay overlay, RectF button) {
        // Touches the middle of a button rect, which is given in the overlay's own coordinates.
        app.touch(overlay, button.centerX(), button.centerY());
    }

    @Test
    public void cameraFrameWithACodeShowsItsTextTorchTogglesAndBackCloses() throws Exception {
        AppDriver app = signedIn(Manifest.permission.CAMERA);
        QrScanOverlay overlay = openScanner(app);

        // The flash button toggles between the "torch" and "off" modes on each tap.
        tap(app, overlay, overlay.flashButtonRect);
        assertEquals("torch", overlay.camera.getCameraSession().getCurrentFlashMode());
        tap(app, overlay, overlay.flashButtonRect);
        assertEquals("off", overlay.camera.getCameraSession().getCurrentFlashMode());

        CameraView.setFrameSource(qr("pelnerio-scan-7731", 600, 900));
        app.waitForText("pelnerio-scan-7731");
        // A decoded code closes the scanner as well as showing its text; OK dismisses the text.
        app.waitFor("the scanner to close", () -> overlay.getParent() == null);
        app.tap("OK");

        // Clears the frame source so that the second scanner has no code to read and stays open
        // until back.
        CameraView.setFrameSource(null);
        QrScanOverlay second = openScanner(app);
        app.back();
        app.waitFor("the scanner to close on back", () -> second.getParent() == null);
        // Closing on back also drops the overlay's camera.
        assertNull(second.camera);
    }

    @Test
    public void galleryOpensOnceAllowedAndAnImageIsDecodedOnlyWhenItHoldsAnAcceptedCode() throws Exception {
        AppDriver app = signedIn(Manifest.permission.CAMERA);
        QrScanOverlay overlay = openScanner(app);
        tap(app, overlay, overlay.galleryButtonRect);
        // The photos are asked for first (code 4); the grant opens the picker at once.
        ShadowActivity activity = shadowOf(app.activity);
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        assertEquals(4, request.requestCode);
        shadowOf(app.activity.getApplication()).grantPermissions(request.requestedPermissions);
        // Two grant results are passed, one for each permission the request named.
        app.activity.onRequestPermissionsResult(4, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Lets the grant's handler run so that it starts the picker before the intent is read.
        app.idle();
        Intent pick = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(app.activity.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            qr("from-the-gallery", 500, 500).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        app.waitForText("from-the-gallery");

        Bitmap code = qr("refused", 500, 500);
        // The default callback accepts this text, while a callback answering FALSE makes the same
        // image return null.
        assertEquals("refused", QrScanOverlay.scanQrCode(code, new DefaultAcceptCallback(0)));
        assertNull(QrScanOverlay.scanQrCode(code, text -> Boolean.FALSE));
        Bitmap blank = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(QrScanOverlay.scanQrCode(blank, new DefaultAcceptCallback(0)));
    }

    @Test
    public void refusedCameraShowsTheSettingsHintAndReadsNoFrame() {
        AppDriver app = signedIn();
        // A frame is set so that any read would raise framesRead; the count must not change.
        CameraView.setFrameSource(Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888));
        int framesBefore = CameraView.framesRead;
        app.tap("Scan QR code");
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertEquals(34, request.requestCode);
        // Denying the request (code 34 as asserted) must show the hint and never open the overlay.
        app.activity.onRequestPermissionsResult(34, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        app.waitForText("to scan QR codes");
        assertNull(app.viewOf(QrScanOverlay.class));
        assertEquals(framesBefore, CameraView.framesRead);
    }
}

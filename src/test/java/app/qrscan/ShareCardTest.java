/*
 * Checks the signed-in user's share card: the link and its QR code, the backdrop picked from the
 * Theme strip, the emoji panel, sharing, and the scanner opened from the card. The qualifier fixes
 * a 400 by 900 dp screen so that the card's controls fit. Each test signs in, with the account
 * reused across tests in the same JVM, then waits in openCard until both the link and its QR
 * bitmap exist. After that the test checks state in several places: the mock share-card server,
 * the app's stored preferences, and the cache of backdrops. One test also restarts the app to
 * check that the recent emoji persist.
 */
package app.qrscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockDirectory;
import org.dorveno.backend.mock.MockShareCard;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.AppDriver;
import org.telegram.ui.SignedInActivity;

/** The signed-in user's share card, from the signed-in screen's "My QR code" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class ShareCardTest {

    /**
     * The camera is granted so that the card's Scan button opens the scanner without a permission
     * prompt.
     */
    private static AppDriver signedIn() {
        AppDriver app = AppDriver.start();
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The account stays signed in for the tests after the first in this JVM.
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        return app;
    }

    private static ShareLinkFragment openCard(AppDriver app) {
        app.tap("My QR code");
        app.waitFor("the card", () -> app.activity.getLastFragment() instanceof ShareLinkFragment);
        ShareLinkFragment fragment = (ShareLinkFragment) app.activity.getLastFragment();
        // The link and its bitmap are built after the fragment appears, so both are awaited before
        // any test reads them.
        app.waitFor("the link and its QR", () -> fragment.shareView != null && fragment.shareView.getCurrentLink() != null
                && fragment.shareView.getQrBitmap() != null);
        return fragment;
    }

    private static long selfId() {
        return UserConfig.getInstance(0).getCurrentUser().id;
    }

    @Test
    public void cardShowsTheLinkAsQrAndKeepsAPickedBackdrop() {
        AppDriver app = signedIn();
        ShareLinkFragment fragment = openCard(app);
        String link = fragment.shareView.getCurrentLink();
        String username = UserConfig.getInstance(0).getCurrentUser().username;
        // The link ends in the current username, and decoding the card's own QR image gives back
        // the same link.
        assertTrue(link, link.endsWith("/" + username));
        assertEquals(link, QrScanOverlay.scanQrCode(fragment.shareView.getQrBitmap(), new DefaultAcceptCallback(0)));

        app.tap("Theme");
        app.waitFor("the backdrops", () -> swatch(app, "Sunset") != null);
        // Keeps the cache's object to show later that reopening the card reuses it rather than
        // loading it again.
        TLRPC.TL_shareThemeBackdrops loaded = ThemeBackdropCache.instances[0].backdrop;
        swatch(app, "Sunset").performClick();
        app.waitFor("the theme on the server", () -> MockShareCard.get().theme(selfId()) instanceof TLRPC.TL_shareTheme);
        TLRPC.TL_shareTheme theme = (TLRPC.TL_shareTheme) MockShareCard.get().theme(selfId());
        // The "Sunset" swatch is expected to send backdrop 700002 to the server and to save the
        // backdrops under the "qrBackdrops" preference.
        assertEquals(700002, theme.backdrop_id);
        assertTrue(MessagesController.getInstance(0).h7.getString("qrBackdrops", "").length() > 0);

        // Back first closes the strip, then the card; opened again, it uses the backdrops it has.
        app.back();
        app.waitFor("the strip to close", () -> swatch(app, "Sunset") == null);
        app.back();
        ShareLinkFragment again = openCard(app);
        // The reopened card is expected to show the saved backdrop again.
        app.waitFor("the chosen backdrop", () -> again.shareView.getBackdropId() == 700002);
        // The same instance means the backdrops were not fetched again.
        assertSame(loaded, ThemeBackdropCache.instances[0].backdrop);
        app.tap("Theme");
        app.waitFor("the backdrops again", () -> swatch(app, "Sunset") != null);
    }

    private static View swatch(AppDriver app, String name) {
        for (View view : app.views()) {
            // Views without a description turn into the text "null" through valueOf, so they never
            // match a real swatch name.
            if (name.contentEquals(String.valueOf(view.getContentDescription()))) {
                return view;
            }
        }
        return null;
    }

    /** The panel's emoji cell number {@code n}, from 0. */
    private static KeyedChildView emoji(AppDriver app, ShareLinkFragment fragment, int n) {
        // Counts only keyed cells, so headers and other children are skipped.
        OverlayContainer grid = fragment.headerView.getGrid();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            // The post-decrement counts keyed cells down: for n = 1 the first keyed cell tests 1
            // == 0 and leaves n at 0, and the second tests 0 == 0 and is returned. With too few
            // cells the method returns null.
            if (child instanceof KeyedChildView && ((KeyedChildView) child).getKey() != null && n-- == 0) {
                return (KeyedChildView) child;
            }
        }
        return null;
    }

    @Test
    public void aTappedEmojiGoesOnTheCardAndIntoRecentAfterARestart() {
        AppDriver app = signedIn();
        ShareLinkFragment fragment = openCard(app);
        app.tap("Emoji");
        // The second cell is awaited too, because both the first and the second cell are tapped.
        app.waitFor("the emoji panel", () -> fragment.headerView != null && fragment.headerView.getVisibility() == View.VISIBLE
                && fragment.headerView.getAlpha() > 0.9f && emoji(app, fragment, 1) != null);
        // Half a second more, so the panel's opening animation is over before the finger lands.
        for (int i = 0; i < 25; i++) {
            app.idle();
        }
        // Two quick taps, the second 70 ms after the first finger left, within the double-tap time:
        // each puts its emoji on the card.
        KeyedChildView first = emoji(app, fragment, 0);
        KeyedChildView cell = emoji(app, fragment, 1);
        String firstKey = first.getKey();
        String key = cell.getKey();
        OverlayContainer grid = fragment.headerView.getGrid();
        // Touch coordinates are relative to the grid, so each cell's own bounds give its centre.
        app.touch(grid, first.getLeft() + first.getWidth() / 2f, first.getTop() + first.getHeight() / 2f);
        // Four idle passes separate the two taps, so the second comes soon after the first has
        // lifted.
        for (int i = 0; i < 4; i++) {
            app.idle();
        }
        app.touch(grid, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
        app.waitFor("both emoji on the card", () -> fragment.shareView.selectedKeys.contains(firstKey)
                && fragment.shareView.selectedKeys.contains(key));
        // Keys take the form prefix:id; only the part after the first colon is stored.
        String id = key.substring(key.indexOf(':') + 1);
        String firstId = firstKey.substring(firstKey.indexOf(':') + 1);
        // The stored list puts the most recent emoji first: the second tap's id comes before the
        // first's.
        assertEquals(id + "," + firstId, MessagesController.getInstance(0).h7.getString("qrAppliedEmoji", ""));

        app.restart();
        ShareLinkFragment reopened = openCard(app);
        app.tap("Emoji");
        // Section 1 only appears once the recent list has been read back after the restart.
        app.waitFor("the recent section", () -> reopened.headerView != null && reopened.headerView.sections.size() > 1);
        StickerSection recent = reopened.headerView.sections.get(1);
        assertEquals(1, recent.type);
        assertEquals("Recently used", recent.title);
    }

    @Test
    public void shareSendsTheImageAndScanOpensAndClosesTheScanner() {
        AppDriver app = signedIn();
        ShareLinkFragment fragment = openCard(app);
        app.tap("Share");
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which carries a content URI to the card image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType(), send.getType().startsWith("image/"));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertTrue(image.toString(), image.getPath().endsWith("qr_tmp.jpg"));

        app.tap("Scan");
        app.waitFor("the scanner", () -> app.viewOf(QrScanOverlay.class) != null);
        app.back();
        // Back must both remove the overlay and clear the fragment's galleryView.
        app.waitFor("the scanner to close", () -> app.viewOf(QrScanOverlay.class) == null && fragment.galleryView == null);
        assertTrue(MockDirectory.get() != null);
    }
}

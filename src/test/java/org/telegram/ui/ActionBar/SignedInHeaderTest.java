/*
 * Two UI tests on a 400 by 900 dp screen. The first signs up a guest, checks that the name step's
 * view takes a touch, then opens the header search, submits "wallet", and checks that the rows
 * narrow and come back on back. The second adds an account in slot 1 and checks that
 * getActivatedAccounts orders slots by UserConfig.timestamp.
 */
package org.telegram.ui.ActionBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import java.util.Arrays;

import org.dorveno.auth.DorveNoNameActivity;
import org.dorveno.auth.GuestSignUpTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.AppDriver;
import org.telegram.ui.SignedInActivity;

/** The name step's touch filter, the signed-in screen's glass header with its search, and the accounts' order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class SignedInHeaderTest {

    @Test
    public void nameStepTakesTheTouchAndTheHeaderSearchFiltersTheRows() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        app.waitFor("the name step", () -> app.activity.getLastFragment() instanceof DorveNoNameActivity);
        long now = SystemClock.uptimeMillis();
        // dispatchTouchEvent returning true shows the name step's view takes a down at (5, 5).
        assertTrue(app.activity.getLastFragment().fragmentView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        GuestSignUpTest.giveName(app, "Ida");

        SignedInActivity screen = (SignedInActivity) app.activity.getLastFragment();
        assertEquals("Ida", screen.header.getTitle());
        // Opens the search by clicking searchItem, sets the text, then sends the IME search
        // action, which must copy the text into searchQuery.
        app.onUiThread(() -> screen.header.searchItem.performClick());
        assertTrue(screen.header.searchActive);
        app.onUiThread(() -> screen.header.searchField.setText("wallet"));
        app.onUiThread(() -> screen.header.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        assertEquals("wallet", screen.searchQuery);
        assertTrue(app.shows("Wallet"));
        // Rows that don't match are hidden, so "Scan QR code" disappears.
        assertFalse(app.shows("Scan QR code"));

        // Back first closes the search rather than leaving the screen, and every row returns.
        app.back();
        assertFalse(screen.header.searchActive);
        assertTrue(app.shows("Scan QR code"));
    }

    @Test
    public void signedInAccountsAreOrderedByTheirTimestamps() {
        AppDriver app = AppDriver.start();
        // An earlier test in this JVM may already have left the account signed in.
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        TLRPC.User other = new TLRPC.TL_user();
        other.id = 777;
        other.first_name = "Second";
        // Slot 1's user is set only in memory, without saveConfig.
        UserConfig.getInstance(1).setCurrentUser(other);
        // Timestamps 1000 and 2000 give the order 0, 1; raising slot 0 to 3000 moves it behind
        // slot 1, so the order is ascending by timestamp.
        UserConfig.getInstance(0).timestamp = 1_000;
        UserConfig.getInstance(1).timestamp = 2_000;
        assertEquals(Arrays.asList(0, 1), UserConfig.getActivatedAccounts());
        UserConfig.getInstance(0).timestamp = 3_000;
        assertEquals(Arrays.asList(1, 0), UserConfig.getActivatedAccounts());
    }
}

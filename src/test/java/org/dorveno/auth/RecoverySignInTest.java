/*
 * Signs up as a guest, keeps the issued recovery codes, signs out, then recovers the account by
 * username and code. A made-up code must be refused, and an issued code must restore the same user
 * id.
 */
package org.dorveno.auth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LoginActivity;

/** Recovery sign-in with a code issued at guest sign-up. */
@RunWith(RobolectricTestRunner.class)
public class RecoverySignInTest {

    /**
     * Logout runs on the UI thread for account slot 0. The wait makes sure the login screen is
     * back before anything is tapped.
     */
    public static void signOut(AppDriver app) {
        app.onUiThread(() -> MessagesController.getInstance(0).performLogout(0));
        app.waitFor("the login screen", () -> app.activity.getLastFragment() instanceof LoginActivity);
    }

    /**
     * Fills in and submits the recovery form but does not wait, so callers check for the error
     * text or the signed-in state themselves.
     */
    public static void recover(AppDriver app, String handle, String code) {
        app.tickConsent();
        app.tap("Recover an account with a code");
        app.type("Username", handle);
        app.type("Recovery code", code);
        app.tap("Recover");
    }

    @Test
    public void issuedCodeSignsBackInOnceAndAWrongOneIsRefused() {
        AppDriver app = AppDriver.start();
        String[] codes = GuestSignUpTest.signUpAsGuest(app);
        String handle = UserConfig.getInstance(0).getCurrentUser().username;
        long id = UserConfig.getInstance(0).getClientUserId();
        signOut(app);

        recover(app, handle, "0000-0000");
        app.waitForText("That recovery code is not valid.");

        // After the refusal the form stays open, so only the code field is typed again, this time
        // with the third issued code.
        app.type("Recovery code", codes[2]);
        app.tap("Recover");
        app.waitFor("the signed-in screen", () -> UserConfig.getInstance(0).isClientActivated());
        assertEquals(id, UserConfig.getInstance(0).getClientUserId());
    }
}

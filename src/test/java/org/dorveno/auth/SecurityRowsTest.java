/*
 * Exercises two rows of the signed-in screen. Rotating recovery codes must list five new codes,
 * and adding an email must refuse a wrong code and accept the mock's code. A rotated code is then
 * used to recover the account after sign-out, which shows that the new codes work.
 */
package org.dorveno.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.dorveno.backend.DorveNoVars;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.SignedInActivity;

/** The signed-in screen's security rows: new recovery codes, and an email added with its code. */
@RunWith(RobolectricTestRunner.class)
public class SecurityRowsTest {

    @Test
    public void rotatedCodesSignInAndAnAddedEmailIsChecked() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        String handle = UserConfig.getInstance(0).getCurrentUser().username;

        app.tap("Rotate recovery codes");
        app.tap("Make new codes");
        String shown = app.waitForText("The old ones no longer work").getText().toString();
        // The dialog text holds the message, a blank line, then one code per line. Cutting at the
        // first blank line, trimming and splitting on newlines leaves only the codes.
        String[] codes = shown.substring(shown.indexOf("\n\n")).trim().split("\n");
        assertEquals(5, codes.length);
        app.tap("OK");

        app.tap("Add an email");
        app.type("Email", "ida@example.org");
        app.tap("Send code");
        app.type("Code", "00000");
        app.tap("Add");
        // The error comes in a dialog. OK closes it, and the email form stays open for the second
        // try.
        app.waitForText("That code is not valid.");
        app.tap("OK");
        app.type("Code", DorveNoVars.MOCK_LOGIN_CODE);
        app.tap("Add");
        app.waitForText("The email was added to your account.");
        app.tap("OK");

        RecoverySignInTest.signOut(app);
        RecoverySignInTest.recover(app, handle, codes[0]);
        app.waitFor("the signed-in screen", () -> app.activity.getLastFragment() instanceof SignedInActivity);
        // The saved name on screen shows that recovery signed into the named account and not a new
        // one.
        assertTrue(app.shows("Ida"));
    }
}

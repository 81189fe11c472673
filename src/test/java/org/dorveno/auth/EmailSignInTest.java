/*
 * Covers the email sign-in flow against the mock backend. The first test covers refused input: an
 * empty address and a wrong code. It then signs in with the mock code, and the test expects a
 * first name equal to the address's local part. The second test slows the mock server so that its
 * answer arrives after the user has gone back, and expects no sign-in.
 */
package org.dorveno.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dorveno.backend.DorveNoVars;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.SignedInActivity;

/**
 * The latency fields are static, so a test that changes them must put them back for the tests that
 * follow in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest {

    @Test
    public void signsInWithTheMailedCodeAndRefusesBadInput() {
        AppDriver app = AppDriver.start();
        app.tickConsent();
        app.tap("Sign in with email");

        // Without an address the code is not sent, and the email screen stays.
        app.tap("Send code");
        assertEquals("Enter a valid email address.", ShadowToast.getTextOfLatestToast());
        assertTrue(app.shows("Sign in with email"));

        app.type("Email", "ann@example.org");
        app.tap("Send code");
        app.waitForText("We sent a code to ann@example.org");

        // A wrong code leaves the user on the code step with an error toast.
        app.type("Code", "00000");
        app.tap("Sign in");
        app.waitFor("the error toast", () -> "That code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.shows("Enter the code"));

        app.type("Code", DorveNoVars.MOCK_LOGIN_CODE);
        app.tap("Sign in");
        app.waitFor("the signed-in screen", () -> app.activity.getLastFragment() instanceof SignedInActivity);
        app.waitForText("ann");
        assertEquals("ann", UserConfig.getInstance(0).getCurrentUser().first_name);
    }

    @Test
    public void aSignInThatAnswersAfterTheUserWentBackIsDropped() throws InterruptedException {
        AppDriver app = AppDriver.start();
        app.tickConsent();
        app.tap("Sign in with email");
        app.type("Email", "ann@example.org");
        app.tap("Send code");
        app.waitForText("We sent a code to ann@example.org");
        app.type("Code", DorveNoVars.MOCK_LOGIN_CODE);
        // Min and max both at 400 ms fix the delay, so going back right away always comes before
        // the answer.
        DorveNoVars.mockLatencyMinMs = DorveNoVars.mockLatencyMaxMs = 400;
        try {
            app.tap("Sign in");
            app.back();
            // Sleeping 800 ms, twice the delay, lets the reply arrive, and idle then runs what it
            // posted.
            Thread.sleep(800);
            app.idle();
        } finally {
            // Puts back the usual 40 to 140 ms range even if a step above failed.
            DorveNoVars.mockLatencyMinMs = 40;
            DorveNoVars.mockLatencyMaxMs = 140;
        }
        // The late answer must neither activate the client nor leave the email screen.
        assertFalse(UserConfig.getInstance(0).isClientActivated());
        assertTrue(app.shows("Send code"));
    }
}

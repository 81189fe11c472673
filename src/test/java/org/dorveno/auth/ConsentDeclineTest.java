/*
 * Signs in by email and waits until the server records consent. It then raises the server's terms
 * version, so that the next request which needs consent brings up the sheet. Accepting without
 * ticking the box only shows a toast. Declining signs out, returning to the login screen with the
 * client no longer activated.
 */
package org.dorveno.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dorveno.backend.DorveNoVars;
import org.dorveno.backend.mock.MockDirectory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LoginActivity;
import org.telegram.ui.SignedInActivity;

/** New terms on the server: the next request that needs them brings up the sheet; declining signs out. */
@RunWith(RobolectricTestRunner.class)
public class ConsentDeclineTest {

    @Test
    public void newTermsAreAskedForAndDecliningSignsOut() {
        AppDriver app = AppDriver.start();
        app.tickConsent();
        app.tap("Sign in with email");
        app.type("Email", "eve@example.org");
        app.tap("Send code");
        app.type("Code", DorveNoVars.MOCK_LOGIN_CODE);
        app.tap("Sign in");
        app.waitFor("the signed-in screen", () -> app.activity.getLastFragment() instanceof SignedInActivity);
        app.waitFor("the consent to be recorded", () -> !MockDirectory.get().consentPending(0));

        // From here the recorded consent is out of date, so the server is expected to turn down
        // requests until it is accepted again.
        MockDirectory.get().consentVersion = "2";
        // Making new recovery codes is the request used here to meet the new terms.
        app.tap("Rotate recovery codes");
        app.tap("Make new codes");
        app.waitForText("please accept the updated terms");

        app.tap("Accept");
        // Accept with the box unticked keeps the sheet open and only warns.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Tick the box"));

        app.tap("Decline and sign out");
        app.waitFor("the login screen", () -> app.activity.getLastFragment() instanceof LoginActivity);
        assertFalse(UserConfig.getInstance(0).isClientActivated());
    }
}

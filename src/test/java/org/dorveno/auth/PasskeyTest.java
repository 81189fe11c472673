package org.dorveno.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;

/**
 * The passkey door through the real credential manager. This host's platform credential service
 * takes the request and never answers, so the door stays waiting: no outcome is shown and the
 * account stays signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class PasskeyTest {

    @Test
    public void passkeyLinkWaitsForThePlatformAnswer() throws Exception {
        AppDriver app = AppDriver.start();
        app.tickConsent();
        app.tap("a passkey");
        for (int i = 0; i < 50; i++) {
            app.idle();
            Thread.sleep(10);
        }
        for (String outcome : new String[]{"Passkeys are not supported", "No passkey is saved", "Passkeys are unavailable", "Passkey sign-in failed"}) {
            assertFalse(outcome, app.shows(outcome));
        }
        assertTrue(app.shows("a passkey"));
    }
}

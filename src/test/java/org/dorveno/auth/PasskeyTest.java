package org.dorveno.auth;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;

/**
 * The passkey door: the device's credential service holds no passkey for the app, so the door
 * says so and the account stays signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class PasskeyTest {

    @Test
    public void passkeyLinkSaysNoPasskeyIsSaved() {
        AppDriver app = AppDriver.start();
        app.tickConsent();
        app.tap("a passkey");
        app.waitForText("No passkey is saved");
        assertTrue(app.shows("a passkey"));
    }
}

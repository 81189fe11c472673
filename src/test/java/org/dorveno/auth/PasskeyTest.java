package org.dorveno.auth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;

/** The passkey door on a device that has no passkey for the app. */
@RunWith(RobolectricTestRunner.class)
public class PasskeyTest {

    @Test
    public void passkeyLinkEndsInTheNoPasskeyMessage() {
        AppDriver app = AppDriver.start();
        app.tickConsent();
        app.tap("a passkey");
        app.waitForText("No passkey is saved for this app on this device.");
    }
}

package org.dorveno.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dorveno.backend.mock.MockDirectory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.SignedInActivity;

/** The guest door, its recovery codes, the consent it accepts and the name step after it. */
@RunWith(RobolectricTestRunner.class)
public class GuestSignUpTest {

    /** Signs up as a guest from the login screen and returns the recovery codes it showed. */
    public static String[] signUpAsGuest(AppDriver app) {
        app.tickConsent();
        app.tap("continue as a guest");
        String shown = app.waitForText("Save these recovery codes").getText().toString();
        String[] codes = shown.substring(shown.indexOf('\n')).trim().split("\n");
        app.tap("I saved them");
        app.waitFor("the signed-in screen", () -> app.activity.getLastFragment() instanceof SignedInActivity
                || app.activity.getLastFragment() instanceof DorveNoNameActivity);
        return codes;
    }

    public static void giveName(AppDriver app, String name) {
        app.waitFor("the name step", () -> app.activity.getLastFragment() instanceof DorveNoNameActivity);
        app.typeFirst(name);
        app.tap("Continue");
        app.waitFor("the signed-in screen", () -> app.activity.getLastFragment() instanceof SignedInActivity);
    }

    @Test
    public void guestGetsCodesAcceptsConsentAndNamesItself() {
        AppDriver app = AppDriver.start();
        String[] codes = signUpAsGuest(app);
        assertEquals(5, codes.length);
        assertTrue(codes[0].matches("[0-9A-F]{4}-[0-9A-F]{4}"));

        // The box ticked before sign-up accepts the consent without a sheet.
        app.waitFor("the consent to be recorded", () -> !MockDirectory.get().consentPending(0));

        giveName(app, "Mira");
        app.waitForText("Mira");
        assertEquals("Mira", UserConfig.getInstance(0).getCurrentUser().first_name);
        assertEquals("Mira", MessagesController.getInstance(0).getUser(UserConfig.getInstance(0).getClientUserId()).first_name);
    }
}

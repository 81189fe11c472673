/*
 * Walks phone sign-in inside LoginActivity. It checks the offers on the first screen, the view
 * each provider opens and the back step to the provider picker. The code view must refuse a wrong
 * code and sign in with the mock's code. Every step is read through step(), which asks the top
 * LoginActivity for its current view.
 */
package org.dorveno.auth;

import static org.junit.Assert.assertTrue;

import org.dorveno.backend.DorveNoVars;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LoginActivity;
import org.telegram.ui.SignedInActivity;

/** Phone sign-in: the offers, the view each provider's sent code names, and the code view. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    /**
     * The cast throws whenever another fragment is on top, so use this only while the login screen
     * is showing.
     */
    static Object step(AppDriver app) {
        return ((LoginActivity) app.activity.getLastFragment()).getCurrentView();
    }

    @Test
    public void providersLeadToTheirViewsAndTheCodeViewSignsIn() {
        AppDriver app = AppDriver.start();
        app.tickConsent();
        app.waitForText("Sign in with MAX");
        assertTrue(app.shows("Telegram"));
        assertTrue(app.shows("Sign in with VK ID"));

        // The first provider opens the bot view, the second opens the OAuth view and the third
        // opens the code view.
        app.tap("Telegram");
        app.waitFor("the bot view", () -> step(app) instanceof DorveNoPhoneBotView);

        // Back from a provider's view leads to the provider picker, which lists the offers.
        app.activity.onBackPressed();
        app.waitFor("the provider picker", () -> step(app) instanceof DorveNoPhoneProvidersView);
        app.waitForText("Choose a service to confirm your phone number.");
        app.waitForText("Telegram");
        assertTrue(app.shows("Sign in with MAX"));

        app.tap("Sign in with VK ID");
        app.waitFor("the OAuth view", () -> step(app) instanceof DorveNoPhoneOauthView);
        app.activity.onBackPressed();
        app.waitFor("the provider picker", () -> step(app) instanceof DorveNoPhoneProvidersView);

        app.tap("Sign in with MAX");
        app.waitFor("the code view", () -> step(app) instanceof DorveNoPhoneCodeView);
        // A wrong code leaves the code view open with an error, so the same field can be typed
        // into again below.
        app.type("Code", "00000");
        app.tap("Verify");
        app.waitForText("Wrong code");

        app.type("Code", DorveNoVars.MOCK_LOGIN_CODE);
        app.tap("Verify");
        // Both the account state and the top fragment must change, and each is awaited on its own
        // in case one lags behind the other.
        app.waitFor("the signed-in screen", () -> UserConfig.getInstance(0).isClientActivated());
        app.waitFor("the signed-in screen", () -> app.activity.getLastFragment() instanceof SignedInActivity);
        // Phone sign-in must leave the signed-in user with a phone number set.
        assertTrue(UserConfig.getInstance(0).getCurrentUser().phone != null);
    }
}

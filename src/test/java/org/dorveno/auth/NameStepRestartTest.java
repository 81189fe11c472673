/*
 * Checks that the name step of guest sign-up is still pending after a restart while no name is
 * saved, and no longer appears once one is saved.
 */
package org.dorveno.auth;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;

/** The name step stays pending across restarts until a name is saved. */
@RunWith(RobolectricTestRunner.class)
public class NameStepRestartTest {

    @Test
    public void nameStepComesBackAfterARestartUntilSaved() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        // Waiting for the step here makes the first restart happen with the step pending, not in
        // the middle of sign-up.
        app.waitFor("the name step", () -> app.activity.getLastFragment() instanceof DorveNoNameActivity);

        app.restart();
        GuestSignUpTest.giveName(app, "Oleg");

        app.restart();
        // A negative check has no condition to wait on, so one hundred idle passes give a step
        // that is wrongly pending the chance to reappear.
        for (int i = 0; i < 100; i++) {
            app.idle();
        }
        assertFalse(app.activity.getLastFragment() instanceof DorveNoNameActivity);
        app.waitForText("Oleg");
    }
}

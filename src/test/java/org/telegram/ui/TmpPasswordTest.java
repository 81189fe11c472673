package org.telegram.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.auth.RecoverySignInTest;
import org.dorveno.backend.mock.MockDirectory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.UserConfig;

/**
 * The "Temporary password" row: the two-step password, set up first when the account has none,
 * traded for a temporary one that the account keeps until it signs out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp")
public class TmpPasswordTest {

    @Test
    public void withoutAPasswordItIsSetFirstThenAWrongOneIsRefusedAndTheRightOneKeepsATemporaryPassword() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        app.tap("Temporary password");
        app.tap("Set password");
        app.type("Repeat the password", "lantern");
        app.type("Password", "lantern");
        app.tap("Save");
        app.waitFor("the setup to close", () -> app.activity.getLastFragment() instanceof SignedInActivity);

        app.tap("Temporary password");
        app.waitForText("Enter your password");

        app.type("Password", "candle");
        app.tap("Continue");
        app.waitForText("PASSWORD_HASH_INVALID");
        assertNull(UserConfig.getInstance(0).tmpPassword);

        app.type("Password", "lantern");
        app.tap("Continue");
        app.waitFor("the temporary password", () -> UserConfig.getInstance(0).tmpPassword != null);
        assertTrue(MockDirectory.get().isTmpPasswordValid(0, UserConfig.getInstance(0).tmpPassword.tmp_password));
        app.waitFor("the password screen to close", () -> app.activity.getLastFragment() instanceof SignedInActivity);

        // Signing out forgets it, so the next account of the slot does not get it.
        RecoverySignInTest.signOut(app);
        assertNull(UserConfig.getInstance(0).tmpPassword);
    }
}

/*
 * Checks the quick-reply shortcut name field after a fresh guest sign-up. It exercises the empty
 * input that keeps the field open, a name already in use, and a free name that is saved. The
 * registry is then emptied and reloaded from the server, and the saved name is refused in a
 * different case.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import org.dorveno.auth.GuestSignUpTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.ui.AppDriver;

/** The name of a quick-reply shortcut, from the signed-in screen's "Shortcut name" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class ShortcutNameTest {

    @Test
    public void emptyAndTakenNamesAreRefusedAndAFreeOneIsKept() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        app.tap("Shortcut name");
        // The registry is filled from the server; until it holds entries, a taken name could not
        // be detected.
        app.waitFor("the names in use", () -> !UsernameRegistry.getInstance(0).entries.isEmpty());
        UsernameField field = app.viewOf(UsernameField.class);

        // Done on an empty field must keep the field on screen.
        app.onUiThread(() -> field.onEditorAction(EditorInfo.IME_ACTION_DONE));
        assertTrue(app.viewOf(UsernameField.class) != null);

        app.type("Shortcut name", "hello");
        app.onUiThread(() -> field.onEditorAction(EditorInfo.IME_ACTION_DONE));
        app.waitForText("already taken");

        app.type("Shortcut name", "greeting");
        app.onUiThread(() -> field.onEditorAction(EditorInfo.IME_ACTION_DONE));
        app.waitForText("Shortcut /greeting saved");
        // A saved name closes the field, so no view of its type remains.
        assertEquals(null, app.viewOf(UsernameField.class));

        // The server keeps the name: loaded anew, it is taken.
        app.waitFor("the name kept", () -> UsernameRegistry.getInstance(0).find("greeting") != null);
        // Clearing the entries forces the next opening to load them again, so the check below sees
        // what the server kept.
        UsernameRegistry.getInstance(0).entries.clear();
        app.tap("Shortcut name");
        app.waitFor("the names in use", () -> !UsernameRegistry.getInstance(0).entries.isEmpty());
        UsernameField again = app.viewOf(UsernameField.class);
        // "Greeting" differs from the saved "greeting" only in case, and is still expected to be
        // refused.
        app.type("Shortcut name", "Greeting");
        app.onUiThread(() -> again.onEditorAction(EditorInfo.IME_ACTION_DONE));
        app.waitForText("already taken");
    }
}

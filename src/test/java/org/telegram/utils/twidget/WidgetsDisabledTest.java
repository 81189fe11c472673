/*
 * With the mock bot's widgetsDisabled flag set before start, tapping the "Widget" row must end
 * with the sandbox's start error "Widgets are disabled" on screen.
 */
package org.telegram.utils.twidget;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockWidgetBot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.ui.AppDriver;

/** With `widgets.disabled` in the app config, a widget doesn't start and says why. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class WidgetsDisabledTest {

    @Test
    public void disabledWidgetsShowTheStartsError() {
        // Set before AppDriver.start so that the app's config already carries the flag when the
        // app starts.
        MockWidgetBot.widgetsDisabled = true;
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        app.tap("Widget");
        // Each poll settles the sandbox thread and the main looper before checking for the text.
        app.waitFor("the start's error", () -> {
            WidgetTest.settle(app);
            return app.shows("Widgets are disabled");
        });
    }
}

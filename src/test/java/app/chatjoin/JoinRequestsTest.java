/*
 * Drives the app from guest sign-up into a group's chat and checks its join-requests strip end to
 * end: the count it shows, the sheet that lists and filters requests, approving one, and closing
 * the strip. Each step waits on the UI or on MockDirectory state before asserting, because taps
 * and replies finish asynchronously. Closing stores the request count in MessagesController's h7
 * preferences under a key built from the group id, and after a restart the strip is checked again
 * against that stored count.
 */
package app.chatjoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockDirectory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.MessagesController;
import org.telegram.ui.AppDriver;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.SignedInActivity;

/** The join requests of a group the signed-in account runs, from the signed-in screen's "Group" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class JoinRequestsTest {

    /**
     * Returns the panel only once it exists and its chatFull is loaded, so callers can read counts
     * from it at once; the first wait also ensures the last fragment is a ChatActivity before the
     * casts below.
     */
    private static JoinRequestsPanel openGroup(AppDriver app) {
        app.tap("Group");
        app.waitFor("the group", () -> app.activity.getLastFragment() instanceof ChatActivity
                && ((ChatActivity) app.activity.getLastFragment()).joinRequestsPanel != null);
        JoinRequestsPanel panel = ((ChatActivity) app.activity.getLastFragment()).joinRequestsPanel;
        app.waitFor("the group's full info", () -> panel.chatFull != null);
        return panel;
    }

    @Test
    public void stripShowsTheRequestsTheSheetApprovesAndClosingItKeepsItClosed() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        JoinRequestsPanel panel = openGroup(app);
        app.waitForText("3 requests to join");
        // panel.avatars.a.n must match the 3 requests named in the strip.
        assertEquals(3, panel.avatars.a.n);

        app.tap("3 requests to join");
        app.waitForText("Kira Keller");
        assertTrue(app.shows("Leo Larsen") && app.shows("Mara Meier"));
        app.type("Search requests", "Mara");
        app.waitFor("only Mara", () -> !app.shows("Kira Keller") && app.shows("Mara Meier"));
        app.tap("Add to group");
        // Approving Mara drops the pending list from 3 to 2 and raises participantsCount to 5.
        app.waitFor("the approval", () -> MockDirectory.get().joinGroup(0).pending().size() == 2);
        assertEquals(5, MockDirectory.get().joinGroup(0).participantsCount());
        app.waitForText("2 requests to join");

        app.back();
        app.waitFor("the sheet to close", () -> !app.shows("Search requests"));
        // The click runs on the UI thread because it changes view visibility.
        app.onUiThread(() -> panel.closeButton.performClick());
        app.waitFor("the strip to go", () -> panel.container.getVisibility() == View.GONE);
        // Closing stored 2 under "chatPendingRequests" plus the group id, the request count at the
        // moment the strip was closed.
        assertEquals(2, MessagesController.getInstance(0).h7.getInt("chatPendingRequests" + MockDirectory.REQUESTS_GROUP_ID, 0));

        // With the same two requests, the strip stays closed after a restart.
        app.restart();
        assertTrue(app.activity.getLastFragment() instanceof SignedInActivity);
        JoinRequestsPanel again = openGroup(app);
        // idle() lets pending UI work finish, so GONE is checked only after the panel has had its
        // chance to show.
        app.idle();
        assertEquals(View.GONE, again.container.getVisibility());
    }
}

package app.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockCommunity;
import org.dorveno.backend.mock.MockDirectory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.UserObject;
import org.telegram.ui.AppDriver;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.SignedInActivity;

/**
 * The community of the signed-in account: its row, its requests to link chats, its chats sheet and
 * its admins; each row finds the community itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class CommunityTest {

    private static AppDriver signedIn() {
        AppDriver app = AppDriver.start();
        // The account stays signed in for the tests after the first in this JVM.
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        return app;
    }

    @Test
    public void requestsAreApprovedAndDeclinedUntilNoneIsLeft() {
        AppDriver app = signedIn();
        app.tap("Community");
        app.waitForText("DorveNo Community");
        // Two linked at first; the other test may have added one in this JVM.
        assertTrue(app.shows(MockDirectory.get().community(0).linked().size() + " chats"));

        app.tap("DorveNo Community");
        app.waitForText("Eva Eriksen asks to add this channel");
        assertTrue(app.shows("Felix Fischer asks to add this group"));

        // The rows kept from an earlier visit show at once; the server's answer replaces them.
        CommunityFragment screen = (CommunityFragment) app.activity.getLastFragment();
        // The first request's row lies below the action bar.
        int[] bar = new int[2];
        int[] row = new int[2];
        screen.getActionBar().getLocationOnScreen(bar);
        screen.listView.getChildAt(0).getLocationOnScreen(row);
        assertTrue(row[1] >= bar[1] + screen.getActionBar().getHeight());
        app.waitFor("the requests from the server", () -> screen.requestsController.loaded);
        app.tap("Add");
        app.waitFor("the approval", () -> MockDirectory.get().community(0).pending().size() == 1);
        assertTrue(MockDirectory.get().community(0).linked().contains(MockCommunity.REQUESTED_CHANNEL_ID));
        app.waitFor("the approved row to go", () -> !app.shows("Eva Eriksen"));

        app.tap("Decline");
        app.waitFor("the refusal", () -> MockDirectory.get().community(0).pending().isEmpty());
        assertTrue(!MockDirectory.get().community(0).linked().contains(MockCommunity.REQUESTED_GROUP_ID));
        app.waitForText("No pending requests");
    }

    @Test
    public void chatsSheetListsTheSectionsAndAddsAFoundChat() {
        AppDriver app = signedIn();
        app.tap("Community chats");
        app.waitForText("DorveNo News");
        assertTrue(app.shows("DorveNo Chat") && app.shows("Channels") && app.shows("Groups"));

        app.tap("OK");
        app.waitFor("the sheet to close", () -> !app.shows("DorveNo News"));

        app.tap("Add chats to the community");
        app.waitForText("DorveNo Releases");
        app.type("Search", "testers");
        app.waitFor("only the testers", () -> app.shows("DorveNo Testers") && !app.shows("DorveNo Releases"));
        app.tap("DorveNo Testers");
        app.tap("Add Chats");
        app.waitFor("the link", () -> MockDirectory.get().community(0).linked().contains(MockCommunity.OWN_GROUP_ID));
        // The sheet goes back to its main page; OK closes it.
        app.tap("OK");
        app.waitFor("the sheet to close", () -> !app.shows("DorveNo News"));
    }

    @Test
    public void adminsOpenInTheMembersSheetAndAPickedOneOpensTheChat() throws Exception {
        AppDriver app = signedIn();
        app.tap("Community admins");
        app.waitFor("the members sheet", () -> app.activity.getLastFragment().getVisibleDialog() instanceof CommunityMembersFragment);
        // A sheet of users belongs to no community: it asks for no requests and shows no error.
        for (int i = 0; i < 30; i++) {
            app.idle();
            Thread.sleep(10);
        }
        assertFalse(app.shows("PEER_ID_INVALID"));
        long ownerId = MockDirectory.get().community(0).ownerId;
        app.tap(UserObject.getUserName(MockDirectory.get().user(ownerId)));
        app.waitFor("the chat with the admin", () -> app.activity.getLastFragment() instanceof ChatActivity
                && ((ChatActivity) app.activity.getLastFragment()).dialogId == ownerId);
    }
}

package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockGifts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.SignedInActivity;

/** The account's saved gifts, from the signed-in screen's "Gifts" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class GiftsTest {

    private static AppDriver gifts() {
        AppDriver app = AppDriver.start();
        // The account stays signed in for the tests after the first in this JVM.
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        app.tap("Gifts");
        app.idle();
        return app;
    }

    /** The sheet's gift cells, in list order. */
    private static List<GiftSheetGiftCell> cells(AppDriver app) {
        List<GiftSheetGiftCell> cells = new ArrayList<>();
        for (View view : app.views()) {
            if (view instanceof GiftSheetGiftCell) {
                cells.add((GiftSheetGiftCell) view);
            }
        }
        return cells;
    }

    /** A finger's tap on the cell, through its list. */
    private static void tapCell(AppDriver app, View cell) {
        View list = (View) cell.getParent();
        app.touch(list, cell.getX() + cell.getWidth() / 2f, cell.getY() + cell.getHeight() / 2f);
    }

    @Test
    public void twoPickedGiftsAreHandedOn() {
        AppDriver app = gifts();
        MockGifts.Profile profile = MockGifts.get().profile(UserConfig.getInstance(0).getClientUserId());
        app.waitFor("the saved gifts", () -> cells(app).size() == profile.gifts.size());
        tapCell(app, cells(app).get(0));
        tapCell(app, cells(app).get(1));
        app.tap("Add Gifts");
        app.waitForText("2 gifts picked");
    }

    @Test
    public void uniqueGiftGoesWithItsCaptionWhileTheStarsLast() {
        AppDriver app = gifts();
        MockGifts.Profile profile = MockGifts.get().profile(UserConfig.getInstance(0).getClientUserId());
        // Only this test sends gifts away, so all four are there.
        app.waitFor("the four saved gifts", () -> cells(app).size() == 4);
        // Newest first: the two unique gifts, the 25-star one first, then the 2500-star one.
        tapCell(app, cells(app).get(1));
        app.tap("Add Gifts");
        app.waitForText("Plush Frog #7");
        app.typeFirst("For you");
        app.tap("Show my name");
        app.onUiThread(() -> app.viewOf(SendButtonView.class).performClick());
        app.waitFor("the gift to go", () -> profile.sent.size() == 1);
        assertEquals("For you", profile.sent.get(0).message);
        assertTrue(profile.sent.get(0).hideName);
        assertEquals(MockGifts.STARS_BALANCE - MockGifts.UNIQUE_TRANSFER_STARS[0], profile.stars);

        // The other costs more stars than are left: the server refuses and nothing goes.
        app.tap("Gifts");
        app.waitFor("the three gifts left", () -> cells(app).size() == 3);
        tapCell(app, cells(app).get(0));
        app.tap("Add Gifts");
        app.waitForText("Signet Ring #8");
        app.onUiThread(() -> app.viewOf(SendButtonView.class).performClick());
        app.waitForText("You don't have enough stars");
        assertEquals(1, profile.sent.size());
    }
}

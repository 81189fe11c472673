/*
 * Signs up a guest, opens the Gifts sheet and deletes its last gift with a long press and Delete.
 * It then checks that both the mock server's gift list for the account and the sheet drop to
 * three, and that the gift gone is the oldest by date. cells rescans the view tree on each call,
 * so each wait sees the sheet as it is now.
 */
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
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.AppDriver;

/** Deleting a saved gift from the "Gifts" sheet: a long press picks it and offers the delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class GiftDeleteTest {

    private static List<GiftSheetGiftCell> cells(AppDriver app) {
        List<GiftSheetGiftCell> cells = new ArrayList<>();
        for (View view : app.views()) {
            if (view instanceof GiftSheetGiftCell) {
                cells.add((GiftSheetGiftCell) view);
            }
        }
        return cells;
    }

    @Test
    public void aDeletedGiftLeavesTheSheetAndTheServer() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        // The profile is keyed by the signed-in account's id and is read after the delete to
        // confirm the server side changed too.
        MockGifts.Profile profile = MockGifts.get().profile(UserConfig.getInstance(0).getClientUserId());
        app.tap("Gifts");
        app.waitFor("the four saved gifts", () -> cells(app).size() == 4);
        // The oldest, a plain gift, is the last.
        TL_stars.SavedStarGift oldest = profile.gifts.stream().min((a, b) -> Integer.compare(a.date, b.date)).get();
        GiftSheetGiftCell cell = cells(app).get(3);
        app.onUiThread(cell::performLongClick);
        // The cell is looked up again in each poll rather than reusing the one long-pressed.
        app.waitFor("the gift picked", () -> cells(app).get(3).checkBox.isChecked());
        app.tap("Delete");
        app.waitFor("the gift to go", () -> profile.gifts.size() == 3 && cells(app).size() == 3);
        // Matching by msg_id proves the deleted cell held the oldest gift.
        assertTrue(profile.gifts.stream().noneMatch(g -> g.msg_id == oldest.msg_id));
        assertEquals(3, cells(app).size());
    }
}

/*
 * Checks the giveaway country picker sheet opened from the signed-in screen: its first rows show
 * whole under the header, search filters the list, selection stops at a limit, and apply passes
 * the chosen codes back to the host fragment. The helpers find a row by climbing from the view
 * that shows a country's name up to the RecyclerView's direct child, then either tap its centre or
 * measure it on screen. pick builds on row, and showsWhole also needs the sheet's infoCell to be
 * laid out.
 */
package app.countrypicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.HashSet;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockDirectory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.ui.AppDriver;
import org.telegram.ui.Components.CountrySelectionHost;

/** The giveaway's country picker, from the signed-in screen's "Giveaway countries" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class CountryPickerTest {

    /** Taps the picker's row that shows {@code name}, as a finger does. */
    private static void pick(AppDriver app, String name) {
        View row = row(app, name);
        ViewGroup list = (ViewGroup) row.getParent();
        // getX and getY are relative to the list, so the touch lands at the row's centre in the
        // list's own coordinates.
        app.touch(list, row.getX() + row.getWidth() / 2f, row.getY() + row.getHeight() / 2f);
    }

    /** The picker's row that shows {@code name}. */
    private static View row(AppDriver app, String name) {
        View row = app.waitForText(name);
        // Climbs until the parent is the RecyclerView, so the result is the list item itself, not
        // the text view inside it.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Whether the row of {@code name} shows whole: below the header's info line and not cut. */
    private static boolean showsWhole(AppDriver app, CountryPickerFragment sheet, String name) {
        View row = row(app, name);
        int[] at = new int[2];
        int[] info = new int[2];
        row.getLocationOnScreen(at);
        sheet.infoCell.getLocationOnScreen(info);
        Rect shown = new Rect();
        // True only when the row's top is at or below the info line's bottom and its visible rect
        // covers the full row height; a row 40 tall with only 25 visible fails.
        return at[1] >= info[1] + sheet.infoCell.getHeight() && row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight();
    }

    @Test
    public void searchPicksUpToTheLimitAndApplyHandsThemToTheHost() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        app.tap("Giveaway countries");
        app.tap("Countries: all");
        app.waitForText("Germany");
        assertTrue(app.shows("United States") && app.shows("Russia"));
        CountryPickerFragment sheet = ((CountrySelectionHost) app.activity.getLastFragment()).picker;
        assertTrue(showsWhole(app, sheet, "Russia") && showsWhole(app, sheet, "United States") && showsWhole(app, sheet, "Germany"));
        // The country list was requested with language code "en".
        assertEquals("en", MockDirectory.get().countriesLangCode);

        app.type("Search", "ger");
        app.waitFor("only Germany", () -> app.shows("Germany") && !app.shows("Russia"));
        // Clearing the search brings back the full list, so all three countries can be tapped.
        app.type("Search", "");
        pick(app, "Germany");
        pick(app, "Russia");
        // selectedSpans holds one entry per chosen country.
        assertEquals(2, sheet.selectedSpans.size());
        // The mock allows two; a third is refused.
        pick(app, "United States");
        assertEquals(2, sheet.selectedSpans.size());

        app.onUiThread(() -> sheet.applyButton.performClick());
        // Compared as sets, so the order of selectedCountries doesn't matter.
        assertEquals(new HashSet<>(Arrays.asList("DE", "RU")), new HashSet<>(((CountrySelectionHost) app.activity.getLastFragment()).selectedCountries));
        app.waitForText("Countries: ");
        // Once a selection is applied, the summary row no longer reads "Countries: all".
        assertTrue(!app.shows("Countries: all"));
    }
}

/*
 * BiConsumer used with Map.forEach to flatten a map of section keys to country lists into one list
 * on a sheet. Keys are ignored, and each value list is appended in the map's iteration order.
 * Action 0 targets CountryPickerFragment.allCountries and any other action targets
 * CountriesSheet.countries, so the target passed in must match the action.
 */
package app.countrypicker;

import giveaway.CountriesSheet;

import java.util.List;
import java.util.function.BiConsumer;

import org.telegram.ui.Components.BottomSheet;

public final class MapEntryConsumer implements BiConsumer {
    public final int action;
    public final BottomSheet target;

    public MapEntryConsumer(BottomSheet bottomSheet, int action) {
        this.action = action;
        this.target = bottomSheet;
    }

    @Override // java.util.function.BiConsumer
    public BiConsumer andThen(BiConsumer biConsumer) {
        int action = this.action;
        // Delegates to the default BiConsumer.andThen.
        return BiConsumer.super.andThen(biConsumer);
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.action) {
            case 0: {
                CountryPickerFragment sheet = (CountryPickerFragment) this.target;
                String key = (String) obj;
                List countries = (List) obj2;
                // Appends without removing duplicates, so calling forEach twice adds every country
                // twice.
                sheet.allCountries.addAll(countries);
                return;
            }
            default: {
                CountriesSheet countriesSheet = (CountriesSheet) this.target;
                String key = (String) obj;
                List countries = (List) obj2;
                countriesSheet.countries.addAll(countries);
                return;
            }
        }
    }
}

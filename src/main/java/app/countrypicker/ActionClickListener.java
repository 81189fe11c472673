/*
 * Handles clicks on the country picker's buttons and selected-country spans, choosing what to do
 * from the integer action fixed at construction. Codes 0 and 1 run the same steps: they copy the
 * sheet's selected country keys into the host screen's list, refresh the host's countries row and
 * dismiss the sheet. Code 2 clears the whole selection and refreshes the list and the button
 * count. Code 3, and any other code, hands the clicked span to CountryPickerFragment.onSpanClick.
 */
package app.countrypicker;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.MultiRoleHandler;
import org.telegram.ui.Components.CountrySelectionHost;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the bottom apply button, 1 the header apply button, 2
     * the info cell's reset action, 3 spans created for the initial selection, and 4 spans added
     * by list taps.
     */
    public final int action;
    public final CountryPickerFragment owner;

    public ActionClickListener(CountryPickerFragment sheet, int action) {
        this.action = action;
        this.owner = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CountryPickerFragment sheet;
        int action = this.action;
        sheet = this.owner;
        switch (action) {
            case 0: {
                MultiRoleHandler callback = sheet.callback;
                if (callback != null) {
                    // The keys are iso2 codes, because selectedSpans is keyed by country.iso2, so
                    // the host receives codes and not span views; their order follows HashMap
                    // iteration, not the order of selection.
                    ArrayList selected = new ArrayList<>(sheet.selectedSpans.keySet());
                    CountrySelectionHost host = (CountrySelectionHost) callback.data;
                    ArrayList hostCountries = host.selectedCountries;
                    // Clearing before addAll makes the host list match the sheet exactly, so
                    // countries deselected in the sheet are dropped from the host as well.
                    hostCountries.clear();
                    hostCountries.addAll(selected);
                    int row = host.countriesRow;
                    // A negative row means the host has no countries row to refresh, so no
                    // position is notified.
                    if (row >= 0) {
                        host.adapter.notifyItemChanged(row);
                    }
                }
                // The sheet is dismissed even when no callback is set, so applying then just
                // closes the picker.
                sheet.dismiss();
                return;
            }
            case 1: {
                MultiRoleHandler callback = sheet.callback;
                if (callback != null) {
                    ArrayList selected = new ArrayList<>(sheet.selectedSpans.keySet());
                    CountrySelectionHost host = (CountrySelectionHost) callback.data;
                    ArrayList hostCountries = host.selectedCountries;
                    hostCountries.clear();
                    hostCountries.addAll(selected);
                    int row = host.countriesRow;
                    if (row >= 0) {
                        host.adapter.notifyItemChanged(row);
                    }
                }
                sheet.dismiss();
                return;
            }
            case 2: {
                HashMap hashMap = sheet.selectedSpans;
                // After the map is emptied, hashMap.size() passes 0 to the button, and the adapter
                // update redraws every row's check mark from the now empty selection.
                hashMap.clear();
                sheet.spansScrollView.collapse();
                sheet.adapter.update(true);
                sheet.applyButton.setCount(hashMap.size(), true);
                return;
            }
            case 3:
                sheet.onSpanClick(view);
                return;
            // Reached by code 4, the code that CountryClickListener gives to spans it adds.
            default: {
                int flags = CountryPickerFragment.DEFAULT_FLAGS;
                sheet.onSpanClick(view);
                return;
            }
        }
    }
}

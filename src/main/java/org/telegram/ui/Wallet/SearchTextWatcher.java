/*
 * Hands a search field's edits to the list it filters, choosing the target's type by kind; only
 * kind 4, a CountryPickerFragment, is handled, and other kinds do nothing.
 */
package org.telegram.ui.Wallet;

import android.text.Editable;
import android.text.TextWatcher;

import app.countrypicker.CountryPickerFragment;

/** Passes a search field's text on to the list it searches, by kind. 4: the country picker. */
public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 4) {
            CountryPickerFragment sheet = (CountryPickerFragment) target;
            // Surrounding spaces are dropped, so "  ab " searches for "ab" and a field holding
            // only spaces is stored as a null query, the same as an empty one.
            String query = s.toString().trim();
            sheet.searchQuery = query.isEmpty() ? null : query;
            sheet.adapter.update(true);
        }
    }
}

/*
 * Toggles a country in the picker's selection when a list row is tapped. A tapped row's country is
 * looked up in the adapter; an already selected country loses its span, and a new one gets a span
 * unless the limit is reached. The selectedSpans map and the spans strip are changed together and
 * stay in step, and after either change the row's check mark, the adapter and the apply button
 * count are updated.
 */
package app.countrypicker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.pelnerio.android.R;

import cells.CountryCell;

import java.util.HashMap;

import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BulletinHelper;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.BulletinTarget;
import org.telegram.ui.Components.CountrySpan;
import org.telegram.ui.Components.ItemClickListener;
import org.telegram.ui.Components.SpansScrollView;

public final class CountryClickListener implements ItemClickListener {
    public final CountryPickerFragment owner;
    public final ThemeDelegate actionBar;
    public final Context context;

    public CountryClickListener(Context context, ThemeDelegate actionBar, CountryPickerFragment sheet) {
        this.owner = sheet;
        this.actionBar = actionBar;
        this.context = context;
    }

    @Override // org.telegram.ui.Components.ItemClickListener
    public final void onItemClick(int position, View view) {
        CountryPickerFragment sheet = this.owner;
        SpansScrollView spansScrollView = sheet.spansScrollView;
        HashMap hashMap = sheet.selectedSpans;
        // position 0 is the header, countries start at 1
        if (position != 0) {
            // List positions are one ahead of adapter items because of the header, so position 3
            // reads item 2.
            TLRPC.TL_help_country country = (TLRPC.TL_help_country) sheet.adapter.getItem(position - 1).object;
            if (country != null) {
                boolean checked = false;
                // selectedSpans is keyed by iso2, so a second tap on the same country removes the
                // span that was stored when it was added.
                if (hashMap.containsKey(country.iso2)) {
                    spansScrollView.removeItem((CountrySpan) hashMap.remove(country.iso2));
                } else {
                    int maxCountries = sheet.maxCountries;
                    // The limit applies only to adding: with maxCountries 10 and 10 selected, an
                    // eleventh tap shows an info bulletin in the sheet's bulletin container and
                    // returns before any check mark or count changes, while deselecting still
                    // works.
                    if (hashMap.size() >= maxCountries) {
                        FrameLayout container = sheet.bulletinContainer;
                        BulletinTarget bulletinTarget = new BulletinTarget(container, this.actionBar);
                        BulletinHelper.showInfo(LocaleController.formatPlural(null, null, R.string.PaymentsStarsLimit, maxCountries), bulletinTarget, R.raw.info, 36);
                        return;
                    }
                    CountrySpan span = new CountrySpan(this.context, country);
                    // Action 4 leads to the default branch of ActionClickListener, so tapping this
                    // span goes through onSpanClick's two-step delete.
                    span.setOnClickListener(new ActionClickListener(sheet, 4));
                    spansScrollView.addItem(span);
                    hashMap.put(country.iso2, span);
                    checked = true;
                }
                // The animated check is set directly only when the tapped view is a CountryCell;
                // the adapter update below refreshes the row state in either case.
                if (view instanceof CountryCell) {
                    ((CountryCell) view).setChecked(checked, true);
                }
                sheet.adapter.update(true);
                sheet.applyButton.setCount(hashMap.size(), true);
            }
        }
    }
}

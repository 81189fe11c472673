package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import app.countrypicker.CountryPickerFragment;
import app.pelnerio.android.R;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MultiRoleHandler;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/**
 * The giveaway settings screen's countries part: a row that tells the countries the giveaway is
 * limited to and opens the country picker, which writes its picks back into
 * {@link #selectedCountries} (iso2 codes) and refreshes the row at {@link #countriesRow}.
 */
public class CountrySelectionHost extends BaseFragment {
    /** The picked countries' iso2 codes. */
    public final ArrayList selectedCountries = new ArrayList<>();
    /** The adapter position of the countries row, or -1 while the list has none. */
    public int countriesRow = -1;
    /** The list's adapter. */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /** The picker while it is open, or null. */
    public CountryPickerFragment picker;

    @Override
    public View createView(Context context) {
        RecyclerView listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray, resourceProvider));
        countriesRow = 0;
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(context);
                row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                row.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourceProvider));
                row.setBackgroundColor(Theme.getColor(Theme.key_dialogBackground, resourceProvider));
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(56)));
                row.setOnClickListener(v -> openPicker());
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(getCountriesText());
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
        listView.setAdapter(adapter);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fragmentView = frame;
        return frame;
    }

    /** The countries row's text: the picked countries' codes, or that the giveaway is open to all. */
    public CharSequence getCountriesText() {
        if (selectedCountries.isEmpty()) {
            return LocaleController.getString(R.string.GiveawayCountriesAll, null);
        }
        return LocaleController.formatString(null, null, R.string.GiveawayCountriesPicked, android.text.TextUtils.join(", ", selectedCountries));
    }

    /**
     * Opens the country picker with the current picks, once the account's limits are known; the
     * picker hands its picks back through a {@link MultiRoleHandler} that holds this screen.
     */
    public void openPicker() {
        Context context = getContext();
        MessagesController.getInstance(currentAccount).loadAppConfig(() -> {
            CountryPickerFragment sheet = new CountryPickerFragment(context, resourceProvider);
            sheet.initialSelection = new HashSet(selectedCountries);
            sheet.callback = new MultiRoleHandler(this, 0);
            picker = sheet;
            sheet.show();
        });
    }
}

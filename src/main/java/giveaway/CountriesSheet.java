package giveaway;

import android.content.Context;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.BottomSheet;

/** A sheet that lists the countries a giveaway is open to; {@link #countries} holds them, filled from the server's country sections. */
public abstract class CountriesSheet extends BottomSheet {
    public final ArrayList countries = new ArrayList<>();

    public CountriesSheet(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider, false);
    }
}

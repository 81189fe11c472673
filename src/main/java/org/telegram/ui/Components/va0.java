package org.telegram.ui.Components;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The app's number picker under its obfuscated name: the platform wheel, told how many values it
 * holds ({@link #setAllItemsCount}) and how many rows to make room for ({@link #setItemCount}).
 */
public class va0 extends NumberPicker {
    /** The height of one row, in dp. */
    public static final int DEFAULT_SIZE_PER_COUNT = 42;

    public final ThemeDelegate resourcesProvider;

    public va0(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    /** The values run from 0 to {@code count} - 1. */
    public void setAllItemsCount(int count) {
        setMinValue(0);
        setMaxValue(Math.max(0, count - 1));
    }

    /** Makes the picker {@code count} rows tall. */
    public void setItemCount(int count) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = AndroidUtilities.dp(DEFAULT_SIZE_PER_COUNT) * count;
        } else {
            setMinimumHeight(AndroidUtilities.dp(DEFAULT_SIZE_PER_COUNT) * count);
        }
    }
}

/*
 * Holds the search pager's preset filters in a public static array, one entry per tab in tab
 * order. Each preset is titled only by a string resource.
 */
package app.filters;

import app.pelnerio.android.R;

/** The preset filters of the search pager, in tab order. */
public final class FilterPresets {
    public static final FilterPreset[] presets = {
            new FilterPreset(null, R.string.SearchPresetMedia),
            new FilterPreset(null, R.string.SearchPresetLinks),
            new FilterPreset(null, R.string.SearchPresetFiles),
            new FilterPreset(null, R.string.SearchPresetMusic),
            new FilterPreset(null, R.string.SearchPresetVoice),
    };

    private FilterPresets() {
    }
}

package org.telegram.ui;

/** A tab of the settings search pager: its {@link #kind}, and for preset tabs the preset's index. */
public class SettingsItemModel {
    public final int kind;
    /** The index in {@code FilterPresets.presets} of a preset tab. */
    public int filterIndex;

    public SettingsItemModel(int kind) {
        this.kind = kind;
    }
}

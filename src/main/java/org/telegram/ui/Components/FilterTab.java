package org.telegram.ui.Components;

/** A tab of the search pager: its {@link #kind}, and for preset tabs (kind 3) the preset's index. */
public class FilterTab {
    public final int kind;
    /** The index in {@code FilterPresets.presets} of a preset tab. */
    public int filterIndex;

    public FilterTab(int kind) {
        this.kind = kind;
    }
}

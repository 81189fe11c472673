package org.telegram.ui;

import org.telegram.ui.Components.RecyclerListView;

/** The theme settings' automatic night brightness slider: the screen whose info row tells the level. */
public class BrightnessSliderHandler {
    /** The theme settings screen: its list and the row of the brightness info text. */
    public static class ThemeScreen {
        public RecyclerListView listView;
        public int brightnessInfoRow;
    }

    /** What holds the slider. */
    public static class Host {
        public final ThemeScreen activity;

        public Host(ThemeScreen activity) {
            this.activity = activity;
        }
    }

    public final Host host;

    public BrightnessSliderHandler(Host host) {
        this.host = host;
    }
}

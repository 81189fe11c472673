package org.telegram.utils.twidget;

import java.util.HashMap;

/** The bot widgets known to the app, by link. This build registers none. */
public final class WidgetCache {
    private WidgetCache() {
    }

    public static final HashMap<String, WidgetEntry> entries = new HashMap<>();

    /** Whether a widget is known for {@code url}. */
    public static boolean isSupported(String url) {
        return entries.containsKey(url);
    }
}

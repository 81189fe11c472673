package bridge;

import org.telegram.utils.twidget.WidgetEntry;

/** Ties a widget controller to its entry in the widget cache; a controller without one is not registered. */
public final class Bridge {
    public final WidgetEntry entry;

    public Bridge(WidgetEntry entry) {
        this.entry = entry;
    }
}

package org.telegram.utils.twidget;

/** A bot widget known for a link: how wide it may be shown, in dp; 0 when it sets no limit. */
public class WidgetEntry {
    public int maxWidth;
}

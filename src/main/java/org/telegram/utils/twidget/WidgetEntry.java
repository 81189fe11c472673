package org.telegram.utils.twidget;

import org.telegram.ui.Components.HeightsCallback;
import org.telegram.ui.Components.WidgetContainerView;
import org.telegram.ui.Components.WidgetSurfaceHost;

/**
 * A bot widget shown for one message: the bot and message it belongs to, its controller while it
 * runs and the views that show it. {@link #maxWidth} is how wide it may be shown, in dp; 0 when
 * it sets no limit.
 */
public class WidgetEntry {
    public int maxWidth;
    /** The link the widget was sent as. */
    public String url;
    public int account;
    public long botId;
    public long dialogId;
    public int messageId;
    /** 0 while the widget is shown as sent; another value stops its sizes from being stored. */
    public int status;
    /** Whether it is shown as a preview, not in a message: its sizes are not stored. */
    public boolean isPreview;
    /** The controller that runs the widget while a cell shows it. */
    public WidgetController controller;
    /** The cell that shows the widget, and its drawing surface. */
    public WidgetContainerView containerView;
    public WidgetSurfaceHost cell;
    /** Hears that the stored heights were read. */
    public HeightsCallback heightsCallback;
    /** How many cells show the widget on screen now. */
    public int visibleCount;
    /** The data the widget shows, as JSON: what its message carries. */
    public String data;
    /** Whether its stored state and heights were read from the database. */
    public boolean cacheLoaded;
    /** Whether the read of its stored state was asked for. */
    public boolean cacheRequested;
    /** A start asked for before the stored state was read; it runs once the state is in. */
    public boolean pendingUpdate;
    /** The width of its cell in pixels; 0 before the cell was measured. */
    public int measuredWidth;
    /** Whether the widget still waits for its first frame. */
    public boolean loading;
    /** The sandbox stopped the widget; how often, and the controller generation counted last. */
    public boolean stopped;
    public int stopCount;
    public int stoppedGeneration = -1;

    /** The key that the widget's storage and sizes are kept under: one per message. */
    public String getKey() {
        return account + "_" + dialogId + "_" + messageId;
    }
}

package app.bots;

import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The row of a connected bot: the screen it is on, where its bulletins show, where its actions go,
 * and its open menu ({@link #popup}).
 */
public abstract class ConnectedBotHolder {
    public final HostRef host;
    public final FrameLayout bulletinContainer;
    public final ThemeDelegate resourcesProvider;
    public ActionSink actionSink;
    public Popup popup;

    /** The menu of the row. */
    public interface Popup {
        void hide();
    }

    public ConnectedBotHolder(HostRef host, FrameLayout bulletinContainer, ThemeDelegate resourcesProvider) {
        this.host = host;
        this.bulletinContainer = bulletinContainer;
        this.resourcesProvider = resourcesProvider;
    }
}

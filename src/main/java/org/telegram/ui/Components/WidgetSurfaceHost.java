package org.telegram.ui.Components;

/**
 * What a widget controller draws into: the cell that holds the widget ({@link #host}), the view
 * that draws its frames ({@link #view}) and the surface that takes its presentation events, with
 * the cell's state that decides whether events reach it.
 */
public final class WidgetSurfaceHost {
    public final WidgetContainerView host;
    public final WidgetSurfaceView view;
    public final WidgetSurface surface;
    /** Whether the cell is attached to a window. */
    public boolean attached;
    /** Whether the widget takes touches. */
    public boolean touchEnabled = true;
    /** Whether the cell is on screen for the user. */
    public boolean visibleToUser;

    public WidgetSurfaceHost(WidgetContainerView host, WidgetSurfaceView view) {
        this.host = host;
        this.view = view;
        this.surface = new WidgetSurface(this);
    }
}

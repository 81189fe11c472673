package org.telegram.ui.Components;

/** What a list hears of its state: idle, loading, visibility, scrolling stopped, active. */
public interface os0 {
    void onIdle();

    void onLoadingChanged(boolean isLoading);

    void onVisibilityChanged(boolean visible);

    void onScrollStopped();

    void onActiveChanged(boolean active);
}

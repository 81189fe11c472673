package ug;

/**
 * What the media editor's entities layer hears from its window: show or hide the layer, redraw its
 * overlay, a refresh request, and clearing the selection (true when nothing was selected).
 */
public interface t0_2 {
    void showView();

    void hideView();

    void invalidateOverlay();

    void onRefreshRequested();

    boolean clearSelection();
}

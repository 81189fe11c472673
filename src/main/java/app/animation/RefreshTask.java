package app.animation;

/** Something that shows a state and can show it again after it changed. */
public interface RefreshTask {
    void refresh();
}

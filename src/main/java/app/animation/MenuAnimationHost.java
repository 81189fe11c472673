package app.animation;

/** A menu whose items animate; told when an item's progress changed. */
public interface MenuAnimationHost {
    void onProgressChanged();
}

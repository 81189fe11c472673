package player;

/** Loads what a settings screen shows; {@link #loading} while it does. */
public abstract class PlayerController {
    public boolean loading;

    /** Shows what was loaded again. */
    public abstract void refresh();
}

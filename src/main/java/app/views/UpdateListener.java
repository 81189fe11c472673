package app.views;

/** Told when a change it asked for has been made. */
public interface UpdateListener {
    void onUpdated();
}

package app.animation;

/** Told that a slot animation reached a point (stopped, or nearly stopped). */
public interface Callback {
    void run();
}

package drawing;

/** Told each time the view tree it watches draws. */
public interface DrawCallback {
    void onDraw();
}

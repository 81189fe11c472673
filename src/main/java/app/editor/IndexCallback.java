package app.editor;

/** Told an index (DispatchTask kind 5). */
public interface IndexCallback {
    void accept(int index);
}

package app.editor;

/** An editor that runs the action of a given id (DispatchTask kind 7). */
public interface EditorController {
    void handleAction(int action);
}

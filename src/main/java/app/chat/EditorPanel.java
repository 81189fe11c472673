package app.chat;

/** The panel that hosts a page editor: it brackets the page's changes for undo and shows the editor's state again. */
public interface EditorPanel extends AudioAdapter.ChangeTracker {
    /** Shows the editor's state again (what can be sent, what can be undone). */
    void refresh();
}

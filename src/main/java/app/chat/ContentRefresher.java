package app.chat;

/** Refreshes the editor panel and notifies that the content changed. */
public final class ContentRefresher {

    public final AudioAdapter host;

    public ContentRefresher(AudioAdapter host) {
        this.host = host;
    }

    /**
     * The content listener is notified even when no editor panel is attached.
     */
    public final void refresh() {
        AudioAdapter adapter = host;
        EditorPanel panel = adapter.editorPanel;
        if (panel != null) {
            panel.refresh();
        }
        adapter.contentListener.onContentChanged();
    }
}

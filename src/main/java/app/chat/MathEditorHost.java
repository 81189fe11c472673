package app.chat;

/** What the formula editor opened from a page holds: the page's editor ({@link #adapter}). */
public class MathEditorHost {
    public final AudioAdapter adapter;

    public MathEditorHost(AudioAdapter adapter) {
        this.adapter = adapter;
    }
}

package app.chat;

/** A deferred step of a page editor; {@code kind} picks what is done with {@code node}. */
public final class EditorRunnable implements Runnable {
    public final AudioAdapter page;
    public final PageBlockNode node;
    public final int kind;

    public EditorRunnable(AudioAdapter page, PageBlockNode node, int kind) {
        this.page = page;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // After a removal: the caret goes into the block chosen to keep it.
            case 22:
                page.focusNode(node);
                break;
        }
    }
}

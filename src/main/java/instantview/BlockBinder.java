package instantview;

import app.chat.AudioAdapter;

/** Binds block changes to the page editor {@link #host} that shows them. */
public final class BlockBinder {
    public final AudioAdapter host;

    public BlockBinder(AudioAdapter host) {
        this.host = host;
    }
}

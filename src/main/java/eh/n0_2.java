package eh;

import org.telegram.tgnet.TLRPC;

/** A reaction as the app shows it: its emoji, and {@link #h}, a hash that tells reactions apart. */
public class n0_2 {
    public final String emoticon;
    public final long h;

    public n0_2(String emoticon) {
        this.emoticon = emoticon;
        this.h = emoticon.hashCode();
    }

    /** The reaction as the server takes it. */
    public TLRPC.Reaction g() {
        TLRPC.TL_reactionEmoji reaction = new TLRPC.TL_reactionEmoji();
        reaction.emoticon = emoticon;
        return reaction;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n0_2 && ((n0_2) o).emoticon.equals(emoticon);
    }

    @Override
    public int hashCode() {
        return emoticon.hashCode();
    }
}

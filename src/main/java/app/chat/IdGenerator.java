package app.chat;

/** Ids for texts that a page stores apart from its blocks: the current time in ms, never repeated. */
public final class IdGenerator {
    private static long last;

    private IdGenerator() {
    }

    /** A fresh id: the current time in milliseconds, or one more than the last id if that is not later. */
    public static synchronized long next() {
        long now = System.currentTimeMillis();
        last = now > last ? now : last + 1;
        return last;
    }
}

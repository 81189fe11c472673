package clocks;

/** A clock, by kind; 1 is the wall clock (ms since 1970). */
public final class CurrentTimeClock {
    public final int kind;

    public CurrentTimeClock(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}

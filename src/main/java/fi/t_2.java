package fi;

/** How long a story item stays active. */
public final class t_2 {
    private t_2() {
    }

    /** The seconds an item of {@code period} seconds stays active for {@code account}, plus {@code extra}. */
    public static int b(int account, int period, int extra) {
        return period + extra;
    }
}

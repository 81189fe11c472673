package fi;

/**
 * An item of a story's list: {@code a} its id, {@code d} its date, {@code g} its period in seconds
 * (0 for none), {@code b} whether it is pinned, {@code e} whether it is of the viewer's own.
 */
public class r0_2 {
    public int a;
    public int d;
    public long g;
    public boolean b;
    public boolean e;
}

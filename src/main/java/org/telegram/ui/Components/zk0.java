package org.telegram.ui.Components;

/** An item of a tag list ({@link cl0}): the reaction {@link #a}, how often it is used ({@link #b}) and its title ({@link #c}). */
public class zk0 {
    public final eh.n0_2 a;
    public final int b;
    public final String c;

    public zk0(eh.n0_2 reaction, int count, String title) {
        this.a = reaction;
        this.b = count;
        this.c = title;
    }
}

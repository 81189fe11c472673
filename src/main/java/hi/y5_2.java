package hi;

import org.telegram.ui.Components.c51;

/**
 * The media editor's preview: {@code d} the entry shown, {@code e} its player and {@code E} the
 * player of its second part, {@code F} the actions bar. {@code c} redraws, {@code w} and {@code y}
 * apply the entry's changed transform and timing, {@code j} says whether the actions bar drives
 * playback, {@code m} seeks, {@code q} dismisses what is shown over it, {@code s} sets the entry and
 * its players, {@code x} switches an option by id.
 */
public abstract class y5_2 {
    public f7_2 d;
    public c51 e;
    public c51 E;
    public e0_2 F;

    public abstract void c();

    public abstract void w(boolean animated);

    public abstract void y(boolean animated);

    public abstract boolean j();

    public abstract void m(long position);

    public abstract void q(Object shown);

    public abstract void s(f7_2 entry, c51 player, boolean animated);

    public abstract void x(int id, boolean enabled);
}

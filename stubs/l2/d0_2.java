package l2;

import n2.t_2;

/** Stands for media3's ExoPlayerImpl.ComponentListener: {@code a} is the player it reports to. */
public final class d0_2 implements t_2 {
    public final j0_2 a;

    public d0_2(j0_2 player) {
        this.a = player;
    }
}

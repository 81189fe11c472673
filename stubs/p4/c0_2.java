package p4;

import java.util.List;

/** Stands for media3-session's renamed task that sets media items on the player for a controller. */
public interface c0_2 {
    void a(g1_2 player, v caller, List items);
}

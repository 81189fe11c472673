package player;

import androidx.media3.common.FlagSet;

/** Stands for media3's Player.Commands: the set of player commands, as a {@link FlagSet}. */
public final class Commands {
    public static final Commands EMPTY = new Commands(new FlagSet.Builder().build());

    public final FlagSet flags;

    public Commands(FlagSet flags) {
        this.flags = flags;
    }

    public boolean contains(int command) {
        return flags.contains(command);
    }
}

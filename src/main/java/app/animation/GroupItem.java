package app.animation;

/** An item of an {@link ItemGroup} that plays something. */
public class GroupItem {
    /** The item's player. */
    public final Player player;
    /** Whether the item plays while its group is attached. */
    public boolean active;

    public GroupItem(Player player) {
        this.player = player;
    }

    /** The group was detached: the player stops. */
    public void onDetached() {
        player.pause();
    }

    /** Plays an item. */
    public interface Player {
        void pause();

        void resume();
    }
}

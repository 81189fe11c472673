package player;

import org.telegram.messenger.a3_2;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The settings of a boosted channel's screen: the channel picked ({@link #chat}), its colours and its controller. */
public abstract class PlayerSettings {
    public a3_2 chat;
    public ThemeDelegate resourcesProvider;
    /** Loads what the settings show; null when nothing loads them. */
    public PlayerController controller;
}

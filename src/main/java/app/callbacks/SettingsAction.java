package app.callbacks;

import player.PlayerController;
import player.PlayerSettings;

/** Work of a boosted channel's settings, chosen by {@code kind}: 2, after the boosts were shown, loads the settings again. */
public final class SettingsAction implements Runnable {
    public final PlayerSettings settings;
    public final int kind;

    public SettingsAction(PlayerSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlayerController controller = settings.controller;
        if (kind == 2 && controller != null) {
            controller.refresh();
        }
    }
}

package session;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import player.Commands;

/** Stands for media3's MediaSessionImpl where the controller bookkeeping reaches it. */
public class SessionImpl {
    public final Handler applicationHandler = new Handler(Looper.getMainLooper());
    public final PlayerWrapper playerWrapper;
    /** The controller whose request runs now, null outside one. */
    public ControllerInfo currentController;
    /** The controllers that were disconnected, oldest first. */
    public final ArrayList<ControllerInfo> disconnected = new ArrayList<>();
    private boolean released;

    public SessionImpl(PlayerWrapper playerWrapper) {
        this.playerWrapper = playerWrapper;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    /** Told that a controller left. */
    public void onDisconnected(ControllerInfo controller) {
        disconnected.add(controller);
    }

    /** Stands for media3's PlayerWrapper: the commands the player offers now. */
    public static class PlayerWrapper {
        public Commands availableCommands = Commands.EMPTY;

        public Commands getAvailableCommands() {
            return availableCommands;
        }
    }
}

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

    /** The stub that serves legacy controllers. */
    public mediasession.LegacySessionStub legacyStub;
    /** The player the session follows now, its listener on it and the state last built from it. */
    public mediasession.RemoteSession player;
    public org.telegram.messenger.AlphaComponent playerListener;
    public mediasession.PlaybackSnapshot playerInfo;
    /** The looper the player's calls run on. */
    public Looper applicationLooper = Looper.getMainLooper();

    public SessionImpl(PlayerWrapper playerWrapper) {
        this.playerWrapper = playerWrapper;
    }

    /** The player's calls run on {@code looper} from now on. */
    public void updateLooper(Looper looper) {
        applicationLooper = looper;
    }

    /** The result of a command the session carried out: success. */
    public mediasession.SessionResult createResult() {
        return new mediasession.SessionResult(0);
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

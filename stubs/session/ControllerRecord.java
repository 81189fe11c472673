/*
 * Plain field holder of one controller's key, allowed commands, pending player commands and queued
 * commands.
 */
package session;

import com.google.android.gms.common.api.internal.t_2;

import java.util.ArrayDeque;

import player.Commands;

/** Stands for media3's ConnectedControllerRecord: what the session keeps of one controller. */
public final class ControllerRecord {
    public final Object controllerKey;
    public final t_2 futureManager;
    public SessionCommands sessionCommands;
    public Commands playerCommands;
    public Commands pendingPlayerCommands = Commands.EMPTY;
    public final ArrayDeque<Object> commandQueue = new ArrayDeque<>();
    public boolean queueRunning;

    public ControllerRecord(Object controllerKey, t_2 futureManager, SessionCommands sessionCommands, Commands playerCommands) {
        this.controllerKey = controllerKey;
        this.futureManager = futureManager;
        this.sessionCommands = sessionCommands;
        this.playerCommands = playerCommands;
    }
}

/*
 * A queued job that stores a Commands value on the record of one controller, looked up in a map
 * the holder keeps, while holding the holder's primary lock.
 */
package session;

import app.callbacks2.StateHolder;

import collection.CompactMap;

import player.Commands;

/** A queued job that gives a controller the player commands gathered for it. */
public final class CommandsUpdateTask implements QueuedCommand {
    public final StateHolder holder;
    public final ControllerInfo controller;
    public final Commands commands;

    public CommandsUpdateTask(StateHolder holder, ControllerInfo controller, Commands commands) {
        this.holder = holder;
        this.controller = controller;
        this.commands = commands;
    }

    @Override
    public void run() {
        // The lookup and the write happen under the lock on the holder's primary object.
        synchronized (holder.getPrimary()) {
            ControllerRecord record = (ControllerRecord) ((CompactMap<Object, Object>) holder.getTertiary()).get(controller);
            // A controller with no record in the map is left alone, and the commands are dropped.
            if (record != null) {
                record.playerCommands = commands;
            }
        }
    }
}

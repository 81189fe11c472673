package session;

import java.util.Set;

/** Stands for media3's SessionCommands: the session commands a controller may send. */
public final class SessionCommands {
    public final Set<SessionCommand> commands;

    public SessionCommands(Set<SessionCommand> commands) {
        this.commands = commands;
    }
}

package session;

/** Stands for media3's SessionCommand: a predefined command code, or 0 with a custom action. */
public final class SessionCommand {
    public final int commandCode;
    public final String customAction;

    public SessionCommand(int commandCode, String customAction) {
        this.commandCode = commandCode;
        this.customAction = customAction;
    }
}

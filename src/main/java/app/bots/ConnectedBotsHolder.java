package app.bots;

/** The list of connected bots, as it hands a tap on to the row {@link #holder}. */
public class ConnectedBotsHolder {
    public final ConnectedBotHolder holder;

    public ConnectedBotsHolder(ConnectedBotHolder holder) {
        this.holder = holder;
    }
}

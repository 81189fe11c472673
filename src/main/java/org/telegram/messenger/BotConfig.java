package org.telegram.messenger;

/** A bot that the server configuration names, by its username; empty while none is set. */
public class BotConfig {
    public final String username;

    public BotConfig(String username) {
        this.username = username;
    }
}

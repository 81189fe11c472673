package app.tasks;

import java.util.ArrayList;
import java.util.HashSet;

import org.telegram.messenger.UserConfig;

/** The bot commands known to an account, and the names of commands kept out of search. */
public final class CommandsStorage {
    private static final CommandsStorage[] instances = new CommandsStorage[UserConfig.MAX_ACCOUNT_COUNT];
    /** Names of the commands that never appear in search results. */
    public static final HashSet<String> hiddenNames = new HashSet<>();

    public final ArrayList<CommandItem> items = new ArrayList<>();

    public static synchronized CommandsStorage getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new CommandsStorage();
        }
        return instances[account];
    }

    /** Whether the command {@code name} is kept out of search results. */
    public static boolean isHidden(String name) {
        return hiddenNames.contains(name);
    }
}

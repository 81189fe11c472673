package app.tasks;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_account;

/**
 * The names an account keeps, each unique among them, as the server has them
 * ({@link TL_account.getUsernameEntries}); a name has 1 to {@link #MAX_LENGTH} characters.
 */
public class UsernameRegistry {
    public static final int MAX_LENGTH = 32;
    private static final UsernameRegistry[] instances = new UsernameRegistry[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final ArrayList<UsernameInfo> entries = new ArrayList<>();
    private boolean loading;

    private UsernameRegistry(int currentAccount) {
        this.currentAccount = currentAccount;
        load();
    }

    public static synchronized UsernameRegistry getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new UsernameRegistry(account);
        }
        return instances[account];
    }

    /** Asks the server for the names, unless a request is on its way. */
    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TL_account.getUsernameEntries(), (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            loading = false;
            if (response instanceof TL_account.usernameEntries) {
                entries.clear();
                for (TL_account.TL_usernameEntry entry : ((TL_account.usernameEntries) response).entries) {
                    entries.add(new UsernameInfo(entry.id, entry.name));
                }
            }
        }));
    }

    /** Keeps {@code name} on the server; once it answers, the name is one of the entries. */
    public void save(String name) {
        TL_account.saveUsernameEntry request = new TL_account.saveUsernameEntry();
        request.name = name;
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TL_account.TL_usernameEntry && find(name) == null) {
                TL_account.TL_usernameEntry entry = (TL_account.TL_usernameEntry) response;
                entries.add(new UsernameInfo(entry.id, entry.name));
            }
        }));
    }

    /** The entry named {@code name}, letter case aside, or null when no entry has it. */
    public UsernameInfo find(String name) {
        for (UsernameInfo entry : entries) {
            if (entry.name.equalsIgnoreCase(name)) {
                return entry;
            }
        }
        return null;
    }
}

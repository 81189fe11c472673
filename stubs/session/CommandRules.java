package session;

import java.util.Collections;
import java.util.Set;

/** Stands for media3's rules on custom session actions. */
public final class CommandRules {
    /** The custom actions every registered controller may send; this build defines none. */
    public static final Set<String> ALWAYS_ALLOWED = Collections.emptySet();

    private CommandRules() {
    }

    public static boolean isAlwaysAllowed(String customAction) {
        return customAction != null && ALWAYS_ALLOWED.contains(customAction);
    }
}

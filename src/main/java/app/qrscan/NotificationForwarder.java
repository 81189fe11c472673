package app.qrscan;

import org.telegram.messenger.es;

/**
 * Calls {@link ChatLayout#refresh()} when the notification's second
 * argument is the owner's tracked object.
 */
public final class NotificationForwarder implements es {
    public final ChatLayout owner;
    public NotificationForwarder(ChatLayout owner) { this.owner = owner; }
    @Override public final void didReceivedNotification(int id, int account, Object... args) {
        // Compares by identity. Notifications with fewer than two arguments are ignored.
        if (args.length > 1 && args[1] == owner.trackedObject) {
            owner.refresh();
        }
    }
}

/*
 * Notification observer whose callback accepts every notification and does nothing with it.
 */
package org.telegram.ui.Wallet;

import org.telegram.messenger.NotificationObserver;

public final class EmptyNotificationReceiver implements NotificationObserver {

    @Override
    public final void didReceivedNotification(int notificationId, int accountNum, Object[] arguments) {
    }
}

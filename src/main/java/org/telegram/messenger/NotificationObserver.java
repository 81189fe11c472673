package org.telegram.messenger;

/** A {@link NotificationCenter.NotificationCenterDelegate} under the name some callers use. */
public interface NotificationObserver extends NotificationCenter.NotificationCenterDelegate {
}

package org.telegram.messenger;

/** A {@link NotificationCenter.NotificationCenterDelegate} under the name some screens implement. */
public interface NotificationDelegate extends NotificationCenter.NotificationCenterDelegate {
}

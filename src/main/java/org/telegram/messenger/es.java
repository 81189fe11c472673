package org.telegram.messenger;

/** {@link NotificationCenter.NotificationCenterDelegate} under its obfuscated name. */
public interface es extends NotificationCenter.NotificationCenterDelegate {
}

package org.telegram.messenger;

/** Told how installing the app's baseline profile went. */
public interface ProfileInstallCallback {
    /** {@code code}: the result (1 installed, 2 already installed, 6-8 failures...); {@code extra}: the failure's exception, or null. */
    void onResultReceived(int code, Object extra);

    /** The profile on the device is compressed. */
    void onDiagnosticReceived();
}

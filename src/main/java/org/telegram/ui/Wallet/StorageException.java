package org.telegram.ui.Wallet;

/** A failure of the wallet's secure storage; the message is the error code shown to callers. */
public class StorageException extends Exception {
    public StorageException(String code) {
        super(code);
    }
}

package org.telegram.messenger;

/**
 * What a send confirmation sheet confirms: the transfer it shows, made with the comment typed
 * (null for none) and, when encrypted, the comment encrypted for the recipient. The callback gets
 * null once the server took the transfer, else the error's text.
 */
public interface SendConfirmation {
    void confirm(String comment, boolean encrypted, ResultCallback2 callback);
}

package org.telegram.messenger;

/** What a check of the account's two-step password is for, as the password screen tells it. */
public class PasswordOptions {
    /** Why the password is asked, shown under the screen's title. */
    public final CharSequence reason;

    public PasswordOptions(CharSequence reason) {
        this.reason = reason;
    }
}

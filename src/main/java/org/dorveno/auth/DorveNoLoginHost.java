package org.dorveno.auth;

import android.os.Bundle;

import org.telegram.tgnet.TLRPC;

/**
 * Callbacks the pre-chat login screens use to move between login steps and report results.
 */
public interface DorveNoLoginHost {

    /** Account used for the requests made during login. */
    int getLoginAccount();

    /** Return to the login method chooser. */
    void openChooser();

    /** Open the email-and-code login. */
    void openEmailLogin();

    void openPhoneLogin();

    void openPhoneProviders(Bundle args);

    /**
     * Receives the register arguments together with the sent-code response.
     */
    void routePhoneSentCode(Bundle registerArgs, TLRPC.TL_auth_sentCode sentCode);

    void providerBack(Bundle args);

    void openRecoveryLogin();

    void openQrLogin();

    void closePhoneFlow();

    /**
     * Bit 30, value 1073741824. As an interface field it is implicitly public static final.
     */
    int FLAG_PASSWORD_PENDING = 1 << 30;

    void onPhoneVerified();

    /** A pre-chat sign-in produced an authorization.
     *  {@code isSignUp} is true when it came from sign-up rather than sign-in. */
    void onDorveNoAuthorized(TLRPC.TL_auth_authorization authorization, boolean isSignUp);
}

/*
 * Holds one authentication flow as an immutable value: a kind constant, an identity string, an
 * optional server hash, account and profile ids and a sign-up flag. The factory methods build the
 * common cases with both ids at 0. writeTo stores every field in a Bundle under fixed keys, and
 * readFrom rebuilds an instance from such a Bundle. The kind key, which writeTo always writes, is
 * what tells readFrom that a session is present at all.
 */
package org.dorveno.auth;

import android.os.Bundle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How an authentication flow was entered (phone, e-mail, passkey or guest) together with the data
 * needed to finish it. Immutable; passed between screens as Bundle extras via {@link #writeTo} and
 * {@link #readFrom}.
 */
public final class AuthSession {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Kind {
    }

    /**
     * These ints are the raw values written under the kind key, so changing them changes what
     * readFrom returns for an already written Bundle.
     */
    public static final int KIND_EMAIL = 1;
    public static final int KIND_GUEST = 3;
    public static final int KIND_PASSKEY = 2;
    public static final int KIND_PHONE = 0;

    /**
     * The keys must stay identical between writeTo and readFrom.
     */
    private static final String K_ACCOUNT_ID = "as_account_id";
    private static final String K_IDENTITY = "as_identity";
    private static final String K_KIND = "as_kind";
    private static final String K_PROFILE_ID = "as_profile_id";
    private static final String K_SERVER_HASH = "as_server_hash";
    private static final String K_SIGN_UP = "as_sign_up";

    public final int kind;
    public final String identity;
    public final String serverHash;
    public final long accountId;
    public final long profileId;
    public final boolean signUp;

    /**
     * No validation is done: kind is not checked against the constants, and both ids may be any
     * long.
     */
    public AuthSession(int kind, String identity, String serverHash, long accountId, long profileId, boolean signUp) {
        this.kind = kind;
        this.identity = identity;
        this.serverHash = serverHash;
        this.accountId = accountId;
        this.profileId = profileId;
        this.signUp = signUp;
    }

    public static AuthSession emailLogin(String email) {
        return new AuthSession(KIND_EMAIL, email, null, 0, 0, false);
    }

    public static AuthSession emailSignup(String email) {
        return new AuthSession(KIND_EMAIL, email, null, 0, 0, true);
    }

    public static AuthSession guest() {
        // Guest is the only factory that is sign-up without any identity.
        return new AuthSession(KIND_GUEST, null, null, 0, 0, true);
    }

    public static AuthSession passkeyLogin() {
        return new AuthSession(KIND_PASSKEY, null, null, 0, 0, false);
    }

    /**
     * Phone is the only kind that carries a server hash.
     */
    public static AuthSession phone(String phone, String hash, boolean isSignUp) {
        return new AuthSession(KIND_PHONE, phone, hash, 0, 0, isSignUp);
    }

    /**
     * Null (not a half-built instance) when {@code b} is null or holds no session at all.
     */
    public static AuthSession readFrom(Bundle b) {
        // A Bundle without the kind key yields null, even if other "as_" keys are present.
        if (b == null || !b.containsKey(K_KIND)) return null;
        // The defaults of 0 and false match what the factories use.
        return new AuthSession(
                b.getInt(K_KIND),
                b.getString(K_IDENTITY),
                b.getString(K_SERVER_HASH),
                b.getLong(K_ACCOUNT_ID, 0),
                b.getLong(K_PROFILE_ID, 0),
                b.getBoolean(K_SIGN_UP, false));
    }

    public boolean isGuest() {
        return kind == KIND_GUEST;
    }

    public boolean isPhone() {
        return kind == KIND_PHONE;
    }

    @Override
    public String toString() {
        // Only the presence of identity and serverHash is printed, so logging an instance shows
        // neither the phone or e-mail nor the hash.
        return "AuthSession{kind=" + kind + ", accountId=" + accountId + ", profileId=" + profileId
                + ", signUp=" + signUp + ", hasIdentity=" + (identity != null)
                + ", hasServerHash=" + (serverHash != null) + '}';
    }

    public void writeTo(Bundle b) {
        b.putInt(K_KIND, kind);
        // Null fields leave their key absent, and getString returns null for an absent key, so
        // null round-trips.
        if (identity != null) b.putString(K_IDENTITY, identity);
        if (serverHash != null) b.putString(K_SERVER_HASH, serverHash);
        b.putLong(K_ACCOUNT_ID, accountId);
        b.putLong(K_PROFILE_ID, profileId);
        b.putBoolean(K_SIGN_UP, signUp);
    }
}

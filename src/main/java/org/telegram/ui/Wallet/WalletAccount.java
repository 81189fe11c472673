package org.telegram.ui.Wallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The wallet key of an account on this device. Its secret phrase lives in the secure storage
 * under the account's id and {@link #alias}; the salt of the key's derivation and its public key
 * are no secret and are kept in the app's preferences ("wallet_accounts").
 */
public class WalletAccount {
    /** The alias of the wallet's phrase in the secure storage. */
    public static final String ALIAS = "wallet";

    /** The account's user id, the secure storage's account. */
    public final long accountId;
    public final String alias;
    public final byte[] salt;
    /** The Ed25519 public key (32 bytes) the server knows the wallet's signatures by. */
    public final byte[] publicKey;

    public WalletAccount(long accountId, String alias, byte[] salt, byte[] publicKey) {
        this.accountId = accountId;
        this.alias = alias;
        this.salt = salt;
        this.publicKey = publicKey;
    }

    /** The account's wallet key on this device (by the storage's context); null when it has none. */
    public static WalletAccount load(SecureStorage storage, long accountId) {
        SharedPreferences preferences = preferences(storage);
        String salt = preferences.getString(accountId + ".salt", null);
        String publicKey = preferences.getString(accountId + ".public", null);
        if (salt == null || publicKey == null) {
            return null;
        }
        return new WalletAccount(accountId, ALIAS, Base64.decode(salt, Base64.NO_WRAP), Base64.decode(publicKey, Base64.NO_WRAP));
    }

    /**
     * Makes the account a new wallet key: a new phrase and salt, the phrase put in the storage,
     * the rest in the preferences. Runs off the UI thread (the derivation is slow).
     */
    public static WalletAccount create(SecureStorage storage, long accountId) throws StorageException {
        String phrase = WalletKeys.newPhrase();
        byte[] salt = WalletKeys.randomBytes(16);
        byte[] key = WalletKeys.derive(phrase, salt);
        WalletAccount account = new WalletAccount(accountId, ALIAS, salt, WalletKeys.publicKey(key));
        Arrays.fill(key, (byte) 0);
        storage.store(accountId, ALIAS, phrase.getBytes(StandardCharsets.UTF_8));
        preferences(storage).edit()
                .putString(accountId + ".salt", Base64.encodeToString(salt, Base64.NO_WRAP))
                .putString(accountId + ".public", Base64.encodeToString(account.publicKey, Base64.NO_WRAP))
                .commit();
        return account;
    }

    /** Forgets the account's wallet key on this device (its phrase goes with the storage's reset). */
    public static void remove(SecureStorage storage, long accountId) {
        preferences(storage).edit().remove(accountId + ".salt").remove(accountId + ".public").commit();
    }

    private static SharedPreferences preferences(SecureStorage storage) {
        return storage.context.getSharedPreferences("wallet_accounts", Context.MODE_PRIVATE);
    }
}

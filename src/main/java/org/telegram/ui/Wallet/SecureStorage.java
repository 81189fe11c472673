package org.telegram.ui.Wallet;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.ui.Components.StorageIndex;

/**
 * The wallet's secret keys on this device, per account, a software store in the app's
 * preferences ("wallet_keys"): an index (JSON) and one entry per key, each sealed with AES-GCM
 * under the account's master key for its mode, one for keys that need the user's authentication
 * and one for keys that do not. Reads and writes are made under {@link #lock}.
 */
public class SecureStorage {
    public static final Object lock = new Object();

    public final Context context;
    private final SharedPreferences preferences;
    private final SecureRandom random = new SecureRandom();
    private long loadedAccount = -1;
    private StorageIndex index;

    public SecureStorage(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("wallet_keys", Context.MODE_PRIVATE);
    }

    /** Whether the device can authenticate its user (a screen lock is set). */
    public static boolean isAuthAvailable(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isDeviceSecure();
    }

    /** Reads the account's index, unless it is the one read last. */
    public void ensureLoaded(long accountId) throws StorageException {
        if (loadedAccount == accountId && index != null) {
            return;
        }
        StorageIndex read = new StorageIndex();
        String stored = preferences.getString(accountId + ".index", null);
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                read.authRequired = json.optBoolean("auth");
                JSONObject entries = json.getJSONObject("entries");
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String alias = keys.next();
                    read.entries.put(alias, entries.getString(alias));
                }
            } catch (JSONException e) {
                throw new StorageException("STORAGE_BROKEN");
            }
        }
        index = read;
        loadedAccount = accountId;
    }

    /** A copy of the index read last, to change and write back. */
    public StorageIndex readIndex() {
        StorageIndex copy = new StorageIndex();
        copy.authRequired = index.authRequired;
        copy.entries.putAll(index.entries);
        return copy;
    }

    /**
     * Checks that the account's keys may be opened now: keys that need authentication (or all,
     * with always) only while the device is unlocked.
     */
    public void authorize(long accountId, boolean always) throws StorageException {
        ensureLoaded(accountId);
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if ((index.authRequired || always) && keyguard != null && keyguard.isKeyguardLocked()) {
            throw new StorageException("AUTH_REQUIRED");
        }
    }

    /** Opens the key stored under alias with the master key of the index's mode. */
    public KeyHandle openHandle(StorageIndex index, String alias, long accountId) throws StorageException {
        String name = index.entries.get(alias);
        if (name == null) {
            throw new StorageException("KEY_NOT_FOUND");
        }
        byte[] data = read(name);
        if (data == null) {
            throw new StorageException("KEY_BROKEN");
        }
        byte[] masterKey = masterKey(accountId, index.authRequired);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(masterKey, "AES"), new GCMParameterSpec(128, data, 0, 12));
            return new KeyHandle(alias, cipher.doFinal(data, 12, data.length - 12));
        } catch (GeneralSecurityException e) {
            throw new StorageException("KEY_BROKEN");
        } finally {
            Arrays.fill(masterKey, (byte) 0);
        }
    }

    /**
     * Seals the opened key under the master key of the index's (new) mode, for writeEntries, and
     * puts the master key of the other mode, if there is one, in oldKeys, to be released. Returns the key's entry name.
     */
    public String migrateEntry(StorageIndex index, String alias, KeyHandle handle, ArrayList<byte[]> oldKeys, long accountId)
            throws StorageException {
        byte[] masterKey = masterKey(accountId, index.authRequired);
        if (preferences.contains(masterName(accountId, !index.authRequired))) {
            oldKeys.add(masterKey(accountId, !index.authRequired));
        }
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(masterKey, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(handle.secret);
            handle.sealed = new byte[12 + sealed.length];
            System.arraycopy(iv, 0, handle.sealed, 0, 12);
            System.arraycopy(sealed, 0, handle.sealed, 12, sealed.length);
        } catch (GeneralSecurityException e) {
            throw new StorageException("STORAGE_BROKEN");
        } finally {
            Arrays.fill(masterKey, (byte) 0);
        }
        return accountId + "-" + name(alias) + (index.authRequired ? ".auth" : ".key");
    }

    /** Writes the sealed keys under the names the index gives them. */
    public void writeEntries(StorageIndex index, LinkedHashMap<String, KeyHandle> handles) throws StorageException {
        for (Map.Entry<String, KeyHandle> entry : handles.entrySet()) {
            write(index.entries.get(entry.getKey()), entry.getValue().sealed);
        }
    }

    /** Writes the index of the account read last; it becomes the one read. */
    public void writeIndex(StorageIndex index) throws StorageException {
        try {
            JSONObject entries = new JSONObject();
            for (Map.Entry<String, String> entry : index.entries.entrySet()) {
                entries.put(entry.getKey(), entry.getValue());
            }
            JSONObject json = new JSONObject();
            json.put("auth", index.authRequired);
            json.put("entries", entries);
            if (!preferences.edit().putString(loadedAccount + ".index", json.toString()).commit()) {
                throw new StorageException("STORAGE_BROKEN");
            }
        } catch (JSONException e) {
            throw new StorageException("STORAGE_BROKEN");
        }
        this.index = index;
        index.dirty = false;
    }

    /** Whether the account's keys are stored in the mode that needs the user's authentication. */
    public boolean isAuthRequired(long accountId) throws StorageException {
        synchronized (lock) {
            ensureLoaded(accountId);
            return index.authRequired;
        }
    }

    /** Puts a secret in the account's storage under alias, in the mode the account's keys are in. */
    public void store(long accountId, String alias, byte[] secret) throws StorageException {
        ArrayList<byte[]> oldKeys = new ArrayList<>();
        LinkedHashMap<String, KeyHandle> handles = new LinkedHashMap<>();
        KeyHandle handle = new KeyHandle(alias, secret);
        handles.put(alias, handle);
        try {
            synchronized (lock) {
                ensureLoaded(accountId);
                StorageIndex index = readIndex();
                index.entries.put(alias, migrateEntry(index, alias, handle, oldKeys, accountId));
                writeEntries(index, handles);
                writeIndex(index);
            }
        } finally {
            handle.close();
            releaseKeys(oldKeys);
        }
    }

    /**
     * Opens the account's secret under alias; keys that need authentication (or any, with always)
     * only while the device is unlocked. The caller closes the handle.
     */
    public KeyHandle open(long accountId, String alias, boolean always) throws StorageException {
        synchronized (lock) {
            authorize(accountId, always);
            return openHandle(readIndex(), alias, accountId);
        }
    }

    /** Deletes every key of the account from the storage. */
    public void reset(long accountId) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            for (String name : preferences.getAll().keySet()) {
                if (name.startsWith(accountId + ".") || name.startsWith(accountId + "-")) {
                    editor.remove(name);
                }
            }
            editor.commit();
            if (loadedAccount == accountId) {
                index = null;
                loadedAccount = -1;
            }
        }
    }

    /** Wipes keys from memory. */
    public void releaseKeys(ArrayList<byte[]> keys) {
        for (byte[] key : keys) {
            Arrays.fill(key, (byte) 0);
        }
        keys.clear();
    }

    /** The account's master key for a mode, made the first time it is needed. */
    private byte[] masterKey(long accountId, boolean auth) throws StorageException {
        String name = masterName(accountId, auth);
        byte[] key = read(name);
        if (key == null) {
            key = new byte[32];
            random.nextBytes(key);
            write(name, key);
        }
        return key;
    }

    private static String masterName(long accountId, boolean auth) {
        return accountId + (auth ? ".auth.master" : ".master");
    }

    private byte[] read(String name) {
        String value = preferences.getString(name, null);
        return value != null ? Base64.decode(value, Base64.NO_WRAP) : null;
    }

    private void write(String name, byte[] data) throws StorageException {
        if (!preferences.edit().putString(name, Base64.encodeToString(data, Base64.NO_WRAP)).commit()) {
            throw new StorageException("STORAGE_BROKEN");
        }
    }

    private static String name(String alias) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(alias.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

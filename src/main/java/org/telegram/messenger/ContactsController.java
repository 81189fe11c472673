package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;

/** The account's contacts; loading them also refreshes their presence. */
public class ContactsController {
    private static final ContactsController[] instances = new ContactsController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    public static synchronized ContactsController getInstance(int num) {
        if (instances[num] == null) {
            instances[num] = new ContactsController(num);
        }
        return instances[num];
    }

    /**
     * A contact's shown name: first and last name with a space between (either may be missing),
     * cut to {@code maxLength} characters when that is above 0.
     */
    public static String formatName(String firstName, String lastName, int maxLength) {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        String name = first.isEmpty() ? last : last.isEmpty() ? first : first + " " + last;
        return maxLength > 0 && name.length() > maxLength ? name.substring(0, maxLength) : name;
    }

    public static ContactsController r(int num) {
        return getInstance(num);
    }

    public ContactsController(int instance) {
        currentAccount = instance;
    }

    /** Asks the server for the contacts; their users, with their statuses, go to MessagesController. */
    public void loadContacts(boolean force) {
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TLRPC.TL_contacts_getContacts(), (response, error) -> {
            if (response instanceof TLRPC.TL_contacts_contacts) {
                MessagesController.getInstance(currentAccount).putUsers(((TLRPC.TL_contacts_contacts) response).users);
            }
        });
    }

    public void J(boolean force) {
        loadContacts(force);
    }

    /** Privacy setting kinds: who may see the phone number, and who may find the user by it. */
    public static final int PRIVACY_RULES_TYPE_PHONE = 6;
    public static final int PRIVACY_RULES_TYPE_ADDED_BY_PHONE = 7;

    /** The loaded rules of each privacy setting, by kind. */
    private final android.util.SparseArray<ArrayList<TLRPC.PrivacyRule>> privacyRules = new android.util.SparseArray<>();
    private final android.util.SparseBooleanArray loadingPrivacy = new android.util.SparseBooleanArray();

    /**
     * The rules of the privacy setting of {@code type} ({@link #PRIVACY_RULES_TYPE_PHONE} or
     * {@link #PRIVACY_RULES_TYPE_ADDED_BY_PHONE}), or null while they are not loaded; the first
     * call starts loading them.
     */
    public ArrayList<TLRPC.PrivacyRule> getPrivacyRules(int type) {
        synchronized (privacyRules) {
            ArrayList<TLRPC.PrivacyRule> rules = privacyRules.get(type);
            if (rules == null) {
                loadPrivacyRules(type);
            }
            return rules;
        }
    }

    /**
     * Loads again the rules of every privacy setting asked for so far, as after a change on the
     * server (an exception added); {@code force} drops the kept rules first.
     */
    public void loadPrivacySettings(boolean force) {
        int[] types;
        synchronized (privacyRules) {
            types = new int[privacyRules.size()];
            for (int i = 0; i < types.length; i++) {
                types[i] = privacyRules.keyAt(i);
            }
            if (force) {
                privacyRules.clear();
            }
        }
        for (int type : types) {
            loadPrivacyRules(type);
        }
    }

    public void D(boolean force) {
        loadPrivacySettings(force);
    }

    /** Loads the rules of the privacy setting of {@code type} (account.getPrivacy), once at a time. */
    public void loadPrivacyRules(int type) {
        TL_account.getPrivacy req = new TL_account.getPrivacy();
        if (type == PRIVACY_RULES_TYPE_PHONE) {
            req.key = new TLRPC.TL_inputPrivacyKeyPhoneNumber();
        } else if (type == PRIVACY_RULES_TYPE_ADDED_BY_PHONE) {
            req.key = new TLRPC.TL_inputPrivacyKeyAddedByPhone();
        } else {
            return;
        }
        synchronized (privacyRules) {
            if (loadingPrivacy.get(type)) {
                return;
            }
            loadingPrivacy.put(type, true);
        }
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            synchronized (privacyRules) {
                loadingPrivacy.delete(type);
                if (response instanceof TL_account.privacyRules) {
                    privacyRules.put(type, ((TL_account.privacyRules) response).rules);
                }
            }
        });
    }
}

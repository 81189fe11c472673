package org.telegram.ui.Wallet;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.TreeSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.DispatchQueue;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.ResultCallback;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.s10;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_wallet;
import sheets.BalanceProvider;

/**
 * The wallet of one account: its address and balance (in nanotons, 10^9 to a TON) as the server
 * reports them, the shared transaction list, NFT loader, currency rates and connected apps, the
 * sends this device started, and the formatting of TON amounts. Requests go through
 * ConnectionsManager; replies are applied on the UI thread, which then hears walletStateUpdated
 * or walletActionsUpdated. While some screen holds the wallet (see {@link #holders}) the state is
 * polled every {@link #POLL_INTERVAL_MS}.
 */
public class WalletController {

    public static final long POLL_INTERVAL_MS = 15_000L;

    private static final WalletController[] instances = new WalletController[UserConfig.MAX_ACCOUNT_COUNT];

    public static WalletController getInstance(int account) {
        WalletController local = instances[account];
        if (local == null) {
            synchronized (WalletController.class) {
                local = instances[account];
                if (local == null) {
                    // Made as a WalletManager, the name that the key and TON Connect flows cast it to.
                    instances[account] = local = new WalletManager(account);
                }
            }
        }
        return local;
    }

    public final int account;
    /** Builds, estimates and sends transfers; its work runs on {@link #enqueue}'s queue. */
    public final WalletEngine2 engine;
    public final CurrencyRates currencyRates;
    /** The apps connected over TON Connect. */
    public final WalletState state;
    /** Shared by the screens; created by the first that needs it. */
    public NftLoader nftLoader;
    /** The shared history, made by {@link #getTransactions}; null until then. */
    public TransactionsList transactionsList;
    /** Transactions fetched one by one (getTransactionsByIDs), by id. */
    public final HashMap<String, TL_wallet.walletTransaction> transactionsById = new HashMap<>();
    /** Wallets of users and addresses already resolved, by address. */
    public final HashMap<String, TL_wallet.walletUserAddress> addressCache = new HashMap<>();
    /** Sends this device started; a transfer is completed once the network confirmed it. */
    public final ArrayList<PendingTransfer> pendingTransfers = new ArrayList<>();
    /** Whether the wallet still needs a backup; null until the server said. */
    public Boolean actionAvailable;
    /** Where the backup is done, while {@link #actionAvailable}. */
    public String actionUrl;
    /** Ids of the screens that keep the state polled; see {@link #startPolling}. */
    public final HashSet<Integer> holders = new HashSet<>();
    public int nextHolderId;

    private final DispatchQueue queue;
    private TL_wallet.walletInfo info;
    private int infoRequestId;
    private boolean polling;
    private final ArrayList<Runnable> waitingForWallet = new ArrayList<>();
    private final Runnable pollRunnable = this::poll;

    public WalletController(int account) {
        this.account = account;
        queue = new DispatchQueue("wallet" + account);
        engine = new WalletEngine2(this);
        currencyRates = new CurrencyRates(account);
        state = new WalletState(account);
    }

    /** The app's context, for the wallet's prompts. */
    public final Context context = ApplicationLoader.applicationContext;
    /** This wallet, under the name the key screens read it by (walletManager.controller). */
    public final WalletController controller = this;
    /** The wallet's secret keys on this device. */
    public final SecureStorage storage = new SecureStorage(ApplicationLoader.applicationContext);
    /** Whether the server was told the public key of this device's wallet key in this run. */
    private boolean keyRegistered;

    /** Writes a step of the wallet's key flows to the log. */
    public static void log(String message) {
        FileLog.d("wallet: " + message);
    }

    /** The account's id in the secure storage: its user id. */
    public long storageId() {
        return UserConfig.getInstance(account).getClientUserId();
    }

    /**
     * The wallet key of the account on this device, made (a new phrase in the storage) when it has
     * none. Runs on the wallet's queue.
     */
    public WalletAccount getAccount() throws StorageException {
        WalletAccount walletAccount = WalletAccount.load(storage, storageId());
        return walletAccount != null ? walletAccount : WalletAccount.create(storage, storageId());
    }

    /**
     * Opens the wallet's key off the UI thread and hands it to callback on the UI thread, as
     * (KeyHandle, null) or (null, error): with phrase, the secret phrase (UTF-8), else the signing
     * key derived from it. Keys stored in the mode that needs the user's authentication (any,
     * with always) open only while the device is unlocked. The server is told the key's public
     * key first, once a run. The callback closes the handle.
     */
    public void unlock(s10<Object, Object> callback, boolean always, boolean phrase) {
        enqueue(() -> {
            WalletAccount walletAccount = null;
            KeyHandle handle = null;
            String error = null;
            try {
                walletAccount = getAccount();
                KeyHandle stored = storage.open(walletAccount.accountId, walletAccount.alias, always);
                if (phrase) {
                    handle = stored;
                } else {
                    byte[] key = WalletKeys.deriveKey(walletAccount, new String(stored.secret, StandardCharsets.UTF_8), walletAccount.salt);
                    stored.close();
                    if (key == null) {
                        throw new StorageException("KEY_BROKEN");
                    }
                    handle = new KeyHandle(walletAccount.alias, key);
                }
            } catch (StorageException e) {
                error = e.getMessage();
            }
            WalletAccount opened = walletAccount;
            KeyHandle result = handle;
            String failure = error;
            AndroidUtilities.runOnUIThread(() -> {
                if (failure != null || keyRegistered) {
                    callback.a(result, failure);
                    return;
                }
                TL_wallet.setWalletKey request = new TL_wallet.setWalletKey();
                request.public_key = opened.publicKey;
                ConnectionsManager.getInstance(account).sendRequest(request, (response, requestError) -> AndroidUtilities.runOnUIThread(() -> {
                    if (requestError != null) {
                        result.close();
                        callback.a(null, requestError.text);
                        return;
                    }
                    keyRegistered = true;
                    callback.a(result, null);
                }));
            });
        });
    }

    /**
     * Stops the wallet's backup reminder with the phrase unlock gave (the handle is closed): the
     * wallet key derived from it signs "disable-backup:" and the address. The callback gets null
     * or the error, on the UI thread; the state is refreshed after a success.
     */
    public void disableBackup(WalletAccount walletAccount, KeyHandle phrase, ResultCallback2 callback) {
        enqueue(() -> {
            byte[] key = WalletKeys.deriveKey(walletAccount, new String(phrase.secret, StandardCharsets.UTF_8), walletAccount.salt);
            phrase.close();
            if (key == null) {
                AndroidUtilities.runOnUIThread(() -> callback.onResult("KEY_BROKEN"));
                return;
            }
            TL_wallet.disableBackup request = new TL_wallet.disableBackup();
            request.signature = WalletKeys.sign(key, ("disable-backup:" + getAddress()).getBytes(StandardCharsets.UTF_8));
            Arrays.fill(key, (byte) 0);
            log("disable backup: sending");
            ConnectionsManager.getInstance(account).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                if (error == null) {
                    refresh();
                }
                callback.onResult(error != null ? error.text : null);
            }));
        });
    }

    /** Removes the wallet's keys from this device; a later unlock makes a new key. */
    public void reset() {
        long accountId = storageId();
        storage.reset(accountId);
        WalletAccount.remove(storage, accountId);
        keyRegistered = false;
        log("keys removed from this device");
    }

    /** Whether the server has told this account's wallet (its address) yet. */
    public boolean hasWallet() {
        return info != null && !TextUtils.isEmpty(info.address);
    }

    public String getAddress() {
        return info != null ? info.address : null;
    }

    /** The balance in nanotons; 0 before the wallet is known. */
    public long getBalance() {
        return info != null ? info.balance : 0;
    }

    /** The sequence number the wallet's next outgoing message must carry, as the server last said. */
    public int getSeqno() {
        return info != null ? info.seqno : 0;
    }

    /**
     * A transaction of the wallet was added or changed (updateWalletTransaction): the balance
     * and sequence number it brings hold at once (the screens hear walletStateUpdated), the
     * engine settles the sends it decides, and the state and history are asked for again. On the
     * UI thread.
     */
    public void processUpdate(TL_wallet.updateWalletTransaction update) {
        if (info != null) {
            info.balance = update.balance;
            info.seqno = update.seqno;
            NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.walletStateUpdated);
        }
        engine.settle(update.transaction);
        refresh();
    }

    /** Whether there is anything to send: a known wallet with a positive balance. */
    public boolean canSend() {
        return hasWallet() && info.balance > 0;
    }

    /** The shared transaction list of this wallet, made on first use. */
    public TransactionsList getTransactions() {
        if (transactionsList == null) {
            transactionsList = new TransactionsList(this);
        }
        return transactionsList;
    }

    /** Runs the task on the wallet's own queue, off the UI thread. */
    public void enqueue(Runnable task) {
        queue.postRunnable(task);
    }

    /** Whether the wallet is known, so that requests to it run at once. */
    public boolean isConnected() {
        return hasWallet();
    }

    /** Runs {@code task} once the wallet is known: {@link #runWithWallet(Runnable)}. */
    public void connect(Runnable task) {
        runWithWallet(task);
    }

    /** Runs the task on the UI thread once the wallet is known: at once if it is, else after the next state reply. */
    public void runWithWallet(Runnable task) {
        if (hasWallet()) {
            task.run();
            return;
        }
        waitingForWallet.add(task);
        refresh();
    }

    /**
     * Asks the server for the wallet's state (unless a request is out), the currency rates when
     * they are old, the connected apps and the account's own TON balance. A history that grew
     * reloads the first page of the transaction list.
     */
    public void refresh() {
        if (infoRequestId == 0) {
            infoRequestId = ConnectionsManager.getInstance(account).sendRequest(new TL_wallet.getWalletInfo(),
                    (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                        infoRequestId = 0;
                        if (response instanceof TL_wallet.walletInfo) {
                            applyInfo((TL_wallet.walletInfo) response);
                        }
                    }));
        }
        currencyRates.loadIfOld();
        state.load();
        BalanceProvider.getInstance(account, true).load();
    }

    /** Starts refreshing the state now and every POLL_INTERVAL_MS; a screen calls it when it adds the first holder. */
    public void startPolling() {
        if (polling) {
            return;
        }
        polling = true;
        poll();
    }

    /** Stops the polling; called when the last holder goes. */
    public void stopPolling() {
        polling = false;
        AndroidUtilities.cancelRunOnUIThread(pollRunnable);
    }

    private void poll() {
        if (!polling) {
            return;
        }
        refresh();
        AndroidUtilities.runOnUIThread(pollRunnable, POLL_INTERVAL_MS);
    }

    private void applyInfo(TL_wallet.walletInfo newInfo) {
        TL_wallet.walletInfo old = info;
        info = newInfo;
        Boolean available = newInfo.backup_url != null;
        if (!Objects.equals(actionAvailable, available) || !TextUtils.equals(actionUrl, newInfo.backup_url)) {
            actionAvailable = available;
            actionUrl = newInfo.backup_url;
            NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.walletActionsUpdated);
        }
        if (old != null && !TextUtils.equals(old.last_transaction_id, newInfo.last_transaction_id)
                && transactionsList != null) {
            transactionsList.refresh();
        }
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.walletStateUpdated);
        ArrayList<Runnable> tasks = new ArrayList<>(waitingForWallet);
        waitingForWallet.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /**
     * Settles the pending transfers that these transactions decide (see {@link WalletEngine2#settle});
     * the screens hear of each that ended.
     */
    void confirmTransfers(ArrayList<TL_wallet.walletTransaction> transactions) {
        for (TL_wallet.walletTransaction transaction : transactions) {
            engine.settle(transaction);
        }
    }

    /**
     * Gets the text of the transaction's encrypted comment (decryptComment, with the sender's
     * address: the peer's for an incoming transfer, the wallet's own for an outgoing one) and keeps
     * it in the transaction's comment. The callback gets the text, or null and the error.
     */
    public void decryptComment(TL_wallet.walletTransaction transaction, String senderAddress, ResultCallback<String, String> callback) {
        if (transaction.comment_encrypted && transaction.comment != null) {
            callback.onResult(transaction.comment, null);
            return;
        }
        TL_wallet.decryptComment request = new TL_wallet.decryptComment();
        request.transaction_id = transaction.id;
        request.sender_address = senderAddress;
        ConnectionsManager.getInstance(account).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TL_wallet.decryptedComment) {
                transaction.comment = ((TL_wallet.decryptedComment) response).text;
                callback.onResult(transaction.comment, null);
            } else {
                callback.onResult(null, error != null ? error.text : null);
            }
        }));
    }

    /** The value of the amount in the selected currency, or empty while its rate is unknown. */
    public CharSequence formatFiat(long nanotons, boolean keepSmall) {
        return currencyRates.formatFiat(nanotons, keepSmall);
    }

    // ---------- amounts ----------

    /**
     * The TON amount of nanotons as text, digits grouped by thousands: "1,234.5", "-0.25", "0".
     * Exact (up to nine decimals, trailing zeros dropped) unless approximate, which keeps four
     * decimals, or the first two significant digits of a smaller amount ("0.0000012").
     */
    public static String formatAmount(long nanotons, boolean approximate) {
        BigDecimal value = BigDecimal.valueOf(nanotons, 9);
        if (approximate) {
            BigDecimal rounded = value.setScale(4, RoundingMode.HALF_UP);
            value = rounded.signum() == 0 && nanotons != 0
                    ? value.round(new MathContext(2, RoundingMode.HALF_UP)) : rounded;
        }
        return group(value);
    }

    /**
     * A short form of the amount for one-line rows: "12.3K" from ten thousand TON, "1.2M" from a
     * million, else at most two decimals (see {@link #formatAmount} for approximate).
     */
    public static String formatAmountCompact(long nanotons, boolean approximate) {
        BigDecimal value = BigDecimal.valueOf(nanotons, 9);
        BigDecimal abs = value.abs();
        if (abs.compareTo(BigDecimal.valueOf(1_000_000)) >= 0) {
            return strip(value.movePointLeft(6).setScale(1, RoundingMode.DOWN)) + "M";
        }
        if (abs.compareTo(BigDecimal.valueOf(10_000)) >= 0) {
            return strip(value.movePointLeft(3).setScale(1, RoundingMode.DOWN)) + "K";
        }
        BigDecimal twoDecimals = value.setScale(2, RoundingMode.DOWN);
        if (twoDecimals.signum() == 0 && nanotons != 0) {
            return formatAmount(nanotons, approximate);
        }
        return group(twoDecimals);
    }

    /** The amount with its decimal part (from the '.') drawn at size times the size of the rest. */
    public static SpannableStringBuilder applyRelativeSize(String amount, float size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(amount);
        int dot = amount.indexOf('.');
        if (dot >= 0) {
            builder.setSpan(new RelativeSizeSpan(size), dot, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The text of the string resource stringId with its "%s" (or "%1$s") replaced by the amount,
     * whose spans are kept. key names the plural form translations would use; this build has none.
     */
    public static SpannableStringBuilder formatWithUnit(String key, CharSequence amount, int stringId) {
        SpannableStringBuilder builder = new SpannableStringBuilder(LocaleController.getString(stringId, key));
        String text = builder.toString();
        String placeholder = text.contains("%1$s") ? "%1$s" : "%s";
        int index = text.indexOf(placeholder);
        if (index >= 0) {
            builder.replace(index, index + placeholder.length(), amount);
        }
        return builder;
    }

    private static String group(BigDecimal value) {
        String plain = strip(value);
        boolean negative = plain.startsWith("-");
        if (negative) {
            plain = plain.substring(1);
        }
        int dot = plain.indexOf('.');
        String integer = dot >= 0 ? plain.substring(0, dot) : plain;
        String fraction = dot >= 0 ? plain.substring(dot) : "";
        return (negative ? "-" : "") + LocaleController.formatNumber(Long.parseLong(integer), ',') + fraction;
    }

    private static String strip(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    // ---------- transactions ----------

    /** The keys a transaction is known by: its id and the hash of its outgoing message. */
    public static ArrayList<String> getTransactionKeys(TL_wallet.walletTransaction transaction) {
        ArrayList<String> keys = new ArrayList<>(2);
        if (!TextUtils.isEmpty(transaction.id)) {
            keys.add("id:" + transaction.id);
        }
        if (!TextUtils.isEmpty(transaction.msg_hash)) {
            keys.add("msg:" + transaction.msg_hash);
        }
        return keys;
    }

    /** Whether both describe the same transaction: the same object or a key in common. */
    public static boolean isSameTransaction(TL_wallet.walletTransaction a, TL_wallet.walletTransaction b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        ArrayList<String> keys = getTransactionKeys(b);
        for (String key : getTransactionKeys(a)) {
            if (keys.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds (or with add false removes) position index of the transaction to the two indexes of a
     * list: by object and by each of its keys.
     */
    public static void updateTransactionIndex(IdentityHashMap<TL_wallet.walletTransaction, TreeSet<Integer>> byObject,
            HashMap<String, TreeSet<Integer>> byKey, int index, TL_wallet.walletTransaction transaction, boolean add) {
        update(byObject.computeIfAbsent(transaction, k -> new TreeSet<>()), index, add);
        for (String key : getTransactionKeys(transaction)) {
            update(byKey.computeIfAbsent(key, k -> new TreeSet<>()), index, add);
        }
    }

    private static void update(TreeSet<Integer> set, int index, boolean add) {
        if (add) {
            set.add(index);
        } else {
            set.remove(index);
        }
    }

    // ---------- addresses ----------

    /**
     * The workchain byte and the 32-byte account hash of an address, given raw ("0:" and 64 hex
     * digits) or user-friendly (48 characters of base64 or base64url over a tag byte, the
     * workchain, the hash and a CRC16 of those 34 bytes); null when it is neither or the checksum
     * is wrong.
     */
    public static byte[] parseAddress(String address) {
        if (address == null) {
            return null;
        }
        address = address.trim();
        int colon = address.indexOf(':');
        if (colon > 0) {
            String hex = address.substring(colon + 1);
            if (hex.length() != 64 || !hex.matches("[0-9a-fA-F]+")) {
                return null;
            }
            int workchain;
            try {
                workchain = Integer.parseInt(address.substring(0, colon));
            } catch (NumberFormatException e) {
                return null;
            }
            byte[] result = new byte[33];
            result[0] = (byte) workchain;
            for (int i = 0; i < 32; i++) {
                result[i + 1] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            return result;
        }
        if (address.length() != 48 || !address.matches("[A-Za-z0-9+/_-]+")) {
            return null;
        }
        byte[] bytes = Base64.decode(address.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
        int tag = bytes[0] & 0x7f;
        if (bytes.length != 36 || (tag != 0x11 && tag != 0x51) || crc16(bytes, 34) != ((bytes[34] & 0xff) << 8 | (bytes[35] & 0xff))) {
            return null;
        }
        byte[] result = new byte[33];
        System.arraycopy(bytes, 1, result, 0, 33);
        return result;
    }

    /** The user-friendly (base64url) form of an address; bounceable for contracts, not for plain wallets. */
    public static String friendlyAddress(int workchain, byte[] hash, boolean bounceable) {
        byte[] bytes = new byte[36];
        bytes[0] = (byte) (bounceable ? 0x11 : 0x51);
        bytes[1] = (byte) workchain;
        System.arraycopy(hash, 0, bytes, 2, 32);
        int crc = crc16(bytes, 34);
        bytes[34] = (byte) (crc >> 8);
        bytes[35] = (byte) crc;
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /** Whether both name the same account, whatever form each is written in. */
    public static boolean sameAddress(String a, String b) {
        byte[] parsedA = parseAddress(a);
        byte[] parsedB = parseAddress(b);
        if (parsedA == null || parsedB == null) {
            return TextUtils.equals(a, b);
        }
        return Arrays.equals(parsedA, parsedB);
    }

    /** CRC16-XMODEM (polynomial 0x1021, start 0) of the first length bytes. */
    private static int crc16(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xffff;
    }
}

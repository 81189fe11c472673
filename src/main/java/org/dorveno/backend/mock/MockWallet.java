package org.dorveno.backend.mock;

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

import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletEngine2;
import org.telegram.ui.Wallet.WalletKeys;

/**
 * One profile's wallet on the mock server: its address, balance in nanotons, history (newest
 * first), NFT items and connected apps. Everything is derived from the profile id, so a profile
 * always gets the same wallet: 30 transactions seven hours apart (19 incoming, one of them
 * with an encrypted comment and one carrying an NFT; 10 outgoing; a key change; most with a plain
 * comment), three NFT items with attributes, two connected apps ({@link MockTonConnect}), and a balance that is the sum of
 * the history (67.1895 TON). Transfers change it: a send is
 * pending until the network confirms it under its final id (see {@link #confirm}; at the latest
 * after {@link #CONFIRM_SECONDS}); deposits from outside add to it.
 */
public class MockWallet {

    /** The fee of every transfer, 0.0055 TON. */
    public static final long FEE = 5_500_000L;
    public static final int CONFIRM_SECONDS = 5;
    private static final long NANOTONS = 1_000_000_000L;
    /** The server's secret behind every comment key. */
    private static final byte[] COMMENT_SECRET = sha256("dorveno-mock-comments");
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final String[] COMMENTS = {
            "Lunch, thanks!", "Rent share", null, "For the tickets", null, "Happy birthday 🎉",
            "Coffee", null, "Book club fee", "Payback"
    };
    private static final String[] NFT_NAMES = {"Ocean Pearl #17", "Night Rider #402", "Golden Key #3"};
    private static final String[] NFT_DESCRIPTIONS = {
            "A pearl from the first collection of the deep.", "Rides only after dark.", null
    };
    private static final String[][][] NFT_ATTRIBUTES = {
            {{"Background", "Deep Blue"}, {"Shine", "Pearl"}, {"Rarity", "Rare"}},
            {{"Background", "Midnight"}, {"Vehicle", "Motorcycle"}},
            {{"Metal", "Gold"}, {"Teeth", "3"}, {"Rarity", "Legendary"}},
    };

    public final long userId;
    public final String address;
    private final byte[] hash;
    private long balance;
    private final ArrayList<TL_wallet.walletTransaction> history = new ArrayList<>();
    private final ArrayList<TL_wallet.nftItem> nfts = new ArrayList<>();
    /** The apps connected over TON Connect, and their requests. */
    public final MockTonConnect tonConnect;
    /** The pending sends and when each gets confirmed. */
    private final LinkedHashMap<TL_wallet.walletTransaction, Integer> pending = new LinkedHashMap<>();
    private int nextId;
    /** The sequence number the next outgoing message must carry: one per outgoing message so far. */
    private int seqno;
    /** The link that backs the wallet up, offered while set; a run or a test sets it. */
    public volatile String backupUrl;

    public MockWallet(long userId) {
        this.userId = userId;
        hash = sha256(sha256("dorveno-mock-wallet:" + userId));
        address = WalletController.friendlyAddress(0, hash, false);
        tonConnect = new MockTonConnect(this);
        for (int i = 0; i < NFT_NAMES.length; i++) {
            TL_wallet.nftItem item = new TL_wallet.nftItem();
            item.address = WalletController.friendlyAddress(0, sha256("nft:" + userId + ":" + i), true);
            item.name = NFT_NAMES[i];
            item.description = NFT_DESCRIPTIONS[i];
            for (String[] pair : NFT_ATTRIBUTES[i]) {
                TL_wallet.nftAttribute attribute = new TL_wallet.nftAttribute();
                attribute.trait_type = pair[0];
                attribute.value = pair[1];
                item.attributes.add(attribute);
            }
            nfts.add(item);
        }
        int now = MockState.now();
        // k runs from the oldest (0) to the newest (29), one every 7 hours; every third is outgoing.
        for (int k = 0; k < 30; k++) {
            TL_wallet.walletTransaction transaction = new TL_wallet.walletTransaction();
            transaction.id = newId();
            transaction.date = now - (30 - k) * 7 * 3600;
            transaction.incoming = k % 3 != 2;
            transaction.amount = transaction.incoming ? (k + 4) * NANOTONS / 4 : -((k % 5) + 1) * 4 * NANOTONS / 10;
            transaction.fee = transaction.incoming ? 0 : FEE;
            transaction.peer = peer("peer:" + (k % 4));
            transaction.comment = COMMENTS[k % COMMENTS.length];
            if (!transaction.incoming) {
                transaction.msg_hash = hex(sha256("msg:" + transaction.id));
            }
            if (k == 22) {
                transaction.comment = null;
                transaction.comment_encrypted = true;
                transaction.encrypted_comment = encrypt(transaction.peer.address, transaction.peer.address, "The key is under the mat");
            } else if (k == 25) {
                transaction.comment = null;
                transaction.amount = 0;
                TL_wallet.nftItem item = nfts.get(0);
                transaction.nft = item;
                transaction.peer = new TL_wallet.walletTransactionPeerTelegramGift();
                transaction.peer.address = WalletController.friendlyAddress(0, sha256("gifts"), true);
            } else if (k == 10) {
                transaction.comment = null;
                transaction.amount = 0;
                transaction.incoming = false;
                transaction.fee = FEE;
                transaction.key_change = true;
                transaction.peer = null;
            }
            balance += transaction.amount - transaction.fee;
            history.add(0, transaction);
            if (!transaction.incoming) {
                seqno++;
            }
        }
    }

    public synchronized TL_wallet.walletInfo info() {
        settle();
        TL_wallet.walletInfo info = new TL_wallet.walletInfo();
        info.address = address;
        info.balance = balance;
        info.last_transaction_id = history.isEmpty() ? null : history.get(0).id;
        info.backup_url = backupUrl;
        info.seqno = seqno;
        return info;
    }

    public synchronized long balance() {
        settle();
        return balance;
    }

    /** Up to limit transactions from position offset (a previous page's next_offset), newest first; null for a bad offset. */
    public synchronized TL_wallet.walletTransactions transactions(String offset, int limit) {
        settle();
        int[] range = range(offset, limit, history.size());
        if (range == null) {
            return null;
        }
        TL_wallet.walletTransactions page = new TL_wallet.walletTransactions();
        page.transactions.addAll(history.subList(range[0], range[1]));
        page.next_offset = range[1] < history.size() ? Integer.toString(range[1]) : null;
        return page;
    }

    /** The transactions with these ids, in the order asked; unknown ids are left out. */
    public synchronized TL_wallet.walletTransactions transactionsByIds(ArrayList<String> ids) {
        settle();
        TL_wallet.walletTransactions result = new TL_wallet.walletTransactions();
        for (String id : ids) {
            TL_wallet.walletTransaction transaction = find(id);
            if (transaction != null) {
                result.transactions.add(transaction);
            }
        }
        return result;
    }

    /** Up to limit NFT items from position offset; null for a bad offset. */
    public synchronized TL_wallet.nftItems nftItems(String offset, int limit) {
        int[] range = range(offset, limit, nfts.size());
        if (range == null) {
            return null;
        }
        TL_wallet.nftItems page = new TL_wallet.nftItems();
        page.items.addAll(nfts.subList(range[0], range[1]));
        page.next_offset = range[1] < nfts.size() ? Integer.toString(range[1]) : null;
        return page;
    }

    /**
     * What the transfer would make, or the error that refuses it: ADDRESS_INVALID,
     * AMOUNT_INVALID, NFT_INVALID (an NFT this wallet does not hold) or BALANCE_TOO_LOW.
     */
    public synchronized Object emulate(TL_wallet.sendTransfer transfer) {
        settle();
        if (WalletController.parseAddress(transfer.to_address) == null) {
            return "ADDRESS_INVALID";
        }
        if (transfer.amount < 0 || (transfer.nft_address == null && transfer.amount == 0)) {
            return "AMOUNT_INVALID";
        }
        TL_wallet.nftItem nft = null;
        if (transfer.nft_address != null) {
            nft = nft(transfer.nft_address);
            if (nft == null) {
                return "NFT_INVALID";
            }
        }
        if (transfer.amount + FEE > balance) {
            return "BALANCE_TOO_LOW";
        }
        TL_wallet.walletTransaction transaction = new TL_wallet.walletTransaction();
        transaction.id = "";
        transaction.date = MockState.now();
        transaction.amount = -transfer.amount;
        transaction.fee = FEE;
        transaction.peer = peerAddress(transfer.to_address);
        transaction.comment = transfer.comment;
        transaction.comment_encrypted = transfer.encrypt_comment && transfer.comment != null;
        transaction.nft = nft;
        return transaction;
    }

    /**
     * Makes the transfer: the balance drops by amount and fee, an NFT leaves the wallet, and the
     * new transaction, pending until confirmed, goes on top; a comment to encrypt is kept only
     * encrypted. Refused like {@link #emulate}.
     */
    public synchronized Object send(TL_wallet.sendTransfer transfer) {
        Object result = emulate(transfer);
        if (!(result instanceof TL_wallet.walletTransaction)) {
            return result;
        }
        TL_wallet.walletTransaction transaction = (TL_wallet.walletTransaction) result;
        transaction.msg_hash = hex(sha256("msg:" + address + ":" + nextId + ":" + transaction.date));
        transaction.id = "pending:" + transaction.msg_hash;
        transaction.pending = true;
        if (transaction.comment_encrypted) {
            transaction.encrypted_comment = encrypt(transaction.peer.address, address, transaction.comment);
            transaction.comment = null;
        }
        balance += transaction.amount - transaction.fee;
        if (transaction.nft != null) {
            nfts.remove(transaction.nft);
        }
        history.add(0, transaction);
        pending.put(transaction, transaction.date + CONFIRM_SECONDS);
        return transaction;
    }

    /**
     * Makes a transfer the owner's device signed (see {@link WalletEngine2#transferMessage}):
     * refused with SIGNATURE_INVALID unless the wallet's key (see {@link #verifySignature}) signed it, SEQNO_INVALID unless it
     * carries the wallet's next sequence number, MESSAGE_EXPIRED once its time ran out, else like
     * {@link #send}. The new transaction is known by its message's hash and sequence number.
     */
    public synchronized Object sendSigned(TL_wallet.sendTransfer transfer) {
        byte[] message = WalletEngine2.transferMessage(address, transfer);
        if (!verifySignature(message, transfer.signature)) {
            return "SIGNATURE_INVALID";
        }
        if (transfer.seqno != seqno) {
            return "SEQNO_INVALID";
        }
        if (transfer.valid_until < MockState.now()) {
            return "MESSAGE_EXPIRED";
        }
        Object result = send(transfer);
        if (result instanceof TL_wallet.walletTransaction) {
            TL_wallet.walletTransaction transaction = (TL_wallet.walletTransaction) result;
            transaction.msg_hash = WalletEngine2.messageHash(message, transfer.signature);
            transaction.id = "pending:" + transaction.msg_hash;
            transaction.seqno = seqno++;
        }
        return result;
    }

    /**
     * Confirms the pending send with this message hash now: it gets its final id. Returns it
     * (also when it was confirmed before), or null for no such send.
     */
    public synchronized TL_wallet.walletTransaction confirm(String msgHash) {
        for (TL_wallet.walletTransaction transaction : history) {
            if (msgHash.equals(transaction.msg_hash)) {
                if (pending.remove(transaction) != null) {
                    transaction.pending = false;
                    transaction.id = newId();
                }
                return transaction;
            }
        }
        return null;
    }

    /** Books amount nanotons that arrived from fromAddress, outside the mock's wallets; returns the new transaction. */
    public synchronized TL_wallet.walletTransaction deposit(String fromAddress, long amount) {
        TL_wallet.walletTransaction transaction = new TL_wallet.walletTransaction();
        transaction.id = newId();
        transaction.date = MockState.now();
        transaction.incoming = true;
        transaction.amount = amount;
        transaction.peer = peerAddress(fromAddress);
        balance += amount;
        history.add(0, transaction);
        return transaction;
    }

    /** The sequence number the next outgoing message must carry. */
    public synchronized int seqno() {
        return seqno;
    }

    /** Books a transfer another mock wallet sent here. */
    public synchronized void receive(String fromAddress, TL_wallet.walletTransaction sent) {
        TL_wallet.walletTransaction transaction = new TL_wallet.walletTransaction();
        transaction.id = newId();
        transaction.date = MockState.now();
        transaction.incoming = true;
        transaction.amount = -sent.amount;
        transaction.peer = peerAddress(fromAddress);
        transaction.comment = sent.comment;
        transaction.comment_encrypted = sent.comment_encrypted;
        transaction.encrypted_comment = sent.encrypted_comment;
        if (sent.nft != null) {
            nfts.add(0, sent.nft);
            transaction.nft = sent.nft;
        }
        balance += transaction.amount;
        history.add(0, transaction);
    }

    /**
     * The text of the transaction's encrypted comment, with the key this wallet shares with the
     * other side salted with senderAddress; null when the key does not open it.
     */
    public synchronized String decryptComment(TL_wallet.walletTransaction transaction, String senderAddress) {
        byte[] data = transaction.encrypted_comment;
        if (WalletController.parseAddress(senderAddress) == null || transaction.peer == null || data == null || data.length < 13) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(transaction.peer.address, senderAddress), new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public synchronized TL_wallet.walletTransaction find(String id) {
        for (TL_wallet.walletTransaction transaction : history) {
            if (transaction.id.equals(id)) {
                return transaction;
            }
        }
        return null;
    }

    /** The outgoing transaction of the message with this hash, pending or confirmed, or null. */
    public synchronized TL_wallet.walletTransaction findSent(String msgHash) {
        for (TL_wallet.walletTransaction transaction : history) {
            if (!transaction.incoming && msgHash != null && msgHash.equals(transaction.msg_hash)) {
                return transaction;
            }
        }
        return null;
    }

    public byte[] publicKey() {
        return hash.clone();
    }

    /**
     * The public key of the wallet's key on the owner's device (Ed25519, 32 bytes), as the device
     * registered it (wallet.setWalletKey); null until then.
     */
    private byte[] signingKey;

    public synchronized void setSigningKey(byte[] publicKey) {
        signingKey = publicKey.clone();
    }

    /** Whether signature is the wallet key's signature of message; false while no key is registered. */
    public synchronized boolean verifySignature(byte[] message, byte[] signature) {
        return signingKey != null && WalletKeys.verify(signingKey, message, signature);
    }

    /**
     * Stops the backup reminder when signature is the wallet key's signature of
     * "disable-backup:" and the address; false otherwise.
     */
    public synchronized boolean disableBackup(byte[] signature) {
        if (!verifySignature(("disable-backup:" + address).getBytes(StandardCharsets.UTF_8), signature)) {
            return false;
        }
        backupUrl = null;
        return true;
    }

    /** Confirms the pending sends whose time came: each gets its final id. */
    private void settle() {
        int now = MockState.now();
        Iterator<Map.Entry<TL_wallet.walletTransaction, Integer>> iterator = pending.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<TL_wallet.walletTransaction, Integer> entry = iterator.next();
            if (entry.getValue() <= now) {
                iterator.remove();
                entry.getKey().pending = false;
                entry.getKey().id = newId();
            }
        }
    }

    private TL_wallet.nftItem nft(String nftAddress) {
        for (TL_wallet.nftItem item : nfts) {
            if (WalletController.sameAddress(item.address, nftAddress)) {
                return item;
            }
        }
        return null;
    }

    private String newId() {
        return hex(sha256("tx:" + userId + ":" + nextId++)).substring(0, 44);
    }

    /**
     * The key of a comment between this wallet and the peer, salted with the sender's address. The
     * pair's secret is the server's, so both wallets of a transfer (and no one else) can open it.
     */
    private SecretKeySpec key(String peerAddress, String senderAddress) throws GeneralSecurityException {
        byte[] self = WalletController.parseAddress(address);
        byte[] peer = WalletController.parseAddress(peerAddress);
        boolean selfFirst = Arrays.compare(self, peer) <= 0;
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(COMMENT_SECRET);
        digest.update(selfFirst ? self : peer);
        digest.update(selfFirst ? peer : self);
        digest.update(WalletController.parseAddress(senderAddress));
        return new SecretKeySpec(digest.digest(), "AES");
    }

    /** The comment sealed with AES-GCM under {@link #key}: a random 12-byte nonce, then the ciphertext and tag. */
    private byte[] encrypt(String peerAddress, String senderAddress, String text) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(peerAddress, senderAddress), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] result = new byte[12 + sealed.length];
            System.arraycopy(iv, 0, result, 0, 12);
            System.arraycopy(sealed, 0, result, 12, sealed.length);
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static TL_wallet.WalletTransactionPeer peer(String seed) {
        return peerAddress(WalletController.friendlyAddress(0, sha256(seed), false));
    }

    private static TL_wallet.WalletTransactionPeer peerAddress(String address) {
        TL_wallet.walletTransactionPeerAddress peer = new TL_wallet.walletTransactionPeerAddress();
        peer.address = address;
        return peer;
    }

    /**
     * The positions [from, to) of a page of a list of size items: from the offset (a position;
     * none is 0), at most limit (1 to 100) long. Null for an offset that is no position of the list.
     */
    private static int[] range(String offset, int limit, int size) {
        int from;
        try {
            from = offset == null ? 0 : Integer.parseInt(offset);
        } catch (NumberFormatException e) {
            return null;
        }
        if (from < 0 || from > size) {
            return null;
        }
        return new int[]{from, Math.min(size, from + Math.max(1, Math.min(limit, 100)))};
    }

    static byte[] sha256(String text) {
        return sha256(text.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}

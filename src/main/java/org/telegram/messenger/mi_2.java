package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

/**
 * The account's sticker and emoji sets: the installed ones by type and every set loaded by name,
 * kept for the app's run.
 */
public class mi_2 {
    /** Set types: custom emoji packs. */
    public static final int TYPE_EMOJIPACKS = 5;

    private static final mi_2[] instances = new mi_2[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    /** The installed sets of each type, in the user's order. */
    private final HashMap<Integer, ArrayList<TLRPC.TL_messages_stickerSet>> installed = new HashMap<>();
    /** Loaded sets by short name (lower case) and by id. */
    private final HashMap<String, TLRPC.TL_messages_stickerSet> setsByName = new HashMap<>();
    private final HashMap<Long, TLRPC.TL_messages_stickerSet> setsById = new HashMap<>();
    /** The callers waiting for a set being loaded, by its key. */
    private final HashMap<String, ArrayList<z10<TLRPC.TL_messages_stickerSet>>> waiting = new HashMap<>();

    public static synchronized mi_2 getInstance(int num) {
        if (instances[num] == null) {
            instances[num] = new mi_2(num);
        }
        return instances[num];
    }

    public static mi_2 b0(int num) {
        return getInstance(num);
    }

    public mi_2(int account) {
        currentAccount = account;
    }

    /** The account's top peers (hints), most used first, as kept in its settings. */
    private final ArrayList<Long> hints = new ArrayList<>();

    /** Loads the account's top peers from its settings ({@code cache}: the copy stored on the device). */
    public synchronized void loadHints(boolean cache) {
        String stored = MessagesController.getInstance(currentAccount).mainPreferences.getString("hints", "");
        hints.clear();
        for (String id : stored.split(",")) {
            if (!id.isEmpty()) {
                hints.add(Long.parseLong(id));
            }
        }
    }

    /** Obfuscated name of {@link #loadHints}. */
    public void M0(boolean cache) {
        loadHints(cache);
    }

    /** Whether dialog {@code dialogId} is one of the account's top peers. */
    public synchronized boolean G(long dialogId) {
        return hints.contains(dialogId);
    }

    /** Drops dialog {@code dialogId} from the account's top peers and stores the list. */
    public synchronized void removePeer(long dialogId) {
        hints.remove(dialogId);
        StringBuilder stored = new StringBuilder();
        for (Long id : hints) {
            if (stored.length() > 0) {
                stored.append(',');
            }
            stored.append(id);
        }
        MessagesController.getInstance(currentAccount).mainPreferences.edit().putString("hints", stored.toString()).apply();
    }

    /** The installed sets of {@code type} ({@link #TYPE_EMOJIPACKS} for custom emoji packs). */
    public synchronized ArrayList<TLRPC.TL_messages_stickerSet> getStickerSets(int type) {
        ArrayList<TLRPC.TL_messages_stickerSet> sets = installed.get(type);
        return sets != null ? new ArrayList<>(sets) : new ArrayList<>();
    }

    public ArrayList s0(int type) {
        return getStickerSets(type);
    }

    private static String key(TLRPC.InputStickerSet input) {
        if (input instanceof TLRPC.TL_inputStickerSetShortName) {
            return "name:" + input.short_name.toLowerCase(java.util.Locale.ROOT);
        }
        return "id:" + input.id;
    }

    /** The loaded set that {@code input} names, or null. */
    public synchronized TLRPC.TL_messages_stickerSet getCachedStickerSet(TLRPC.InputStickerSet input) {
        if (input instanceof TLRPC.TL_inputStickerSetShortName) {
            return setsByName.get(input.short_name.toLowerCase(java.util.Locale.ROOT));
        }
        return input != null ? setsById.get(input.id) : null;
    }

    /** A document of any loaded set, or null. */
    public synchronized TLRPC.Document findDocument(long documentId) {
        for (TLRPC.TL_messages_stickerSet set : setsById.values()) {
            for (TLRPC.Document document : set.documents) {
                if (document.id == documentId) {
                    return document;
                }
            }
        }
        return null;
    }

    /**
     * The set that {@code input} names if it is loaded, else null. Unless {@code cacheOnly}, a set
     * that is not loaded yet is asked for (messages.getStickerSet, with {@code hash} if given), and
     * {@code onResponse} gets it on the UI thread, or null when the server has no such set.
     * {@code fetch} false leaves a missing set unasked for.
     */
    public TLRPC.TL_messages_stickerSet getStickerSet(TLRPC.InputStickerSet input, Integer hash, boolean cacheOnly, boolean fetch, z10<TLRPC.TL_messages_stickerSet> onResponse) {
        TLRPC.TL_messages_stickerSet cached = getCachedStickerSet(input);
        if (cached != null || cacheOnly || !fetch) {
            return cached;
        }
        String key = key(input);
        synchronized (this) {
            ArrayList<z10<TLRPC.TL_messages_stickerSet>> callbacks = waiting.get(key);
            if (callbacks != null) {
                if (onResponse != null) {
                    callbacks.add(onResponse);
                }
                return null;
            }
            callbacks = new ArrayList<>();
            if (onResponse != null) {
                callbacks.add(onResponse);
            }
            waiting.put(key, callbacks);
        }
        TLRPC.TL_messages_getStickerSet req = new TLRPC.TL_messages_getStickerSet();
        req.stickerset = input;
        req.hash = hash != null ? hash : 0;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            TLRPC.TL_messages_stickerSet set = response instanceof TLRPC.TL_messages_stickerSet ? (TLRPC.TL_messages_stickerSet) response : null;
            ArrayList<z10<TLRPC.TL_messages_stickerSet>> callbacks;
            synchronized (this) {
                if (set != null && set.set != null) {
                    setsById.put(set.set.id, set);
                    if (set.set.short_name != null) {
                        setsByName.put(set.set.short_name.toLowerCase(java.util.Locale.ROOT), set);
                    }
                }
                callbacks = waiting.remove(key);
            }
            AndroidUtilities.runOnUIThread(() -> {
                if (callbacks != null) {
                    for (z10<TLRPC.TL_messages_stickerSet> callback : callbacks) {
                        callback.a(set);
                    }
                }
            });
        });
        return null;
    }

    public TLRPC.TL_messages_stickerSet l0(TLRPC.InputStickerSet input, Integer hash, boolean cacheOnly, boolean fetch, z10<TLRPC.TL_messages_stickerSet> onResponse) {
        return getStickerSet(input, hash, cacheOnly, fetch, onResponse);
    }

    private static final java.util.regex.Pattern ENTITY_PATTERN = java.util.regex.Pattern.compile("(?<![\\w@#$])([@#$])(\\w+)");

    /**
     * The formatting entities of the text {@code message[0]}: its @mentions, #hashtags and
     * $cashtags, in text order (the kinds of entity this build has; the two flags, for markdown
     * marks, have none to act on).
     */
    public ArrayList<TLRPC.MessageEntity> getEntities(CharSequence[] message, boolean allowStrike, boolean allowMarkdown) {
        ArrayList<TLRPC.MessageEntity> entities = new ArrayList<>();
        if (message == null || message[0] == null) {
            return entities;
        }
        java.util.regex.Matcher matcher = ENTITY_PATTERN.matcher(message[0]);
        while (matcher.find()) {
            char mark = matcher.group(1).charAt(0);
            TLRPC.MessageEntity entity = mark == '@' ? new TLRPC.TL_messageEntityMention()
                    : mark == '#' ? new TLRPC.TL_messageEntityHashtag() : new TLRPC.TL_messageEntityCashtag();
            entity.offset = matcher.start();
            entity.length = matcher.end() - matcher.start();
            entities.add(entity);
        }
        return entities;
    }

    public ArrayList<TLRPC.MessageEntity> W(CharSequence[] message, boolean allowStrike, boolean allowMarkdown) {
        return getEntities(message, allowStrike, allowMarkdown);
    }

    /** Whether two entity lists are the same: entities of the same kinds at the same places, in the same order. */
    public static boolean entitiesEqual(ArrayList<TLRPC.MessageEntity> a, ArrayList<TLRPC.MessageEntity> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            TLRPC.MessageEntity x = a.get(i);
            TLRPC.MessageEntity y = b.get(i);
            if (x.getClass() != y.getClass() || x.offset != y.offset || x.length != y.length) {
                return false;
            }
        }
        return true;
    }

    public static boolean K(ArrayList<TLRPC.MessageEntity> a, ArrayList<TLRPC.MessageEntity> b) {
        return entitiesEqual(a, b);
    }
}

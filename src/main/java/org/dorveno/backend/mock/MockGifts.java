package org.dorveno.backend.mock;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_stars;

/**
 * Each profile's gifts on the mock server: the gifts saved on its profile (two plain ones, two
 * unique ones, some in its three collections), the collections in the order the profile keeps
 * them, its stars, the names it keeps, and the bot connected to its business
 * ({@link MockBot}) with the rights it gave it. Made for a profile on first use.
 */
public class MockGifts {
    /** The stars each profile starts with. */
    public static final long STARS_BALANCE = 100;
    /** What sending each unique gift on costs: the first is within the starting stars, the second is not. */
    public static final long[] UNIQUE_TRANSFER_STARS = {25, 2500};
    /** The names each profile keeps at first. */
    public static final String[] KEPT_NAMES = {"hello", "away"};

    private static final MockGifts instance = new MockGifts();

    public static MockGifts get() {
        return instance;
    }

    /** A unique gift sent on: to whom, with what message, and whether the sender's name was hidden. */
    public static class SentGift {
        public final long giftId;
        public final long toId;
        public final String message;
        public final boolean hideName;

        SentGift(long giftId, long toId, String message, boolean hideName) {
            this.giftId = giftId;
            this.toId = toId;
            this.message = message;
            this.hideName = hideName;
        }
    }

    /** One profile's state. */
    public static class Profile {
        public final ArrayList<TL_stars.SavedStarGift> gifts = new ArrayList<>();
        public final ArrayList<TL_stars.TL_starGiftCollection> collections = new ArrayList<>();
        public final ArrayList<SentGift> sent = new ArrayList<>();
        public final ArrayList<TL_account.TL_usernameEntry> names = new ArrayList<>();
        public long stars = STARS_BALANCE;
        /** The connected bot, or null once it was disconnected. */
        public TL_account.TL_connectedBot bot;

        Profile(long selfId, int now) {
            String[] titles = {"Favourites", "Rare", "For friends"};
            for (int i = 0; i < titles.length; i++) {
                TL_stars.TL_starGiftCollection collection = new TL_stars.TL_starGiftCollection();
                collection.collection_id = i + 1;
                collection.title = titles[i];
                collections.add(collection);
            }
            String[] plain = {"Rose", "Cake"};
            for (int i = 0; i < plain.length; i++) {
                TL_stars.TL_starGift gift = new TL_stars.TL_starGift();
                gift.id = selfId * 100 + i + 1;
                gift.title = plain[i];
                gift.stars = 15 * (i + 1);
                gifts.add(saved(gift, i + 1, now - 86400 * (4 - i), i == 0 ? 1 : 0));
            }
            String[] unique = {"Plush Frog", "Signet Ring"};
            for (int i = 0; i < unique.length; i++) {
                TL_stars.TL_starGiftUnique gift = new TL_stars.TL_starGiftUnique();
                gift.id = selfId * 100 + plain.length + i + 1;
                gift.title = unique[i];
                gift.slug = unique[i].replace(' ', '-') + "-" + (i + 7);
                gift.num = i + 7;
                TL_stars.SavedStarGift saved = saved(gift, plain.length + i + 1, now - 86400 * (2 - i), 2);
                saved.transfer_stars = UNIQUE_TRANSFER_STARS[i];
                saved.collection_id.add(1);
                gifts.add(saved);
            }
            for (int i = 0; i < KEPT_NAMES.length; i++) {
                TL_account.TL_usernameEntry entry = new TL_account.TL_usernameEntry();
                entry.id = i + 1;
                entry.name = KEPT_NAMES[i];
                names.add(entry);
            }
            bot = new TL_account.TL_connectedBot();
            bot.bot_id = MockBot.BOT_ID;
            bot.can_reply = true;
            bot.recipients = new TL_account.TL_businessBotRecipients();
            bot.recipients.existing_chats = true;
            bot.recipients.new_chats = true;
            bot.rights = new TL_account.TL_businessBotRights();
        }

        private static TL_stars.SavedStarGift saved(TL_stars.StarGift gift, int msgId, int date, int collectionId) {
            TL_stars.SavedStarGift saved = new TL_stars.SavedStarGift();
            saved.gift = gift;
            saved.msg_id = msgId;
            saved.date = date;
            if (collectionId != 0) {
                saved.collection_id.add(collectionId);
            }
            return saved;
        }
    }

    private final HashMap<Long, Profile> profiles = new HashMap<>();

    /** The state of profile {@code selfId}, made on first use. */
    public synchronized Profile profile(long selfId) {
        return profiles.computeIfAbsent(selfId, id -> new Profile(id, MockState.now()));
    }

    /**
     * The answer to {@code req} when it is one of the gifts' requests: a TLObject, or the text of
     * an error; null for any other request.
     */
    public synchronized Object answer(MockDirectory dir, int currentAccount, Object req) {
        long selfId = dir.selfId(currentAccount);
        if (req instanceof TL_stars.getBalance && !((TL_stars.getBalance) req).ton) {
            TL_stars.StarsAmount amount = new TL_stars.StarsAmount();
            amount.amount = profile(selfId).stars;
            return amount;
        }
        if (req instanceof TL_stars.getSavedStarGifts) {
            return savedGifts(dir, currentAccount, (TL_stars.getSavedStarGifts) req);
        }
        if (req instanceof TL_stars.getStarGiftCollections) {
            long peerId = dir.dialogIdFor(currentAccount, ((TL_stars.getStarGiftCollections) req).peer);
            TL_stars.starGiftCollections result = new TL_stars.starGiftCollections();
            if (peerId == selfId) {
                result.collections.addAll(profile(selfId).collections);
            }
            return result;
        }
        if (req instanceof TL_stars.reorderStarGiftCollections) {
            TL_stars.reorderStarGiftCollections reorder = (TL_stars.reorderStarGiftCollections) req;
            if (dir.dialogIdFor(currentAccount, reorder.peer) != selfId) {
                return "PEER_ID_INVALID";
            }
            return reorderCollections(profile(selfId), reorder.order);
        }
        if (req instanceof TL_stars.sendUniqueStarGift) {
            return sendUnique(dir, currentAccount, profile(selfId), (TL_stars.sendUniqueStarGift) req);
        }
        if (req instanceof TL_stars.deleteStarGift) {
            return deleteSaved(dir, currentAccount, selfId, ((TL_stars.deleteStarGift) req).stargift);
        }
        if (req instanceof TL_account.getUsernameEntries) {
            TL_account.usernameEntries result = new TL_account.usernameEntries();
            result.entries.addAll(profile(selfId).names);
            return result;
        }
        if (req instanceof TL_account.saveUsernameEntry) {
            ArrayList<TL_account.TL_usernameEntry> names = profile(selfId).names;
            String name = ((TL_account.saveUsernameEntry) req).name;
            int id = 0;
            for (TL_account.TL_usernameEntry entry : names) {
                if (entry.name.equalsIgnoreCase(name)) {
                    return "USERNAME_OCCUPIED";
                }
                id = Math.max(id, entry.id);
            }
            TL_account.TL_usernameEntry entry = new TL_account.TL_usernameEntry();
            entry.id = id + 1;
            entry.name = name;
            names.add(entry);
            return entry;
        }
        if (req instanceof TL_account.getConnectedBots) {
            TL_account.connectedBots result = new TL_account.connectedBots();
            Profile profile = profile(selfId);
            if (profile.bot != null) {
                result.connected_bots.add(profile.bot);
                result.users.add(dir.user(profile.bot.bot_id));
            }
            return result;
        }
        if (req instanceof TL_account.updateConnectedBot) {
            return updateBot(dir, currentAccount, profile(selfId), (TL_account.updateConnectedBot) req);
        }
        return null;
    }

    /** A page of the peer's saved gifts in the asked order; the offset is the index to start at. */
    private Object savedGifts(MockDirectory dir, int currentAccount, TL_stars.getSavedStarGifts req) {
        long peerId = dir.dialogIdFor(currentAccount, req.peer);
        ArrayList<TL_stars.SavedStarGift> all = new ArrayList<>();
        if (peerId == dir.selfId(currentAccount)) {
            all.addAll(profile(peerId).gifts);
        }
        Comparator<TL_stars.SavedStarGift> order;
        if (req.sort_by == 3) {
            order = Comparator.comparingLong((TL_stars.SavedStarGift g) -> value(g)).reversed();
        } else if (req.sort_by == 5) {
            order = Comparator.comparingInt((TL_stars.SavedStarGift g) -> g.gift.num).reversed();
        } else {
            order = Comparator.comparingInt((TL_stars.SavedStarGift g) -> g.date).reversed();
        }
        all.sort(order);
        int start;
        try {
            start = req.offset == null || req.offset.isEmpty() ? 0 : Integer.parseInt(req.offset);
        } catch (NumberFormatException e) {
            return "OFFSET_INVALID";
        }
        if (start < 0 || req.limit <= 0) {
            return "LIMIT_INVALID";
        }
        int end = Math.min(all.size(), start + req.limit);
        TL_stars.savedStarGifts page = new TL_stars.savedStarGifts();
        page.count = all.size();
        if (start < end) {
            page.gifts.addAll(all.subList(start, end));
        }
        page.next_offset = end < all.size() ? String.valueOf(end) : "";
        return page;
    }

    /**
     * Removes a saved gift for good: one of the account's own by the message it came with, or one
     * a peer with a profile here saved by its saved id; STARGIFT_INVALID when there is no such gift.
     */
    private Object deleteSaved(MockDirectory dir, int currentAccount, long selfId, TL_stars.InputSavedStarGift input) {
        Profile profile = null;
        TL_stars.SavedStarGift found = null;
        if (input instanceof TL_stars.TL_inputSavedStarGiftUser) {
            profile = profile(selfId);
            for (TL_stars.SavedStarGift saved : profile.gifts) {
                if (saved.msg_id == ((TL_stars.TL_inputSavedStarGiftUser) input).msg_id) {
                    found = saved;
                }
            }
        } else if (input instanceof TL_stars.TL_inputSavedStarGiftChat) {
            TL_stars.TL_inputSavedStarGiftChat chatGift = (TL_stars.TL_inputSavedStarGiftChat) input;
            profile = profiles.get(dir.dialogIdFor(currentAccount, chatGift.peer));
            if (profile != null) {
                for (TL_stars.SavedStarGift saved : profile.gifts) {
                    if (saved.saved_id == chatGift.saved_id) {
                        found = saved;
                    }
                }
            }
        }
        if (found == null) {
            return "STARGIFT_INVALID";
        }
        profile.gifts.remove(found);
        return new TLRPC.TL_boolTrue();
    }

    /** What a gift is worth in stars: its price, or for a unique one what sending it on costs. */
    private static long value(TL_stars.SavedStarGift gift) {
        return gift.gift instanceof TL_stars.TL_starGift ? ((TL_stars.TL_starGift) gift.gift).stars : gift.transfer_stars;
    }

    /** Puts the collections in the order of {@code order}, which must name each of them once. */
    private static Object reorderCollections(Profile profile, ArrayList<Integer> order) {
        if (order.size() != profile.collections.size()) {
            return "COLLECTION_ID_INVALID";
        }
        ArrayList<TL_stars.TL_starGiftCollection> sorted = new ArrayList<>();
        for (int id : order) {
            TL_stars.TL_starGiftCollection found = null;
            for (TL_stars.TL_starGiftCollection collection : profile.collections) {
                if (collection.collection_id == id) {
                    found = collection;
                }
            }
            if (found == null || sorted.contains(found)) {
                return "COLLECTION_ID_INVALID";
            }
            sorted.add(found);
        }
        profile.collections.clear();
        profile.collections.addAll(sorted);
        return new TLRPC.TL_boolTrue();
    }

    /**
     * Sends the profile's unique gift on: what it costs comes off the profile's stars, refused with
     * BALANCE_TOO_LOW when they are too few; the gift leaves the profile's saved gifts.
     */
    private static Object sendUnique(MockDirectory dir, int currentAccount, Profile profile, TL_stars.sendUniqueStarGift req) {
        TL_stars.SavedStarGift found = null;
        for (TL_stars.SavedStarGift saved : profile.gifts) {
            if (saved.gift instanceof TL_stars.TL_starGiftUnique && saved.gift.id == req.gift_id) {
                found = saved;
            }
        }
        if (found == null) {
            return "STARGIFT_INVALID";
        }
        long toId = dir.dialogIdFor(currentAccount, req.to_id);
        if (toId == 0 || toId == dir.selfId(currentAccount)) {
            return "PEER_ID_INVALID";
        }
        if (req.message != null && req.message.length() > 255) {
            return "MESSAGE_TOO_LONG";
        }
        if (found.transfer_stars > profile.stars) {
            return "BALANCE_TOO_LOW";
        }
        profile.stars -= found.transfer_stars;
        profile.gifts.remove(found);
        profile.sent.add(new SentGift(req.gift_id, toId, req.message, req.hide_name));
        TLRPC.TL_updates updates = new TLRPC.TL_updates();
        updates.date = MockState.now();
        return updates;
    }

    /** Changes whom the connected bot answers and what it may do, or disconnects it. */
    private static Object updateBot(MockDirectory dir, int currentAccount, Profile profile, TL_account.updateConnectedBot req) {
        long botId = dir.userIdFromInput(currentAccount, req.bot);
        if (profile.bot == null || profile.bot.bot_id != botId) {
            return "BOT_BUSINESS_MISSING";
        }
        if (req.deleted) {
            profile.bot = null;
        } else {
            profile.bot.can_reply = req.can_reply;
            TL_account.TL_businessBotRecipients recipients = new TL_account.TL_businessBotRecipients();
            recipients.existing_chats = req.recipients.existing_chats;
            recipients.new_chats = req.recipients.new_chats;
            recipients.contacts = req.recipients.contacts;
            recipients.non_contacts = req.recipients.non_contacts;
            recipients.exclude_selected = req.recipients.exclude_selected;
            for (TLRPC.InputUser user : req.recipients.users) {
                recipients.users.add(dir.userIdFromInput(currentAccount, user));
            }
            profile.bot.recipients = recipients;
            if (req.rights != null) {
                profile.bot.rights = req.rights;
            }
        }
        TLRPC.TL_updates updates = new TLRPC.TL_updates();
        updates.date = MockState.now();
        return updates;
    }
}

package org.dorveno.backend.mock;

import android.net.Uri;
import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.dorveno.auth.TL_dorveno_consentStatus;
import org.dorveno.auth.TL_dorveno_guestAuth;
import org.dorveno.auth.TL_dorveno_phoneOffer;
import org.dorveno.auth.TL_dorveno_recoveryCodes;
import org.dorveno.auth.TL_dorveno_sentCodeVerifyUrl;
import org.dorveno.backend.DorveNoVars;
import org.telegram.messenger.WidgetsConfig;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_communities;
import org.telegram.tgnet.tl.TL_ephemeral;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletKeys;

/**
 * Deterministic peer / account / dialog fixture data for the mock seam.
 *
 * <p>All ids are small fixed constants so every run of the app sees the exact same
 * world: ten 1:1 dialogs, one group, one megagroup reporting 100K participants, and each
 * profile's own dialog with the bot ({@link MockBot}).
 * User objects are memoized by id. A phone number given at auth time is stored,
 * stripped to digits, on the default self-user.</p>
 */
public class MockDirectory {

    private static volatile MockDirectory instance;

    /**
     * This is double-checked locking. Because the field is volatile, threads that skip the lock
     * still see a fully constructed instance.
     */
    public static MockDirectory get() {
        if (instance == null) {
            synchronized (MockDirectory.class) {
                if (instance == null) {
                    instance = new MockDirectory();
                }
            }
        }
        return instance;
    }

    public static final long SELF_ID = 10_000L;
    /**
     * SELF_ID equals CONTACT_BASE, so contact ids start at CONTACT_BASE + 1 and never collide with
     * the self id.
     */
    public static final long CONTACT_BASE = 10_000L;          // 10001..10020
    public static final int CONTACT_COUNT = 20;
    public static final long GROUP_ID = 2_001L;
    public static final long MEGAGROUP_ID = 3_001L;
    /** The megagroup that the signed-in profile administers, with requests to join it; see {@link MockJoinGroup}. */
    public static final long REQUESTS_GROUP_ID = 3_002L;
    public static final String REQUESTS_GROUP_USERNAME = "join_requests";
    /** The contacts who ask to join it at first: Kira Keller, Leo Larsen and Mara Meier. */
    public static final long[] REQUESTER_IDS = {CONTACT_BASE + 11, CONTACT_BASE + 12, CONTACT_BASE + 13};
    public static final long MEMBER_BASE = 50_000L;           // synthetic member user ids
    public static final int MEMBER_COUNT = 30;
    public static final int MEGAGROUP_PARTICIPANTS = 100_000; // reported participant count
    public static final long PROFILE_BASE = 9_000_000L;       // email/guest profile ids start above this

    private static final String[] FIRST_NAMES = {
            "Alice", "Bob", "Clara", "Denis", "Eva", "Felix", "Greta", "Hugo", "Ida",
            "Jonas", "Kira", "Leo", "Mara", "Nils", "Olga", "Pavel", "Rita", "Sven",
            "Tina", "Ulf"
    };
    private static final String[] LAST_NAMES = {
            "Anders", "Brandt", "Curie", "Dietrich", "Eriksen", "Fischer", "Gruber", "Hansen",
            "Ito", "Jensen", "Keller", "Larsen", "Meier", "Novak", "Olsen", "Petrov", "Quist",
            "Richter", "Schmidt", "Tanaka"
    };

    private static final String[] CORPUS = {
            "Hey, did you see the latest build?",
            "The seam works — fully offline now 🎉",
            "Let's sync tomorrow morning",
            "I pushed the fixture generator, check it out",
            "Latency injection is fun to watch",
            "That 100K group scrolls surprisingly well",
            "pts bookkeeping was the tricky part",
            "Remember: never call delegates on the main thread",
            "Storage round-trip validated the flags ✔",
            "Long message test: Lorem ipsum dolor sit amet, consectetur adipiscing elit, " +
                    "sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. " +
                    "Ut enim ad minim veniam, quis nostrud exercitation.",
            "Short one",
            "👍",
            "Echo backend responding as designed",
            "Ship it 🚀",
            "Coffee first, then code review"
    };

    private static final String[] REPLIES = {
            "Got it 👍",
            "Makes sense, thanks!",
            "On it.",
            "Interesting — tell me more",
            "Ack. Echo from the mock backend.",
            "Sounds good, let's do that",
            "😄",
            "Checked — works on my machine",
            "Will look in a bit"
    };

    /** One dialog's mutable history (static part is synthetic; client-appended part is stored). */
    public static class DialogModel {
        public final long dialogId;
        /** Messages 1..staticTop exist by synthetic content. */
        public final int staticTop;
        public final int dateTop;
        /** Client-appended / echo messages; id = staticTop + 1 + index. */
        public final ArrayList<TLRPC.Message> extra = new ArrayList<>();

        public DialogModel(long dialogId, int staticTop, int dateTop) {
            this.dialogId = dialogId;
            this.staticTop = staticTop;
            this.dateTop = dateTop;
        }

        public synchronized void append(TLRPC.Message m) {
            extra.add(m);
        }

        public synchronized TLRPC.Message extraById(int id) {
            // Extras are located by position, with id staticTop + 1 at index 0. For example,
            // staticTop 21 and id 22 give index 0. This holds only if messages are appended in
            // nextId() order.
            int idx = id - staticTop - 1;
            if (idx < 0 || idx >= extra.size()) {
                return null;
            }
            return extra.get(idx);
        }

        public synchronized int maxId() {
            // Ids have no gaps: the static ids 1..staticTop, then one id per appended message.
            return staticTop + extra.size();
        }

        public synchronized int nextId() {
            return maxId() + 1;
        }
    }

    /** An email or guest identity registered at runtime. */
    public static class MockProfile {
        public final long id;
        public final String firstName;
        public final String lastName;
        public final String username;
        public final boolean guest;
        public final String email;

        public MockProfile(long id, String firstName, String lastName, String username, boolean guest, String email) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.username = username;
            this.guest = guest;
            this.email = email;
        }
    }

    private final LinkedHashMap<Long, DialogModel> models = new LinkedHashMap<>();
    /** Each profile's own dialog with the bot (see {@link MockBot}), made on first use. */
    private final HashMap<Long, DialogModel> botDialogs = new HashMap<>();
    /** Each profile's own dialogs with the widget bot and the wallet bot (see {@link MockWidgetBot}), made on first use. */
    private final HashMap<List<Long>, DialogModel> widgetBotDialogs = new HashMap<>();
    private final HashMap<Long, TLRPC.User> users = new HashMap<>();
    /**
     * Which profile is authorized per account. Set by {@link #authorization}/
     * {@link #authorizeEmail}/{@link #authorizeGuest}; read by {@link #selfId}.
     */
    private final HashMap<Integer, Long> activeProfile = new HashMap<>();
    private final HashMap<String, Long> emailProfiles = new HashMap<>();
    /** Email and guest profiles registered this process run. */
    private final HashMap<Long, MockProfile> profiles = new HashMap<>();
    /** Profiles whose name was set through updateName; a guest's generated name does not count. */
    private final HashSet<Long> namedProfiles = new HashSet<>();
    /**
     * Email and guest profiles share this counter, which is pre-incremented. The first registered
     * profile therefore gets 9000001, which is above every fixed id.
     */
    private long nextProfileId = 9_000_000L;

    private MockDirectory() {
        int now = MockState.now();
        // This builds ten 1:1 dialogs for contacts 10001..10010. top = 14 + (i * 7) % 30, so i=1
        // gives 21, i=4 gives 42 and i=5 gives 19. Each dialog's newest date is 5400 s older than
        // the one before it.
        for (int i = 1; i <= 10; i++) {
            long did = CONTACT_BASE + i;
            int top = 14 + (i * 7) % 30;
            models.put(did, new DialogModel(did, top, now - i * 5400));
        }
        // Group and channel dialogs are keyed by negated ids. LinkedHashMap keeps insertion order,
        // so dialogs() lists the contacts first, then the group, then the megagroup.
        models.put(-GROUP_ID, new DialogModel(-GROUP_ID, 25, now - 45 * 60));
        models.put(-MEGAGROUP_ID, new DialogModel(-MEGAGROUP_ID, 60, now - 10 * 60));
        // The group with join requests has no messages of its own; sent ones are kept.
        models.put(-REQUESTS_GROUP_ID, new DialogModel(-REQUESTS_GROUP_ID, 0, now));
    }

    // ---------- ids ----------

    /** The dialog's model, or null for a dialog the mock has none of. */
    public synchronized DialogModel model(long dialogId) {
        return models.get(dialogId);
    }

    /**
     * The dialog's model as the account sees it: its profile's own dialog with the bot (made and
     * filled on first use), else {@link #model(long)}.
     */
    public synchronized DialogModel model(int currentAccount, long dialogId) {
        // The profile's own dialog (its saved messages) is made empty on first use.
        if (dialogId == selfId(currentAccount) && !models.containsKey(dialogId)) {
            models.put(dialogId, new DialogModel(dialogId, 0, MockState.now()));
        }
        if (dialogId == MockWidgetBot.BOT_ID || dialogId == MockWidgetBot.WALLET_BOT_ID) {
            List<Long> key = List.of(selfId(currentAccount), dialogId);
            DialogModel widgetBot = widgetBotDialogs.get(key);
            if (widgetBot == null) {
                widgetBot = new DialogModel(dialogId, 0, MockState.now());
                widgetBotDialogs.put(key, widgetBot);
                MockWidgetBot.fill(this, widgetBot);
            }
            return widgetBot;
        }
        if (dialogId != MockBot.BOT_ID) {
            return model(dialogId);
        }
        long selfId = selfId(currentAccount);
        DialogModel bot = botDialogs.get(selfId);
        if (bot == null) {
            bot = new DialogModel(MockBot.BOT_ID, 0, MockState.now());
            botDialogs.put(selfId, bot);
            MockBot.fill(this, bot, selfId);
        }
        return bot;
    }

    /** The self user-id for the given account: its authorized profile, else the default persona. */
    public synchronized long selfId(int currentAccount) {
        Long p = activeProfile.get(currentAccount);
        return p != null ? p : SELF_ID;
    }

    public long dialogIdFor(int currentAccount, TLRPC.InputPeer peer) {
        if (peer instanceof TLRPC.TL_inputPeerSelf) {
            return selfId(currentAccount);
        } else if (peer instanceof TLRPC.TL_inputPeerUser) {
            return ((TLRPC.TL_inputPeerUser) peer).user_id;
        } else if (peer instanceof TLRPC.TL_inputPeerChat) {
            return -((TLRPC.TL_inputPeerChat) peer).chat_id;
        } else if (peer instanceof TLRPC.TL_inputPeerChannel) {
            return -((TLRPC.TL_inputPeerChannel) peer).channel_id;
        }
        // Any other peer type yields 0, which matches no dialog model.
        return 0L;
    }

    public long userIdFromInput(int currentAccount, TLRPC.InputUser u) {
        if (u instanceof TLRPC.TL_inputUser) {
            return ((TLRPC.TL_inputUser) u).user_id;
        }
        if (u instanceof TLRPC.TL_inputUserFromMessage) {
            return ((TLRPC.TL_inputUserFromMessage) u).user_id;
        }
        // Null or unrecognized input users resolve to the account's own id.
        return selfId(currentAccount);
    }

    public TLRPC.Peer dialogPeer(long dialogId) {
        if (dialogId > 0) {
            TLRPC.Peer p = new TLRPC.TL_peerUser();
            p.user_id = dialogId;
            return p;
        } else if (dialogId == -GROUP_ID) {
            TLRPC.Peer p = new TLRPC.TL_peerChat();
            p.chat_id = GROUP_ID;
            return p;
        } else if (dialogId == -REQUESTS_GROUP_ID) {
            TLRPC.Peer p = new TLRPC.TL_peerChannel();
            p.channel_id = REQUESTS_GROUP_ID;
            return p;
        } else {
            TLRPC.Peer p = new TLRPC.TL_peerChannel();
            p.channel_id = MEGAGROUP_ID;
            return p;
        }
    }

    // ---------- static content generation ----------

    /** Deterministic message for any (dialogId, id) in the synthetic range. */
    public synchronized TLRPC.Message message(long dialogId, int messageId) {
        return message(models.get(dialogId), messageId);
    }

    /** The model's message of that id: one appended to it, or its synthetic one; null for none. */
    public synchronized TLRPC.Message message(DialogModel model, int messageId) {
        if (model == null) {
            return null;
        }
        long dialogId = model.dialogId;
        // Appended messages are checked first, so ids above staticTop resolve only through extras.
        TLRPC.Message extra = model.extraById(messageId);
        if (extra != null) {
            return extra;
        }
        if (messageId <= 0 || messageId > model.staticTop) {
            return null;
        }
        long fromId = staticFromId(dialogId, messageId);
        boolean out = fromId == SELF_ID;
        // Synthetic dates count back from dateTop. With staticTop 21, id 19 gets dateTop - 2 *
        // 240. Megagroup messages are 45 s apart.
        int spacing = dialogId == -MEGAGROUP_ID ? 45 : 240;
        int date = model.dateTop - (model.staticTop - messageId) * spacing;
        // floorMod keeps the index non-negative for negative dialog ids. Dialog -2001 with message
        // 1 gives -62024, and floorMod by 15 maps that to 1.
        String text = CORPUS[(int) (Math.floorMod(31L * dialogId + 7L * messageId, CORPUS.length))];
        return buildMessage(dialogId, messageId, fromId, date, text, out);
    }

    public TLRPC.Message buildMessage(long dialogId, int messageId, long fromId, int date, String text, boolean out) {
        TLRPC.Message m = new TLRPC.TL_message();
        m.id = messageId;
        m.from_id = peerUser(fromId);
        m.flags |= 0x100;
        m.peer_id = dialogPeer(dialogId);
        m.date = date;
        m.message = text;
        m.out = out;
        if (out) {
            m.flags |= 2;
        }
        return m;
    }

    public static String replyText(long dialogId, int messageId) {
        return REPLIES[(int) Math.floorMod(13L * dialogId + 17L * messageId, REPLIES.length)];
    }

    private long staticFromId(long dialogId, int messageId) {
        if (dialogId > 0) {
            // In 1:1 dialogs every third message (3, 6, 9, ...) is outgoing from SELF_ID.
            return messageId % 3 == 0 ? SELF_ID : dialogId;
        }
        if (dialogId == -GROUP_ID) {
            // There are four fixed senders, matching the group's participants_count of 4. Ids
            // divisible by 4 are from self.
            long[] group = {SELF_ID, CONTACT_BASE + 1, CONTACT_BASE + 2, CONTACT_BASE + 3};
            return group[messageId % 4];
        }
        // Megagroup senders cycle through the member ids 50001..50030.
        return MEMBER_BASE + 1 + (messageId % MEMBER_COUNT);
    }

    private static TLRPC.Peer peerUser(long userId) {
        TLRPC.Peer p = new TLRPC.TL_peerUser();
        p.user_id = userId;
        return p;
    }

    // ---------- dialogs list ----------

    public TLRPC.TL_messages_dialogs dialogs(int currentAccount) {
        TLRPC.TL_messages_dialogs res = new TLRPC.TL_messages_dialogs();
        // Only the default persona has the synthetic dialog list; other profiles get an empty one.
        long selfId = selfId(currentAccount);
        if (selfId != SELF_ID) {
            return res;
        }
        HashSet<Long> userIds = new HashSet<>();
        userIds.add(SELF_ID);
        ArrayList<DialogModel> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(models.values());
            snapshot.removeIf(m -> profiles.containsKey(m.dialogId));
        }
        for (DialogModel model : snapshot) {
            TLRPC.Dialog d = new TLRPC.TL_dialog();
            d.peer = dialogPeer(model.dialogId);
            int top = model.maxId();
            d.top_message = top;
            d.unread_count = unreadFor(model.dialogId);
            // For example, dialog 10002 with no appended messages has top 28 and 3 unread, so the
            // inbox is read up to 25.
            d.read_inbox_max_id = top - d.unread_count;
            d.read_outbox_max_id = top;
            d.notify_settings = new TLRPC.TL_peerNotifySettings();
            if (model.dialogId == -MEGAGROUP_ID) {
                d.pts = 300;
                d.flags |= 1;
            }
            res.dialogs.add(d);
            // top can exceed staticTop, in which case message() resolves it from the extras.
            TLRPC.Message topMessage = message(model.dialogId, top);
            if (topMessage != null) {
                res.messages.add(topMessage);
                userIds.add(topMessage.from_id.user_id);
            }
            if (model.dialogId > 0) {
                userIds.add(model.dialogId);
            }
        }
        res.chats.add(group());
        res.chats.add(megagroup());
        res.chats.add(requestsGroup(currentAccount));
        // Users come from a HashSet, so they are deduplicated, but their order is unspecified.
        for (long uid : userIds) {
            res.users.add(user(uid));
        }
        return res;
    }

    private int unreadFor(long dialogId) {
        if (dialogId == CONTACT_BASE + 2) {
            return 3;
        }
        if (dialogId == CONTACT_BASE + 4) {
            return 1;
        }
        if (dialogId == -MEGAGROUP_ID) {
            return 12;
        }
        return 0;
    }

    // ---------- users / chats ----------

    /** Memoized user object. */
    public synchronized TLRPC.User user(long userId) {
        // Cached users are shared and mutable. authorization() rewrites the phone on the cached
        // self user, and a status expiry keeps its build-time value.
        TLRPC.User cached = users.get(userId);
        if (cached != null) {
            return cached;
        }
        TLRPC.User u = buildUser(userId);
        users.put(userId, u);
        return u;
    }

    private TLRPC.User buildUser(long userId) {
        TLRPC.User u = new TLRPC.TL_user();
        u.id = userId;
        // The hash is derived from the id, so a given user always gets the same access_hash.
        u.access_hash = 7777L * userId;
        u.flags |= 1;
        // Email and guest profiles take precedence over the built-in personas below.
        MockProfile mp = profiles.get(userId);
        if (mp != null) {
            u.self = true;
            u.first_name = mp.firstName;
            u.flags |= 0x402;
            if (mp.lastName != null && mp.lastName.length() > 0) {
                u.last_name = mp.lastName;
                u.flags |= 4;
            }
            if (mp.username != null && mp.username.length() > 0) {
                u.username = mp.username;
                u.flags |= 8;
            }
            TLRPC.UserStatus status = new TLRPC.TL_userStatusOnline();
            status.expires = MockState.now() + 600;
            u.status = status;
            u.flags |= 0x40;
            return u;
        }
        if (userId == MockWidgetBot.BOT_ID || userId == MockWidgetBot.WALLET_BOT_ID) {
            u.first_name = userId == MockWidgetBot.BOT_ID ? MockWidgetBot.FIRST_NAME : MockWidgetBot.WALLET_FIRST_NAME;
            u.username = userId == MockWidgetBot.BOT_ID ? MockWidgetBot.USERNAME : MockWidgetBot.WALLET_USERNAME;
            u.bot = true;
            u.flags |= 0xa;
            u.status = new TLRPC.TL_userStatusRecently();
            u.flags |= 0x40;
        } else if (userId == MockBot.BOT_ID) {
            u.first_name = MockBot.FIRST_NAME;
            u.username = MockBot.USERNAME;
            u.flags |= 0xa;
            u.status = new TLRPC.TL_userStatusRecently();
            u.flags |= 0x40;
        } else if (userId == SELF_ID) {
            u.self = true;
            u.first_name = "DorveNo";
            u.last_name = "Tester";
            u.phone = "5550100";
            u.flags |= 0x416;
            TLRPC.UserStatus status = new TLRPC.TL_userStatusOnline();
            status.expires = MockState.now() + 600;
            u.status = status;
            u.flags |= 0x40;
        } else if (userId > CONTACT_BASE && userId <= CONTACT_BASE + CONTACT_COUNT) {
            int idx = (int) (userId - CONTACT_BASE);
            u.contact = true;
            u.mutual_contact = true;
            u.flags |= 0x1800;
            // idx runs 1..20, so every contact gets its own first and last name. idx 7 gets the
            // phone number 5550107.
            u.first_name = FIRST_NAMES[(idx - 1) % FIRST_NAMES.length];
            u.last_name = LAST_NAMES[(idx - 1) % LAST_NAMES.length];
            u.flags |= 0x6;
            u.phone = "55501" + String.format("%02d", idx);
            u.flags |= 0x10;
            // Contacts 1, 4, 7, ... show as online for five minutes; the rest show as recently
            // seen.
            if ((idx - 1) % 3 == 0) {
                TLRPC.UserStatus status = new TLRPC.TL_userStatusOnline();
                status.expires = MockState.now() + 300;
                u.status = status;
            } else {
                u.status = new TLRPC.TL_userStatusRecently();
            }
            u.flags |= 0x40;
        } else {
            // Any other id, including member ids, becomes a generic member named by its offset
            // from MEMBER_BASE. For example, 50007 becomes "Member #7".
            u.first_name = "Member";
            u.last_name = "#" + (userId - MEMBER_BASE);
            u.flags |= 6;
            u.status = new TLRPC.TL_userStatusRecently();
            u.flags |= 0x40;
        }
        return u;
    }

    public TLRPC.User self() {
        return user(SELF_ID);
    }

    // ---------- auth objects ----------

    public TLRPC.TL_auth_sentCode sentCode() {
        TLRPC.TL_auth_sentCode res = new TLRPC.TL_auth_sentCode();
        TLRPC.TL_auth_sentCodeTypeApp type = new TLRPC.TL_auth_sentCodeTypeApp();
        // The sent code is declared five characters long.
        type.length = 5;
        res.type = type;
        res.phone_code_hash = "dorveno-mock-hash";
        return res;
    }

    /** The authorization for the default persona (SELF_ID). */
    public synchronized TLRPC.TL_auth_authorization authorization(int currentAccount, String phone) {
        // Rebinding the account to SELF_ID also brings back the synthetic dialogs() and history()
        // data.
        activeProfile.put(currentAccount, SELF_ID);
        TLRPC.User self = self();
        if (phone != null && phone.length() > 0) {
            // Only digits are kept, so "+1 (555) 0100" becomes "15550100". The change is made on
            // the memoized self user and stays for later user(SELF_ID) calls.
            self.phone = phone.replaceAll("[^0-9]", "");
        }
        TLRPC.TL_auth_authorization res = new TLRPC.TL_auth_authorization();
        res.user = self;
        return res;
    }

    // ---------- phone verification ----------

    /** Seconds for which a started phone verification can be checked. */
    public static final int PHONE_VERIFY_TTL = 300;

    /** One verification started by startPhoneVerify; its phone_code_hash names it to the checks. */
    public static class PhoneVerify {
        public final String phone;
        public final String provider;
        /** How it is checked: 0 a code, 1 a bot poll, 2 an OAuth callback (the sent code's kind). */
        public final int kind;
        /** The bot's start token or the OAuth state. */
        public final String secret;
        public final int date;
        /** Set once the user shared the number with the bot (see {@link #confirmPhoneBot}). */
        public boolean botConfirmed;

        public PhoneVerify(String phone, String provider, int kind, String secret, int date) {
            this.phone = phone;
            this.provider = provider;
            this.kind = kind;
            this.secret = secret;
            this.date = date;
        }
    }

    private final HashMap<String, PhoneVerify> phoneVerifications = new HashMap<>();

    /**
     * What the bot does once the user shares the number in its chat, opened with the start
     * {@code token} of the bot link: the verification of that token passes its next poll.
     */
    public synchronized boolean confirmPhoneBot(String token) {
        for (PhoneVerify verify : phoneVerifications.values()) {
            if (verify.kind == 1 && verify.secret.equals(token)) {
                verify.botConfirmed = true;
                return true;
            }
        }
        return false;
    }

    /**
     * The providers offered for {@code phone}: the dev code provider only for a given number, as its
     * code goes to that number; the MAX bot, which sends a code in a chat; the Telegram bot, which
     * has the number shared in a chat; and VK ID, whose consent page shares it.
     */
    public ArrayList<TL_dorveno_phoneOffer> phoneOffers(String phone) {
        ArrayList<TL_dorveno_phoneOffer> offers = new ArrayList<>();
        if (phone != null && !phone.isEmpty()) {
            offers.add(phoneOffer("memory", TL_dorveno_phoneOffer.KIND_CODE));
        }
        offers.add(phoneOffer("max_bot", TL_dorveno_phoneOffer.KIND_BOT));
        offers.add(phoneOffer("telegram_bot", TL_dorveno_phoneOffer.KIND_BOT));
        offers.add(phoneOffer("vk_id", TL_dorveno_phoneOffer.KIND_OAUTH));
        return offers;
    }

    private static TL_dorveno_phoneOffer phoneOffer(String provider, int kind) {
        TL_dorveno_phoneOffer offer = new TL_dorveno_phoneOffer();
        offer.provider = provider;
        offer.kind = kind;
        return offer;
    }

    /** Where the consent page of {@code provider} sends the user back to. */
    private static String phoneOauthRedirect(String provider) {
        return DorveNoVars.GRPC_ENDPOINT + "/oauth/" + provider;
    }

    /**
     * Starts verifying {@code phone} through {@code provider}, which must be offered for that
     * number; null otherwise. The sent code names how the verification is then checked.
     */
    public synchronized TLRPC.TL_auth_sentCode startPhoneVerify(String phone, String provider) {
        boolean offered = false;
        for (TL_dorveno_phoneOffer offer : phoneOffers(phone)) {
            offered |= offer.provider.equals(provider);
        }
        if (!offered) {
            return null;
        }
        int kind = "telegram_bot".equals(provider) ? 1 : "vk_id".equals(provider) ? 2 : 0;
        String secret = UUID.randomUUID().toString();
        String hash = "dorveno-verify-" + UUID.randomUUID();
        phoneVerifications.put(hash, new PhoneVerify(phone == null ? "" : phone, provider, kind, secret, MockState.now()));
        TLRPC.TL_auth_sentCode res = new TLRPC.TL_auth_sentCode();
        res.phone_code_hash = hash;
        if (kind == 0) {
            TLRPC.TL_auth_sentCodeTypeApp type = new TLRPC.TL_auth_sentCodeTypeApp();
            type.length = DorveNoVars.MOCK_LOGIN_CODE.length();
            res.type = type;
        } else {
            TL_dorveno_sentCodeVerifyUrl type = new TL_dorveno_sentCodeVerifyUrl();
            type.kind = kind;
            type.url = kind == 1
                    ? "https://t.me/dorveno_mock_bot?start=" + secret
                    : "https://id.vk.com/authorize?response_type=code&client_id=dorveno-mock&redirect_uri="
                            + URLEncoder.encode(phoneOauthRedirect(provider), StandardCharsets.UTF_8) + "&state=" + secret;
            res.type = type;
        }
        return res;
    }

    /** The verification that {@code hash} names, or null when it names none. */
    public synchronized PhoneVerify phoneVerify(String hash) {
        return hash != null ? phoneVerifications.get(hash) : null;
    }

    /**
     * Checks a sign-in of {@code phone} against {@code verify}: {@code code} is the code, null for a
     * bot poll, or the consent page's callback URL. Returns null when it passes, which uses the
     * verification up, else the error text.
     */
    public synchronized String checkPhoneVerify(PhoneVerify verify, String phone, String code) {
        if (MockState.now() - verify.date > PHONE_VERIFY_TTL) {
            phoneVerifications.values().remove(verify);
            return "PHONE_CODE_EXPIRED";
        }
        if (!verify.phone.equals(phone == null ? "" : phone)) {
            return "PHONE_NUMBER_INVALID";
        }
        String failure;
        if (verify.kind == 0) {
            failure = DorveNoVars.MOCK_LOGIN_CODE.equals(code) ? null : "PHONE_CODE_INVALID";
        } else if (verify.kind == 1) {
            // The bot is only polled; until it has the number the poll is told to wait.
            failure = code != null ? "PHONE_CODE_INVALID"
                    : verify.botConfirmed ? null : "PHONE_VERIFY_PENDING";
        } else {
            failure = oauthFailure(verify, code);
        }
        if (failure == null) {
            phoneVerifications.values().remove(verify);
        }
        return failure;
    }

    /**
     * The callback must come back to the provider's redirect, with the verification's state and a
     * code.
     */
    private static String oauthFailure(PhoneVerify verify, String callback) {
        if (callback == null || !callback.startsWith(phoneOauthRedirect(verify.provider))) {
            return "PHONE_CODE_INVALID";
        }
        Uri uri = Uri.parse(callback);
        if (uri.getQueryParameter("error") != null) {
            return "PHONE_VERIFY_CONSENT_DENIED";
        }
        String code = uri.getQueryParameter("code");
        if (!verify.secret.equals(uri.getQueryParameter("state")) || code == null || code.isEmpty()) {
            return "PHONE_CODE_INVALID";
        }
        return null;
    }

    /** Email sign-in. The first time an email is seen, a fresh profile is derived from it
     * and memoized per email for the lifetime of this process. */
    public synchronized TLRPC.TL_auth_authorization authorizeEmail(int currentAccount, String email) {
        Long id = emailProfiles.get(email);
        if (id == null) {
            // An email seen again reuses its profile. A new email profile takes the next shared
            // id, for example 9000001 with the username email_1.
            id = ++nextProfileId;
            // The first name is the part before the first '@', or the whole string when there is
            // no '@'. The email must be non-null the first time it is used.
            String local = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            String username = "email_" + (id % 10000);
            profiles.put(id, new MockProfile(id, local, "", username, false, email));
            emailProfiles.put(email, id);
        }
        activeProfile.put(currentAccount, id);
        TLRPC.TL_auth_authorization res = new TLRPC.TL_auth_authorization();
        res.user = user(id);
        return res;
    }

    /** Guest sign-in: a fresh profile each call, with five recovery codes derived from its id. */
    public synchronized TL_dorveno_guestAuth authorizeGuest(int currentAccount) {
        // Every guest call creates a new profile, even for the same account. For example, id
        // 9000002 gives the last name and suffix "0002".
        long id = ++nextProfileId;
        String digits = String.format("%04d", id % 10000);
        profiles.put(id, new MockProfile(id, "Guest", digits, "guest_" + digits, true, null));
        activeProfile.put(currentAccount, id);
        TLRPC.TL_auth_authorization auth = new TLRPC.TL_auth_authorization();
        auth.user = user(id);
        TL_dorveno_guestAuth res = new TL_dorveno_guestAuth();
        res.authorization = auth;
        for (int i = 1; i <= 5; i++) {
            // * binds tighter than ^, so the seed is (id * c1) ^ (i * c2), with long overflow
            // wrapping. The codes depend only on id and i, so they can be reproduced.
            long seed = id * 0x9E3779B97F4A7C15L ^ i * 0xC2B2AE3D27D4EB4FL;
            // Each code is two 4-hex-digit groups, taken from bits 48..63 and bits 24..39 of the
            // seed.
            res.recoveryCodes.add(String.format("%04X-%04X", (int) (seed >>> 48) & 0xFFFF, (int) (seed >>> 24) & 0xFFFF));
        }
        recoveryCodes.put(id, new HashSet<>(res.recoveryCodes));
        return res;
    }

    /** Whether the account's profile is a guest that still has its generated name. */
    public synchronized boolean needsName(int currentAccount) {
        long id = selfId(currentAccount);
        MockProfile mp = profiles.get(id);
        return mp != null && mp.guest && !namedProfiles.contains(id);
    }

    /** Renames the account's profile; a null part keeps its value. Returns the updated user. */
    public synchronized TLRPC.User updateName(int currentAccount, String firstName, String lastName) {
        long id = selfId(currentAccount);
        TLRPC.User u = user(id);
        if (firstName != null) {
            u.first_name = firstName;
            u.flags |= 2;
        }
        if (lastName != null) {
            u.last_name = lastName;
            u.flags = lastName.isEmpty() ? u.flags & ~4 : u.flags | 4;
        }
        MockProfile mp = profiles.get(id);
        if (mp != null) {
            // MockProfile is immutable, so it is replaced by one with the new name.
            profiles.put(id, new MockProfile(id, u.first_name, u.last_name, mp.username, mp.guest, mp.email));
        }
        namedProfiles.add(id);
        return u;
    }

    // ---------- peers ----------

    public TLRPC.Chat group() {
        TLRPC.Chat c = new TLRPC.TL_chat();
        c.id = GROUP_ID;
        c.title = "DorveNo Dev Team";
        c.photo = new TLRPC.TL_chatPhotoEmpty();
        c.participants_count = 4;
        // The group was created seven days ago; the megagroup below was created thirty days ago.
        c.date = MockState.now() - 86400 * 7;
        c.version = 1;
        return c;
    }

    public TLRPC.Chat megagroup() {
        TLRPC.Chat c = new TLRPC.TL_channel();
        c.id = MEGAGROUP_ID;
        c.title = "DorveNo Megagroup • 100K";
        c.megagroup = true;
        c.access_hash = 23338777L;
        c.participants_count = MEGAGROUP_PARTICIPANTS;
        c.flags |= 0x22100;
        c.photo = new TLRPC.TL_chatPhotoEmpty();
        c.date = MockState.now() - 86400 * 30;
        return c;
    }

    // ---------- the community with link requests ----------

    /** Each profile's own community, made on first use. */
    private final HashMap<Long, MockCommunity> communities = new HashMap<>();

    /** The community of the profile the account is signed in to, who owns it. */
    public synchronized MockCommunity community(int currentAccount) {
        return communities.computeIfAbsent(selfId(currentAccount), id -> new MockCommunity(id, MockState.now()));
    }

    /** The community or one of the chats around it (see {@link MockCommunity}), as a channel or megagroup. */
    public TLRPC.Chat communityChat(long chatId) {
        TLRPC.Chat c = new TLRPC.TL_channel();
        c.id = chatId;
        c.title = MockCommunity.title(chatId);
        c.username = chatId == MockCommunity.COMMUNITY_ID ? MockCommunity.USERNAME : null;
        c.megagroup = !MockCommunity.isBroadcast(chatId);
        // The profile made the community and its own chats; it is not in the chats others ask to link.
        c.creator = chatId == MockCommunity.COMMUNITY_ID || chatId == MockCommunity.OWN_CHANNEL_ID || chatId == MockCommunity.OWN_GROUP_ID;
        c.left = chatId == MockCommunity.REQUESTED_CHANNEL_ID || chatId == MockCommunity.REQUESTED_GROUP_ID;
        c.access_hash = 23339000L + chatId;
        c.participants_count = (int) (chatId % 100) * 37;
        c.photo = new TLRPC.TL_chatPhotoEmpty();
        c.date = MockState.now() - 86400 * 20;
        return c;
    }

    /** channels.getParticipants of the profile's community with the admins filter: its owner. Null for another chat or filter. */
    public TLRPC.TL_channels_channelParticipants communityAdmins(int currentAccount, TLRPC.TL_channels_getParticipants req) {
        if (dialogIdFor(currentAccount, req.channel) != -MockCommunity.COMMUNITY_ID || !(req.filter instanceof TLRPC.TL_channelParticipantsAdmins)) {
            return null;
        }
        TLRPC.TL_channels_channelParticipants res = new TLRPC.TL_channels_channelParticipants();
        res.users.add(user(community(currentAccount).ownerId));
        res.count = res.users.size();
        return res;
    }

    /**
     * communities.getPeerLinkRequests of the profile's community: its pending requests, newest
     * first, with the requested chats and the users who asked. Null for another peer.
     */
    public TL_communities.TL_communities_peerLinkRequests peerLinkRequests(int currentAccount, TL_communities.TL_communities_getPeerLinkRequests req) {
        if (dialogIdFor(currentAccount, req.community) != -MockCommunity.COMMUNITY_ID) {
            return null;
        }
        TL_communities.TL_communities_peerLinkRequests res = new TL_communities.TL_communities_peerLinkRequests();
        for (MockCommunity.Request request : community(currentAccount).pending()) {
            TL_communities.CommunityPeerRequest item = new TL_communities.CommunityPeerRequest();
            item.user_id = request.userId;
            TLRPC.TL_peerChannel peer = new TLRPC.TL_peerChannel();
            peer.channel_id = request.chatId;
            item.peer = peer;
            item.date = request.date;
            res.requests.add(item);
            res.chats.add(communityChat(request.chatId));
            res.users.add(user(request.userId));
        }
        res.count = res.requests.size();
        return res;
    }

    /**
     * communities.togglePeerLinkRequestApproval: approves (the chat is linked) or rejects (the
     * request is dropped) a pending request of the profile's community. True, or the error text:
     * PEER_ID_INVALID for another community, PEER_LINK_REQUEST_MISSING when no request for the chat
     * waits.
     */
    public Object togglePeerLinkRequest(int currentAccount, TL_communities.TL_communities_togglePeerLinkRequestApproval req) {
        if (dialogIdFor(currentAccount, req.community) != -MockCommunity.COMMUNITY_ID) {
            return "PEER_ID_INVALID";
        }
        if (!community(currentAccount).answer(-dialogIdFor(currentAccount, req.peer), !req.reject)) {
            return "PEER_LINK_REQUEST_MISSING";
        }
        return new TLRPC.TL_boolTrue();
    }

    /** communities.searchPeersToLink: the profile's own chats not linked yet whose title contains q; null for another community. */
    public TL_communities.TL_communities_peers peersToLink(int currentAccount, TL_communities.TL_communities_searchPeersToLink req) {
        if (dialogIdFor(currentAccount, req.community) != -MockCommunity.COMMUNITY_ID) {
            return null;
        }
        TL_communities.TL_communities_peers res = new TL_communities.TL_communities_peers();
        for (long chatId : community(currentAccount).linkable(req.q)) {
            res.chats.add(communityChat(chatId));
        }
        return res;
    }

    /**
     * communities.linkPeer: links one of the profile's own chats to its community. True, or the
     * error text: PEER_ID_INVALID for another community, PEER_LINK_INVALID for a chat that is not
     * the profile's or is linked already.
     */
    public Object linkPeer(int currentAccount, TL_communities.TL_communities_linkPeer req) {
        if (dialogIdFor(currentAccount, req.community) != -MockCommunity.COMMUNITY_ID) {
            return "PEER_ID_INVALID";
        }
        if (!community(currentAccount).link(-dialogIdFor(currentAccount, req.peer))) {
            return "PEER_LINK_INVALID";
        }
        return new TLRPC.TL_boolTrue();
    }

    /**
     * communities.unlinkPeer: takes a chat out of the profile's community. True, or the error
     * text: PEER_ID_INVALID for another community, PEER_LINK_MISSING for a chat not linked.
     */
    public Object unlinkPeer(int currentAccount, TL_communities.TL_communities_unlinkPeer req) {
        if (dialogIdFor(currentAccount, req.community) != -MockCommunity.COMMUNITY_ID) {
            return "PEER_ID_INVALID";
        }
        if (!community(currentAccount).unlink(-dialogIdFor(currentAccount, req.peer))) {
            return "PEER_LINK_MISSING";
        }
        return new TLRPC.TL_boolTrue();
    }

    /**
     * An ephemeral message in the chat of dialogId between fromId and the bot botId (the bot of
     * the exchange, 0 for a welcome send); out when the account sent it.
     */
    public TL_ephemeral.TL_ephemeralMessage ephemeralMessage(long dialogId, int id, long fromId, long botId, int date, String text, boolean out) {
        TL_ephemeral.TL_ephemeralMessage m = new TL_ephemeral.TL_ephemeralMessage();
        m.id = id;
        m.out = out;
        m.from_id = peerUser(fromId);
        m.peer_id = dialogPeer(dialogId);
        m.receiver_id = botId;
        m.date = date;
        m.message = text;
        return m;
    }

    /** The reply header of an ephemeral message that answers replyTo (an ordinary or an ephemeral message), or null for none. */
    public TLRPC.MessageReplyHeader ephemeralReplyHeader(TLRPC.InputReplyTo replyTo) {
        if (replyTo == null) {
            return null;
        }
        TLRPC.TL_messageReplyHeader header = new TLRPC.TL_messageReplyHeader();
        if (replyTo instanceof TLRPC.TL_inputReplyToEphemeralMessage) {
            header.reply_to_ephemeral = true;
            header.reply_to_msg_id = ((TLRPC.TL_inputReplyToEphemeralMessage) replyTo).id;
        } else {
            header.reply_to_msg_id = replyTo.reply_to_msg_id;
        }
        return header;
    }

    /** Whether the bot botId is in the chat of dialogId: Digest Bot is in the group and in the group with join requests. */
    public boolean hasBot(long dialogId, long botId) {
        return (dialogId == -GROUP_ID || dialogId == -REQUESTS_GROUP_ID) && botId == MockBot.BOT_ID;
    }

    // ---------- the group with join requests ----------

    /** Each profile's own group with join requests, made on first use. */
    private final HashMap<Long, MockJoinGroup> joinGroups = new HashMap<>();

    /** The group with join requests of the profile the account is signed in to, who administers it. */
    public synchronized MockJoinGroup joinGroup(int currentAccount) {
        return joinGroups.computeIfAbsent(selfId(currentAccount), id -> new MockJoinGroup(id, MockState.now()));
    }

    public TLRPC.Chat requestsGroup(int currentAccount) {
        TLRPC.Chat c = new TLRPC.TL_channel();
        c.id = REQUESTS_GROUP_ID;
        c.title = "DorveNo Join Requests";
        c.username = REQUESTS_GROUP_USERNAME;
        c.megagroup = true;
        c.access_hash = 23338778L;
        c.participants_count = joinGroup(currentAccount).participantsCount();
        c.photo = new TLRPC.TL_chatPhotoEmpty();
        c.date = MockState.now() - 86400 * 14;
        return c;
    }

    /**
     * messages.getFullChat of the group chatId, or null for a chat the mock has none of. The group
     * with join requests tells its admin how many wait and who asked last (up to three).
     */
    public TLRPC.TL_messages_chatFull fullChat(int currentAccount, long chatId) {
        TLRPC.Chat chat;
        if (chatId == GROUP_ID) {
            chat = group();
        } else if (chatId == MEGAGROUP_ID) {
            chat = megagroup();
        } else if (chatId == REQUESTS_GROUP_ID) {
            chat = requestsGroup(currentAccount);
        } else if (MockCommunity.title(chatId) != null) {
            chat = communityChat(chatId);
        } else {
            return null;
        }
        TLRPC.TL_messages_chatFull res = new TLRPC.TL_messages_chatFull();
        TLRPC.ChatFull full = new TLRPC.TL_channelFull();
        full.id = chatId;
        full.participants_count = chat.participants_count;
        if (chatId == REQUESTS_GROUP_ID) {
            MockJoinGroup group = joinGroup(currentAccount);
            ArrayList<MockJoinGroup.Request> pending = group.pending();
            full.requests_pending = pending.size();
            for (int i = 0; i < pending.size() && i < 3; i++) {
                full.recent_requesters.add(pending.get(i).userId);
                res.users.add(user(pending.get(i).userId));
            }
        }
        if (chatId == MockCommunity.COMMUNITY_ID) {
            // The community tells how many link requests wait and which chats are linked to it.
            MockCommunity community = community(currentAccount);
            full.requests_pending = community.pending().size();
            for (long linkedId : community.linked()) {
                TLRPC.TL_peerChannel peer = new TLRPC.TL_peerChannel();
                peer.channel_id = linkedId;
                full.linked_peers.add(peer);
                res.chats.add(communityChat(linkedId));
            }
        }
        if (hasBot(-chatId, MockBot.BOT_ID)) {
            full.bot_info.add(MockBot.botInfo());
            res.users.add(user(MockBot.BOT_ID));
        }
        full.share_theme = MockShareCard.get().theme(-chatId);
        res.full_chat = full;
        res.chats.add(chat);
        return res;
    }

    /**
     * messages.getChatInviteImporters of the group with join requests: its pending requests
     * ({@code requested}) or its approved ones, newest first, those whose user's name contains
     * {@code q} when it is given, after the one of offset_date and offset_user, up to limit; with
     * how many match in all. Null for another peer.
     */
    public TLRPC.TL_messages_chatInviteImporters importers(int currentAccount, TLRPC.TL_messages_getChatInviteImporters req) {
        if (dialogIdFor(currentAccount, req.peer) != -REQUESTS_GROUP_ID) {
            return null;
        }
        MockJoinGroup group = joinGroup(currentAccount);
        ArrayList<MockJoinGroup.Request> matching = new ArrayList<>();
        String query = req.q == null ? "" : req.q.trim().toLowerCase();
        for (MockJoinGroup.Request request : req.requested ? group.pending() : group.approved()) {
            TLRPC.User user = user(request.userId);
            String name = (user.first_name + " " + user.last_name + " " + (user.username == null ? "" : user.username)).toLowerCase();
            if (query.isEmpty() || name.contains(query)) {
                matching.add(request);
            }
        }
        int start = 0;
        if (req.offset_user instanceof TLRPC.TL_inputUser) {
            MockJoinGroup.Request offset = new MockJoinGroup.Request(((TLRPC.TL_inputUser) req.offset_user).user_id, req.offset_date, null);
            while (start < matching.size() && MockJoinGroup.NEWEST_FIRST.compare(matching.get(start), offset) <= 0) {
                start++;
            }
        }
        TLRPC.TL_messages_chatInviteImporters res = new TLRPC.TL_messages_chatInviteImporters();
        res.count = matching.size();
        HashSet<Long> userIds = new HashSet<>();
        for (int i = start; i < matching.size() && i < start + req.limit; i++) {
            MockJoinGroup.Request request = matching.get(i);
            TLRPC.TL_chatInviteImporter importer = new TLRPC.TL_chatInviteImporter();
            importer.requested = req.requested;
            importer.user_id = request.userId;
            importer.date = request.date;
            importer.about = request.about;
            importer.approved_by = request.approvedBy;
            res.importers.add(importer);
            userIds.add(request.userId);
            if (request.approvedBy != 0) {
                userIds.add(request.approvedBy);
            }
        }
        for (long userId : userIds) {
            res.users.add(user(userId));
        }
        return res;
    }

    /**
     * messages.hideChatJoinRequest: approves (the user becomes a member) or dismisses a pending
     * request to join the group with join requests. The group's updates, with the group, or the
     * error text: PEER_ID_INVALID for another peer, HIDE_REQUESTER_MISSING when the user has no
     * pending request.
     */
    public Object hideJoinRequest(int currentAccount, TLRPC.TL_messages_hideChatJoinRequest req) {
        if (dialogIdFor(currentAccount, req.peer) != -REQUESTS_GROUP_ID) {
            return "PEER_ID_INVALID";
        }
        long userId = userIdFromInput(currentAccount, req.user_id);
        if (!joinGroup(currentAccount).answer(userId, req.approved)) {
            return "HIDE_REQUESTER_MISSING";
        }
        TLRPC.TL_updates updates = new TLRPC.TL_updates();
        updates.date = MockState.now();
        updates.chats.add(requestsGroup(currentAccount));
        updates.users.add(user(userId));
        return updates;
    }

    public TLRPC.messages_Messages history(int currentAccount, long dialogId, int offsetId, int offsetDate, int limit) {
        TLRPC.messages_Messages res = new TLRPC.TL_messages_messagesSlice();
        DialogModel model = model(currentAccount, dialogId);
        if (model == null) {
            res.count = 0;
            return res;
        }
        int top = model.maxId();
        // offsetId 0 starts from top; any other offsetId starts from offsetId - 1. A nonzero
        // offsetDate skips messages dated at or after it, and the start is capped at top.
        int start = offsetId == 0 ? top : offsetId - 1;
        if (start > top) {
            start = top;
        }
        HashSet<Long> userIds = new HashSet<>();
        userIds.add(selfId(currentAccount));
        if (dialogId > 0) {
            userIds.add(dialogId);
        }
        // Only the default persona has synthetic history; another profile gets the messages stored
        // in the dialog (its dialogs with the bots and its own one hold stored messages alone).
        int bottom = selfId(currentAccount) != SELF_ID ? model.staticTop + 1 : 1;
        int remaining = limit;
        // This walks ids downward, skipping ids with no message, until limit messages are taken or
        // the bottom id is passed. A limit of 0 or less returns no messages but still fills count, chats
        // and users.
        for (int id = start; id >= bottom && remaining > 0; id--) {
            TLRPC.Message message = message(model, id);
            if (message == null || (offsetDate != 0 && message.date >= offsetDate)) {
                continue;
            }
            res.messages.add(message);
            userIds.add(message.from_id.user_id);
            remaining--;
        }
        // count is the dialog's highest id, not the number of messages returned.
        res.count = top;
        if (dialogId == -GROUP_ID) {
            res.chats.add(group());
        } else if (dialogId == -MEGAGROUP_ID) {
            res.chats.add(megagroup());
        } else if (dialogId == -REQUESTS_GROUP_ID) {
            res.chats.add(requestsGroup(currentAccount));
        }
        for (long uid : userIds) {
            res.users.add(user(uid));
        }
        return res;
    }

    // ---------- users.getFullUser / config / contacts ----------

    public TLRPC.TL_users_userFull fullUser(long userId) {
        TLRPC.TL_users_userFull res = new TLRPC.TL_users_userFull();
        TLRPC.UserFull full = new TLRPC.TL_userFull();
        full.id = userId;
        full.settings = new TLRPC.TL_peerSettings();
        full.notify_settings = new TLRPC.TL_peerNotifySettings();
        full.common_chats_count = 0;
        full.share_theme = MockShareCard.get().theme(userId);
        res.full_user = full;
        res.users.add(user(userId));
        return res;
    }

    public TLRPC.TL_config config() {
        TLRPC.TL_config c = new TLRPC.TL_config();
        c.date = MockState.now();
        // The config is valid for one hour from its date.
        c.expires = c.date + 3600;
        c.test_mode = false;
        c.this_dc = 1;
        c.dc_txt_domain_name = "mock.dorveno.invalid";
        c.chat_size_max = 200;
        c.megagroup_size_max = 200000;
        c.forwarded_count_max = 100;
        c.online_update_period_ms = 120000;
        c.offline_blur_timeout_ms = 5000;
        c.offline_idle_timeout_ms = 30000;
        c.online_cloud_timeout_ms = 300000;
        c.notify_cloud_delay_ms = 30000;
        c.notify_default_delay_ms = 1500;
        c.push_chat_period_ms = 60000;
        c.push_chat_limit = 2;
        c.edit_time_limit = 172800;
        c.revoke_time_limit = 172800;
        c.revoke_pm_time_limit = Integer.MAX_VALUE;
        c.rating_e_decay = 2419200;
        c.stickers_recent_limit = 20;
        c.channels_read_media_period = 604800;
        c.call_receive_timeout_ms = 20000;
        c.call_ring_timeout_ms = 90000;
        c.call_connect_timeout_ms = 30000;
        c.call_packet_timeout_ms = 10000;
        c.me_url_prefix = "https://dorveno.invalid/";
        c.caption_length_max = 1024;
        c.message_length_max = 4096;
        c.webfile_dc_id = 1;
        c.suggested_lang_code = "en";
        c.lang_pack_version = 0;
        c.base_lang_pack_version = 0;
        c.flags |= 4;
        return c;
    }

    public TLRPC.TL_contacts_contacts contacts() {
        TLRPC.TL_contacts_contacts res = new TLRPC.TL_contacts_contacts();
        // All twenty contacts are listed, while only the first ten have dialogs.
        for (int i = 1; i <= CONTACT_COUNT; i++) {
            long uid = CONTACT_BASE + i;
            TLRPC.TL_contact c = new TLRPC.TL_contact();
            c.user_id = uid;
            c.mutual = true;
            res.contacts.add(c);
            res.users.add(user(uid));
        }
        res.saved_count = 0;
        return res;
    }

    /** The language that the last help.getCountriesList asked for, or null before any. */
    public volatile String countriesLangCode;
    /** How many countries a giveaway may be limited to: the app configuration's giveaway_countries_max. */
    public volatile int giveawayCountriesMax = 2;

    /** The app configuration: the options and limits of the server. */
    public TLRPC.TL_jsonObject appConfig() {
        TLRPC.TL_jsonObject config = new TLRPC.TL_jsonObject();
        TLRPC.TL_jsonObjectValue entry = new TLRPC.TL_jsonObjectValue();
        entry.key = "giveaway_countries_max";
        TLRPC.TL_jsonNumber max = new TLRPC.TL_jsonNumber();
        max.value = giveawayCountriesMax;
        entry.value = max;
        config.value.add(entry);
        TLRPC.TL_jsonObjectValue widgets = new TLRPC.TL_jsonObjectValue();
        widgets.key = WidgetsConfig.KEY_DISABLED;
        TLRPC.TL_jsonNumber disabled = new TLRPC.TL_jsonNumber();
        disabled.value = MockWidgetBot.widgetsDisabled ? 1 : 0;
        widgets.value = disabled;
        config.value.add(widgets);
        // The bot whose widgets may use the wallet: the wallet bot; the widget bot is not it.
        TLRPC.TL_jsonObjectValue walletBot = new TLRPC.TL_jsonObjectValue();
        walletBot.key = "wallet_bot_username";
        TLRPC.TL_jsonString walletBotName = new TLRPC.TL_jsonString();
        walletBotName.value = MockWidgetBot.WALLET_USERNAME;
        walletBot.value = walletBotName;
        config.value.add(walletBot);
        return config;
    }

    /** The countries the server knows; {@code langCode} is the language they are asked in, kept in {@link #countriesLangCode}. */
    public TLObject countriesList(String langCode) {
        countriesLangCode = langCode;
        TLRPC.TL_help_countriesList list = new TLRPC.TL_help_countriesList();
        list.countries.add(country("US", "United States", "1"));
        list.countries.add(country("DE", "Germany", "49"));
        list.countries.add(country("RU", "Russia", "7"));
        list.hash = 1;
        return list;
    }

    private TLRPC.TL_help_country country(String iso, String name, String code) {
        TLRPC.TL_help_country c = new TLRPC.TL_help_country();
        c.iso2 = iso;
        c.default_name = name;
        TLRPC.TL_help_countryCode cc = new TLRPC.TL_help_countryCode();
        cc.country_code = code;
        c.country_codes.add(cc);
        return c;
    }

    // ---------- sign-in doors, consent and recovery ----------

    /** Whether email sign-in and guest sign-up are open; getAuthMethods reports them. */
    public volatile boolean emailAuthEnabled = true;
    public volatile boolean guestSignUpEnabled = true;
    /** The consent version that signed-in profiles must have accepted. */
    public volatile String consentVersion = "1";
    private final HashMap<Long, String> acceptedConsent = new HashMap<>();
    /** The unused recovery codes of each profile. */
    private final HashMap<Long, HashSet<String>> recoveryCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Whether the account is signed in to a profile that has not accepted {@link #consentVersion}. */
    public synchronized boolean consentPending(int currentAccount) {
        Long id = activeProfile.get(currentAccount);
        return id != null && !consentVersion.isEmpty() && !consentVersion.equals(acceptedConsent.get(id));
    }

    public synchronized TL_dorveno_consentStatus consentStatus(int currentAccount) {
        TL_dorveno_consentStatus status = new TL_dorveno_consentStatus();
        status.required_version = consentVersion;
        status.accepted = !consentPending(currentAccount);
        return status;
    }

    /** Records the profile's acceptance; only the version currently required can be accepted. */
    public synchronized boolean acceptConsent(int currentAccount, String version) {
        Long id = activeProfile.get(currentAccount);
        if (id == null || !consentVersion.equals(version)) {
            return false;
        }
        acceptedConsent.put(id, version);
        return true;
    }

    /**
     * Signs the account in to the profile named {@code handle} when {@code code} is one of its
     * unused recovery codes, which it then uses up. Null when either does not match.
     */
    public synchronized TLRPC.TL_auth_authorization recover(int currentAccount, String handle, String code) {
        for (MockProfile profile : profiles.values()) {
            HashSet<String> codes = recoveryCodes.get(profile.id);
            if (handle.equalsIgnoreCase(profile.username) && codes != null && codes.remove(code)) {
                activeProfile.put(currentAccount, profile.id);
                TLRPC.TL_auth_authorization res = new TLRPC.TL_auth_authorization();
                res.user = user(profile.id);
                return res;
            }
        }
        return null;
    }

    /** New recovery codes for the account's profile; the old ones stop working. */
    public synchronized TL_dorveno_recoveryCodes regenRecoveryCodes(int currentAccount) {
        TL_dorveno_recoveryCodes res = new TL_dorveno_recoveryCodes();
        for (int i = 0; i < 5; i++) {
            res.codes.add(String.format("%04X-%04X", random.nextInt(0x10000), random.nextInt(0x10000)));
        }
        recoveryCodes.put(selfId(currentAccount), new HashSet<>(res.codes));
        return res;
    }

    /** Whether {@code email} already belongs to a profile. */
    public synchronized boolean emailTaken(String email) {
        return emailProfiles.containsKey(email);
    }

    /** Adds {@code email} to the account's profile, so that email sign-in reaches it. */
    public synchronized TLRPC.TL_auth_authorization addEmail(int currentAccount, String email) {
        long id = selfId(currentAccount);
        emailProfiles.put(email, id);
        TLRPC.TL_auth_authorization res = new TLRPC.TL_auth_authorization();
        res.user = user(id);
        return res;
    }

    // ---------- QR login and passkey sign-in ----------

    /** Seconds during which a signed-in device can accept an exported login token. */
    public static final int LOGIN_TOKEN_TTL = 30;

    /** The login token an account shows, its expiry and the profile that accepted it, if any. */
    private static class LoginToken {
        byte[] token;
        int expires;
        Long acceptedBy;
    }

    private final HashMap<Integer, LoginToken> loginTokens = new HashMap<>();

    /**
     * Once the token the account shows was accepted, signs the account in to the accepting profile
     * and returns the authorization; otherwise a fresh token that replaces the shown one and can be
     * accepted for {@link #LOGIN_TOKEN_TTL} seconds.
     */
    public synchronized TLObject exportLoginToken(int currentAccount) {
        LoginToken shown = loginTokens.get(currentAccount);
        if (shown != null && shown.acceptedBy != null) {
            loginTokens.remove(currentAccount);
            activeProfile.put(currentAccount, shown.acceptedBy);
            TLRPC.TL_auth_authorization res = new TLRPC.TL_auth_authorization();
            res.user = user(shown.acceptedBy);
            return res;
        }
        LoginToken fresh = new LoginToken();
        fresh.token = new byte[32];
        random.nextBytes(fresh.token);
        fresh.expires = MockState.now() + LOGIN_TOKEN_TTL;
        loginTokens.put(currentAccount, fresh);
        TLRPC.TL_auth_loginToken res = new TLRPC.TL_auth_loginToken();
        res.token = fresh.token;
        return res;
    }

    /**
     * A device signed in to {@code userId} scanned a QR code: the token is accepted when some
     * account shows it and it has not expired. Returns whether it was.
     */
    public synchronized boolean acceptLoginToken(byte[] token, long userId) {
        for (LoginToken shown : loginTokens.values()) {
            if (shown.acceptedBy == null && shown.expires > MockState.now() && Arrays.equals(shown.token, token)) {
                shown.acceptedBy = userId;
                return true;
            }
        }
        return false;
    }

    /** WebAuthn request options for a passkey sign-in, with a fresh challenge (base64url). */
    public synchronized String passkeyLoginOptions() {
        byte[] challenge = new byte[32];
        random.nextBytes(challenge);
        String encoded = Base64.encodeToString(challenge, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return "{\"publicKey\":{\"challenge\":\"" + encoded + "\",\"timeout\":60000,\"userVerification\":\"preferred\",\"allowCredentials\":[]}}";
    }

    // ---------- push devices, app log, app update ----------

    /** The push tokens registered for each account, as "type:token". */
    private final HashMap<Integer, ArrayList<String>> pushTokens = new HashMap<>();
    /** The app events that help.saveAppLog delivered, oldest first. */
    private final ArrayList<TLRPC.TL_inputAppEvent> appLog = new ArrayList<>();

    /**
     * The APK that help.getAppUpdate offers: its https URL, version name and build number. A run
     * or test points it at a server on this machine; while the URL is null nothing is offered.
     */
    public volatile String appUpdateUrl;
    public volatile String appUpdateVersion;
    public volatile int appUpdateBuild;

    public synchronized void registerDevice(int currentAccount, int tokenType, String token) {
        ArrayList<String> tokens = pushTokens.computeIfAbsent(currentAccount, key -> new ArrayList<>());
        if (!tokens.contains(tokenType + ":" + token)) {
            tokens.add(tokenType + ":" + token);
        }
    }

    public synchronized void unregisterDevice(int currentAccount, int tokenType, String token) {
        ArrayList<String> tokens = pushTokens.get(currentAccount);
        if (tokens != null) {
            tokens.remove(tokenType + ":" + token);
        }
    }

    public synchronized ArrayList<String> pushTokens(int currentAccount) {
        ArrayList<String> tokens = pushTokens.get(currentAccount);
        return tokens == null ? new ArrayList<>() : new ArrayList<>(tokens);
    }

    public synchronized void saveAppLog(ArrayList<TLRPC.TL_inputAppEvent> events) {
        appLog.addAll(events);
    }

    public synchronized ArrayList<TLRPC.TL_inputAppEvent> appLog() {
        return new ArrayList<>(appLog);
    }

    /** The update offer for a client of build {@code build}: the set APK when its build is newer, else none. */
    public TLObject appUpdate(int build) {
        String url = appUpdateUrl;
        if (url == null || appUpdateBuild <= build) {
            return new TLRPC.TL_help_noAppUpdate();
        }
        TLRPC.TL_help_appUpdate update = new TLRPC.TL_help_appUpdate();
        update.url = url;
        update.version = appUpdateVersion;
        return update;
    }

    // ---------- wallet ----------

    /** The account's own TON (held by the messenger, not a wallet) each profile starts with, 2.5 TON. */
    public static final long ACCOUNT_TON_BALANCE = 2_500_000_000L;

    /** Each profile's wallet, made on first use. */
    private final HashMap<Long, MockWallet> wallets = new HashMap<>();
    /** Profiles that have set a two-step password. */
    private final HashSet<Long> passwordProfiles = new HashSet<>();
    /** Each profile's own TON in nanotons, from its first use. */
    private final HashMap<Long, Long> accountTon = new HashMap<>();

    /** The wallet of the profile the account is signed in to. */
    public MockWallet wallet(int currentAccount) {
        return walletOf(selfId(currentAccount));
    }

    public synchronized MockWallet walletOf(long userId) {
        return wallets.computeIfAbsent(userId, MockWallet::new);
    }

    /** The wallet made so far with this address, in any form, or null. */
    public synchronized MockWallet walletAt(String address) {
        for (MockWallet wallet : wallets.values()) {
            if (WalletController.sameAddress(wallet.address, address)) {
                return wallet;
            }
        }
        return null;
    }

    /** The group or community whose username is {@code username} (with or without "@"), or null. */
    public TLRPC.Chat resolveChat(int currentAccount, String username) {
        String name = username.startsWith("@") ? username.substring(1) : username;
        if (MockCommunity.USERNAME.equalsIgnoreCase(name)) {
            return communityChat(MockCommunity.COMMUNITY_ID);
        }
        return REQUESTS_GROUP_USERNAME.equalsIgnoreCase(name) ? requestsGroup(currentAccount) : null;
    }

    /** The user whose profile has {@code username} (with or without "@"), or null. */
    public synchronized TLRPC.User resolveUser(int currentAccount, String username) {
        String name = username.startsWith("@") ? username.substring(1) : username;
        if (name.equalsIgnoreCase(MockWidgetBot.USERNAME)) {
            return user(MockWidgetBot.BOT_ID);
        }
        if (name.equalsIgnoreCase(MockWidgetBot.WALLET_USERNAME)) {
            return user(MockWidgetBot.WALLET_BOT_ID);
        }
        if (name.equalsIgnoreCase(MockBot.USERNAME)) {
            return user(MockBot.BOT_ID);
        }
        for (MockProfile profile : profiles.values()) {
            if (name.equalsIgnoreCase(profile.username)) {
                TLRPC.User user = buildUser(profile.id);
                user.self = profile.id == selfId(currentAccount);
                return user;
            }
        }
        return null;
    }

    /** The wallet of the user (a profile, or the bot) with this username (any case, with or without '@'), or null. */
    public synchronized TL_wallet.walletUserAddress resolveWallet(String username) {
        String name = username.startsWith("@") ? username.substring(1) : username;
        if (name.equalsIgnoreCase(MockBot.USERNAME)) {
            return userAddress(MockBot.BOT_ID);
        }
        for (MockProfile profile : profiles.values()) {
            if (name.equalsIgnoreCase(profile.username)) {
                return userAddress(profile.id);
            }
        }
        return null;
    }

    private TL_wallet.walletUserAddress userAddress(long userId) {
        MockWallet wallet = walletOf(userId);
        TL_wallet.walletUserAddress result = new TL_wallet.walletUserAddress();
        result.user_id = userId;
        result.address = wallet.address;
        result.public_key = wallet.publicKey();
        return result;
    }

    /** Where the deposits come from: an address outside the mock's wallets. */
    public static final String DEPOSIT_ADDRESS = WalletController.friendlyAddress(0, MockWallet.sha256("deposits"), true);

    /**
     * Makes the transfer the account's device signed from the account's wallet (see
     * {@link MockWallet#sendSigned}); a transfer to another mock wallet arrives there. The network
     * confirms it a moment later, and the account is told (MockUpdateScheduler). Returns the new
     * transaction or the error text.
     */
    public Object sendTransfer(int currentAccount, TL_wallet.sendTransfer transfer) {
        MockWallet from = wallet(currentAccount);
        Object result = from.sendSigned(transfer);
        if (result instanceof TL_wallet.walletTransaction) {
            TL_wallet.walletTransaction sent = (TL_wallet.walletTransaction) result;
            arrive(from, transfer, sent);
            MockUpdateScheduler.scheduleTransferConfirmation(currentAccount, from, sent.msg_hash);
        }
        return result;
    }

    /** Makes the transfer from the wallet {@code from}; a transfer to another mock wallet arrives there. */
    public Object sendTransfer(MockWallet from, TL_wallet.sendTransfer transfer) {
        Object result = from.send(transfer);
        if (result instanceof TL_wallet.walletTransaction) {
            arrive(from, transfer, (TL_wallet.walletTransaction) result);
        }
        return result;
    }

    private void arrive(MockWallet from, TL_wallet.sendTransfer transfer, TL_wallet.walletTransaction sent) {
        MockWallet to = walletAt(transfer.to_address);
        if (to != null) {
            to.receive(from.address, sent);
        }
    }

    /**
     * A deposit of nanotons into the account's wallet from outside the mock's wallets (from
     * {@link #DEPOSIT_ADDRESS}): the balance grows, the history gets the incoming transaction and
     * the account is told at once (updateWalletTransaction). Returns the new transaction.
     */
    public TL_wallet.walletTransaction deposit(int currentAccount, long nanotons) {
        MockWallet wallet = wallet(currentAccount);
        TL_wallet.walletTransaction transaction = wallet.deposit(DEPOSIT_ADDRESS, nanotons);
        MockUpdateScheduler.postWalletUpdate(currentAccount, wallet, transaction);
        return transaction;
    }

    /** The price of one TON in the currencies the mock knows. */
    public TL_wallet.currencyRates currencyRates() {
        TL_wallet.currencyRates rates = new TL_wallet.currencyRates();
        rates.date = MockState.now();
        String[][] table = {
                {"USD", "US Dollar", "3.12"}, {"EUR", "Euro", "2.87"}, {"GBP", "British Pound", "2.46"},
                {"JPY", "Japanese Yen", "468.5"}, {"CHF", "Swiss Franc", "2.75"}, {"RUB", "Russian Ruble", "265.4"},
                {"INR", "Indian Rupee", "261.3"}, {"BRL", "Brazilian Real", "17.1"},
        };
        for (String[] row : table) {
            TL_wallet.currencyRate rate = new TL_wallet.currencyRate();
            rate.currency = row[0];
            rate.title = row[1];
            rate.rate = Double.parseDouble(row[2]);
            rates.rates.add(rate);
        }
        return rates;
    }

    /** The account's own balance in nanotons: of TON with ton set; stars the mock has none of. */
    public synchronized long accountBalance(int currentAccount, boolean ton) {
        return ton ? accountTon.computeIfAbsent(selfId(currentAccount), id -> ACCOUNT_TON_BALANCE) : 0;
    }

    /** Whether the account's profile has a two-step password; none has until a run or a test sets one. */
    public synchronized boolean hasPassword(int currentAccount) {
        return passwordProfiles.contains(selfId(currentAccount));
    }

    public synchronized void setPassword(int currentAccount, boolean set) {
        if (set) {
            passwordProfiles.add(selfId(currentAccount));
        } else {
            passwordProfiles.remove(selfId(currentAccount));
        }
    }

    /** A profile's two-step password as the client set it: the salt, the hash made with it, the hint. */
    private static final class MockPassword {
        final byte[] salt;
        final byte[] hash;
        final String hint;

        MockPassword(byte[] salt, byte[] hash, String hint) {
            this.salt = salt;
            this.hash = hash;
            this.hint = hint;
        }
    }

    /** Each profile's two-step password, as it was last set. */
    private final HashMap<Long, MockPassword> passwordSecrets = new HashMap<>();

    /** The account's two-step password state: whether one is set, its hint and salt. */
    public synchronized TL_account.Password passwordState(int currentAccount) {
        TL_account.Password password = new TL_account.Password();
        password.has_password = hasPassword(currentAccount);
        MockPassword secret = passwordSecrets.get(selfId(currentAccount));
        if (password.has_password && secret != null) {
            password.current_salt = secret.salt.clone();
            password.hint = secret.hint;
        }
        return password;
    }

    /**
     * Checks a hash of the account's password against the one set: null when it matches, else
     * PASSWORD_MISSING (none set) or PASSWORD_HASH_INVALID.
     */
    public synchronized String checkPassword(int currentAccount, byte[] hash) {
        if (!hasPassword(currentAccount)) {
            return "PASSWORD_MISSING";
        }
        MockPassword secret = passwordSecrets.get(selfId(currentAccount));
        return secret != null && hash != null && MessageDigest.isEqual(secret.hash, hash) ? null : "PASSWORD_HASH_INVALID";
    }

    /**
     * Sets the account's password (its salt, hash and hint) when currentHash proves the one set
     * before, if any; null on success, else the error.
     */
    public synchronized String updatePassword(int currentAccount, TL_account.updatePasswordSettings update) {
        if (hasPassword(currentAccount)) {
            String error = checkPassword(currentAccount, update.current_password_hash);
            if (error != null) {
                return error;
            }
        }
        if (update.new_password_hash == null || update.new_password_hash.length == 0 || update.new_salt == null) {
            return "NEW_PASSWORD_INVALID";
        }
        passwordSecrets.put(selfId(currentAccount), new MockPassword(update.new_salt.clone(), update.new_password_hash.clone(), update.hint));
        passwordProfiles.add(selfId(currentAccount));
        return null;
    }

    /** The temporary passwords given out, per profile: the password to the unix time it ends. */
    private final HashMap<Long, HashMap<String, Integer>> tmpPasswords = new HashMap<>();

    /**
     * account.getTmpPassword: a new temporary password, valid for period seconds, when check proves
     * the account's password; else the error text of {@link #checkPassword}.
     */
    public synchronized Object tmpPassword(int currentAccount, TLRPC.InputCheckPasswordSRP check, int period) {
        byte[] hash = check instanceof TLRPC.TL_inputCheckPasswordSRP ? ((TLRPC.TL_inputCheckPasswordSRP) check).password_hash : null;
        String error = checkPassword(currentAccount, hash);
        if (error != null) {
            return error;
        }
        TL_account.tmpPassword result = new TL_account.tmpPassword();
        result.tmp_password = WalletKeys.randomBytes(32);
        result.valid_until = MockState.now() + period;
        tmpPasswords.computeIfAbsent(selfId(currentAccount), id -> new HashMap<>())
                .put(Base64.encodeToString(result.tmp_password, Base64.NO_WRAP), result.valid_until);
        return result;
    }

    /** Whether tmpPassword is a temporary password given to the account that has not ended yet. */
    public synchronized boolean isTmpPasswordValid(int currentAccount, byte[] tmpPassword) {
        HashMap<String, Integer> issued = tmpPasswords.get(selfId(currentAccount));
        Integer until = issued == null || tmpPassword == null ? null : issued.get(Base64.encodeToString(tmpPassword, Base64.NO_WRAP));
        return until != null && until > MockState.now();
    }

    /** Sets the account's password as a client would, for a run or a test to start from. */
    public synchronized void setPassword(int currentAccount, String password, String hint) {
        TL_account.updatePasswordSettings update = new TL_account.updatePasswordSettings();
        update.new_salt = WalletKeys.randomBytes(16);
        update.new_password_hash = WalletKeys.derive(password, update.new_salt);
        update.hint = hint;
        passwordProfiles.remove(selfId(currentAccount));
        updatePassword(currentAccount, update);
    }
}

package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import app.ephemeral.EphemeralMessageBucket;
import app.ephemeral.EphemeralUpdateHandler;
import org.dorveno.push.SecondaryPush;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_update;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Wallet.WalletController;

/**
 * The account's live state: users, the newest message of each dialog, who is typing, and the
 * update sequence (pts, qts, seq, date) that incoming updates and getDifference advance.
 */
public class MessagesController {
    private static final long TYPING_TIMEOUT_MS = 6000;
    private static final MessagesController[] instances = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final SharedPreferences mainPreferences;
    /** Obfuscated name of {@link #mainPreferences}. */
    public final SharedPreferences h7;
    /** The per-dialog settings of the account (the dialog bar's, such as what a dialog charges per message). */
    public final SharedPreferences notificationsPreferences;
    /** Obfuscated name of {@link #notificationsPreferences}. */
    public final SharedPreferences g7;
    /** The options that the server configuration sets for this account. */
    public final ServerConfig A7 = new ServerConfig();
    /** {@link #A7} under the name the search screens use. */
    public final ServerConfig appConfig = A7;
    /** The wallet's options from the server configuration. */
    public final WalletConfig walletConfig = new WalletConfig();
    /** The account's limits from the server's app configuration ({@link #loadAppConfig}). */
    public final AccountLimits limits = new AccountLimits();
    /** How many members a page of a channel's members holds at most. */
    public int s3 = 200;
    /** The boost level from which a channel takes gifts without further checks. */
    public int v5 = 1;

    private final ConcurrentHashMap<Long, TLRPC.User> users = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, TLRPC.Chat> chats = new ConcurrentHashMap<>();
    /** The history loaded so far of each dialog the screens opened. */
    private final ConcurrentHashMap<Long, DialogHistory> histories = new ConcurrentHashMap<>();
    /** The message a dialog screen jumped to. */
    public final HighlightTracker highlightTracker = new HighlightTracker();
    public final ConcurrentHashMap<Long, TLRPC.Message> dialogMessage = new ConcurrentHashMap<>();
    /** Dialog id to the uptime at which its user was last seen typing. */
    public final ConcurrentHashMap<Long, Long> printingUsers = new ConcurrentHashMap<>();

    private int updatesPts;
    private int updatesQts;
    private int updatesSeq;
    private int updatesDate;
    private boolean gettingDifference;

    private UsernameResolver usernameResolver;

    /** Asks the server for the app configuration and takes the limits and options it sets (widgets, the wallet bot); {@code onDone} runs on the UI thread after, or null. */
    public void loadAppConfig(Runnable onDone) {
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TLRPC.TL_help_getAppConfig(), (response, error) -> {
            if (response instanceof TLRPC.TL_help_appConfig) {
                limits.apply(((TLRPC.TL_help_appConfig) response).config);
                appConfig.widgets.value = WidgetsConfig.fromAppConfig(((TLRPC.TL_help_appConfig) response).config);
                appConfig.walletBot.value = BotConfig.fromAppConfig(((TLRPC.TL_help_appConfig) response).config, "wallet_bot_username");
            }
            if (onDone != null) {
                AndroidUtilities.runOnUIThread(onDone);
            }
        });
    }

    public synchronized UsernameResolver getUsernameResolver() {
        if (usernameResolver == null) {
            usernameResolver = new UsernameResolver(currentAccount);
        }
        return usernameResolver;
    }

    public static MessagesController getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new MessagesController(num);
            }
            return instances[num];
        }
    }

    private BoostsController boostsController;

    /** The boosts of channels as the account sees them. */
    public synchronized BoostsController getBoostsController() {
        if (boostsController == null) {
            boostsController = new BoostsController(currentAccount);
        }
        return boostsController;
    }

    public BoostsController G0() {
        return getBoostsController();
    }

    public static MessagesController s1(int num) {
        return getInstance(num);
    }

    /** A new, empty list for {@code key}: what a String-keyed list cache makes for a key it lacks. */
    public static ArrayList<Object> newListForKey(String key) {
        return new ArrayList<>();
    }

    /** The count that a one-slot counter ({@code new int[1]}) holds. */
    public static Integer counterValue(int[] counter) {
        return counter[0];
    }

    private org.telegram.ui.Stories.StoriesController storiesController;

    /** The stories of the account's dialogs. */
    public synchronized org.telegram.ui.Stories.StoriesController getStoriesController() {
        if (storiesController == null) {
            storiesController = new org.telegram.ui.Stories.StoriesController(currentAccount);
        }
        return storiesController;
    }

    /** Obfuscated name of {@link #getStoriesController}. */
    public org.telegram.ui.Stories.StoriesController P1() {
        return getStoriesController();
    }

    public MessagesController(int num) {
        currentAccount = num;
        mainPreferences = h7 = ApplicationLoader.applicationContext.getSharedPreferences(
                num == 0 ? "mainconfig" : "mainconfig" + num, Context.MODE_PRIVATE);
        notificationsPreferences = g7 = ApplicationLoader.applicationContext.getSharedPreferences(
                "Notifications" + num, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getGlobalMainSettings() {
        return getInstance(0).mainPreferences;
    }

    public static SharedPreferences getMainSettings() {
        return getInstance(UserConfig.selectedAccount).mainPreferences;
    }

    /** The user of the id as last seen; the signed-in user is always known. */
    public TLRPC.User getUser(long id) {
        TLRPC.User user = users.get(id);
        if (user == null) {
            TLRPC.User self = UserConfig.getInstance(currentAccount).getCurrentUser();
            if (self != null && self.id == id) {
                return self;
            }
        }
        return user;
    }

    public TLRPC.User a2(long id) {
        return getUser(id);
    }

    /** Keeps {@code list}'s users as last seen; {@code fromCache} tells they come from the local cache. */
    public void putUsers(ArrayList<TLRPC.User> list, boolean fromCache) {
        for (TLRPC.User user : list) {
            putUser(user, fromCache);
        }
    }

    public void Z3(ArrayList<TLRPC.User> list, boolean fromCache) {
        putUsers(list, fromCache);
    }

    public void putUser(TLRPC.User user, boolean fromCache) {
        if (user != null) {
            users.put(user.id, user);
        }
    }

    public void Y3(TLRPC.User user, boolean fromCache, boolean notify) {
        putUser(user, fromCache);
    }

    public void putUsers(ArrayList<TLRPC.User> list) {
        for (TLRPC.User user : list) {
            putUser(user, false);
        }
    }

    /** The host of the app's public links (people's and groups' pages), as in "https://HOST/name". */
    public final String X2 = "dorveno.invalid";
    /** Where an address of the TON blockchain (a gift's owner or contract) is looked at: the address follows. */
    public final String tonBlockchainExplorerUrl = "https://tonviewer.com/";
    /** Obfuscated name of {@link #tonBlockchainExplorerUrl}. */
    public final String K6 = tonBlockchainExplorerUrl;
    /** The signed-in user's last temporary contact link, kept while it has not expired; null before one is made. */
    public volatile TLRPC.TL_exportedContactToken b8;

    /** The full info of the users loaded so far, by user id. */
    private final ConcurrentHashMap<Long, TLRPC.UserFull> fullUsers = new ConcurrentHashMap<>();

    /** The user's full info as last loaded, or null before {@link #loadFullUser}. */
    public TLRPC.UserFull getUserFull(long userId) {
        return fullUsers.get(userId);
    }

    /**
     * Loads the full info of the user (users.getFullUser), keeps it with the user, and posts
     * {@link NotificationCenter#userInfoDidLoad} with the user id and the info on the UI thread.
     */
    public void loadFullUser(long userId) {
        loadFullUser(userId, null);
    }

    /** Loads a user's settings (with its full info) again; a chat's come with the chat. */
    public void loadPeerSettings(TLRPC.User user, TLRPC.Chat chat, boolean force) {
        if (user != null) {
            loadFullUser(user.id);
        }
    }

    public void a3(TLRPC.User user, TLRPC.Chat chat, boolean force) {
        loadPeerSettings(user, chat, force);
    }

    /**
     * Stops charging {@code peer} for its messages (in the channel {@code channelId} when not 0),
     * paying back what it was charged when {@code refundCharged}; the reply is applied by
     * PaidMessageTask on the UI thread.
     */
    public void removePaidMessagesCharge(long channelId, boolean refundCharged, TLRPC.InputPeer peer, long dialogId) {
        org.telegram.tgnet.tl.TL_account.toggleNoPaidMessagesException req = new org.telegram.tgnet.tl.TL_account.toggleNoPaidMessagesException();
        req.refund_charged = refundCharged;
        if (channelId != 0) {
            req.parent_peer = getInputPeer(-channelId);
        }
        req.user_id = peer;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(
                new app.animation.PaidMessageTask(new app.animation.StarsHelper(currentAccount), response, channelId, dialogId, refundCharged)));
    }

    public void C3(long channelId, boolean refundCharged, TLRPC.InputPeer peer, long dialogId) {
        removePaidMessagesCharge(channelId, refundCharged, peer, dialogId);
    }

    /** The updates of {@code type} in {@code updates}: its list, or its single update. */
    public static <T> ArrayList<T> findUpdates(TLRPC.Updates updates, Class<T> type) {
        ArrayList<T> result = new ArrayList<>();
        for (TLRPC.Update update : updates.updates) {
            if (type.isInstance(update)) {
                result.add(type.cast(update));
            }
        }
        if (type.isInstance(updates.update)) {
            result.add(type.cast(updates.update));
        }
        return result;
    }

    public static <T> ArrayList<T> y0(TLRPC.Updates updates, Class<T> type) {
        return findUpdates(updates, type);
    }

    /** As {@link #loadFullUser(long, z10)}; every call asks the server, so {@code force} always holds. */
    public void loadFullUser(long userId, int classGuid, boolean force, z10<TLRPC.UserFull> onLoaded) {
        loadFullUser(userId, onLoaded);
    }

    /** As {@link #loadFullUser(long)}; {@code onLoaded} also gets the info, on the UI thread. */
    public void loadFullUser(long userId, z10<TLRPC.UserFull> onLoaded) {
        TLRPC.TL_users_getFullUser req = new TLRPC.TL_users_getFullUser();
        if (userId == UserConfig.getInstance(currentAccount).getClientUserId()) {
            req.id = new TLRPC.TL_inputUserSelf();
        } else {
            TLRPC.TL_inputUser input = new TLRPC.TL_inputUser();
            input.user_id = userId;
            req.id = input;
        }
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (!(response instanceof TLRPC.TL_users_userFull)) {
                return;
            }
            TLRPC.TL_users_userFull res = (TLRPC.TL_users_userFull) response;
            putUsers(res.users);
            fullUsers.put(res.full_user.id, res.full_user);
            AndroidUtilities.runOnUIThread(() -> {
                if (onLoaded != null) {
                    onLoaded.a(res.full_user);
                }
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.userInfoDidLoad, res.full_user.id, res.full_user);
            });
        });
    }

    public TLRPC.Chat getChat(long id) {
        return chats.get(id);
    }

    /** The selection of a dialog changed: rows redraw their selected state. */
    public static final int UPDATE_MASK_SELECT_DIALOG = 512;
    public static final int G8 = UPDATE_MASK_SELECT_DIALOG;

    /** The server does not let this account buy stars (its obfuscated name); purchases show that they are unavailable. */
    public volatile boolean m7;
    /** The server hides the premium features from this account. */
    public volatile boolean premiumFeaturesBlocked;

    public boolean premiumFeaturesBlocked() {
        return premiumFeaturesBlocked;
    }

    public boolean E3() {
        return premiumFeaturesBlocked();
    }

    /**
     * Whether the dialog that {@code args} names ({@code user_id} or {@code chat_id}) can be opened
     * from {@code fragment}: the app knows its user or chat.
     */
    public boolean checkCanOpenChat(android.os.Bundle args, org.telegram.ui.ActionBar.BaseFragment fragment, MessageObject originalMessage, Object progress) {
        long userId = args.getLong("user_id", 0);
        if (userId != 0) {
            return getUser(userId) != null;
        }
        return getChat(args.getLong("chat_id", 0)) != null;
    }

    public boolean E(android.os.Bundle args, org.telegram.ui.ActionBar.BaseFragment fragment, MessageObject originalMessage, Object progress) {
        return checkCanOpenChat(args, fragment, originalMessage, progress);
    }

    public TLRPC.Chat M0(long id) {
        return getChat(id);
    }

    /** The user (a positive dialog id) or the chat (a negative one) of {@code dialogId}, as last seen; null when unknown. */
    public org.telegram.tgnet.TLObject getUserOrChat(long dialogId) {
        return dialogId > 0 ? getUser(dialogId) : getChat(-dialogId);
    }

    public org.telegram.tgnet.TLObject e2(long dialogId) {
        return getUserOrChat(dialogId);
    }

    /** The longest message that may go with a gift, in characters. */
    public int G6 = 255;

    public void putChats(ArrayList<TLRPC.Chat> list) {
        for (TLRPC.Chat chat : list) {
            chats.put(chat.id, chat);
        }
    }

    /** Keeps {@code list}'s chats as the app's copies; {@code fromCache}: they were read from the cache, not the server. */
    public void T3(ArrayList<TLRPC.Chat> list, boolean fromCache) {
        putChats(list, fromCache);
    }

    public void putChats(ArrayList<TLRPC.Chat> list, boolean fromCache) {
        for (TLRPC.Chat chat : list) {
            putChat(chat, fromCache);
        }
    }

    /** Keeps {@code chat} as the app's copy of it; {@code fromCache}: it was read from the cache, not the server. */
    public void putChat(TLRPC.Chat chat, boolean fromCache) {
        chats.put(chat.id, chat);
    }

    public void R3(TLRPC.Chat chat, boolean fromCache) {
        putChat(chat, fromCache);
    }

    /** The full info of the groups loaded so far, by chat id. */
    private final ConcurrentHashMap<Long, TLRPC.ChatFull> fullChats = new ConcurrentHashMap<>();

    /** The group's full info as last loaded, or null before {@link #loadFullChat}. */
    public TLRPC.ChatFull getChatFull(long chatId) {
        return fullChats.get(chatId);
    }

    /**
     * Loads the group's full info again ({@link #loadFullChat}) and runs {@code onLoaded} on the UI
     * thread {@code delayMs} after it came.
     */
    public void T2(long chatId, Runnable onLoaded, int delayMs) {
        TLRPC.TL_messages_getFullChat req = new TLRPC.TL_messages_getFullChat();
        req.chat_id = chatId;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (response instanceof TLRPC.TL_messages_chatFull) {
                TLRPC.TL_messages_chatFull res = (TLRPC.TL_messages_chatFull) response;
                putUsers(res.users);
                putChats(res.chats);
                fullChats.put(res.full_chat.id, res.full_chat);
            }
            AndroidUtilities.runOnUIThread(onLoaded, delayMs);
        });
    }

    /** Loads the group's full info again ({@link #loadFullChat}); the screen guid and the force flag change nothing here. */
    public void V2(int classGuid, long chatId, boolean force) {
        loadFullChat(chatId);
    }

    /**
     * Whether captions of the media the account sends may carry formatting entities: for
     * premium accounts.
     */
    public boolean captionEntitiesAllowed() {
        return UserConfig.getInstance(currentAccount).isPremium();
    }

    public boolean Z4() {
        return captionEntitiesAllowed();
    }

    public TLRPC.ChatFull N0(long chatId) {
        return getChatFull(chatId);
    }

    /**
     * Loads the full info of the group chatId (messages.getFullChat), keeps it with its chats and
     * users, and posts {@link NotificationCenter#chatInfoDidLoad} with it on the UI thread.
     */
    public void loadFullChat(long chatId) {
        TLRPC.TL_messages_getFullChat req = new TLRPC.TL_messages_getFullChat();
        req.chat_id = chatId;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (!(response instanceof TLRPC.TL_messages_chatFull)) {
                return;
            }
            TLRPC.TL_messages_chatFull res = (TLRPC.TL_messages_chatFull) response;
            putUsers(res.users);
            putChats(res.chats);
            fullChats.put(res.full_chat.id, res.full_chat);
            AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance(currentAccount)
                    .postNotificationName(NotificationCenter.chatInfoDidLoad, res.full_chat));
        });
    }

    /**
     * The peers linked to the community {@code communityId}, as its full info last said, in the
     * sections of {@link cb.z_2}; those the account doesn't know yet are left out.
     */
    public cb.z_2 getCommunityPeers(long communityId) {
        cb.z_2 sections = new cb.z_2();
        TLRPC.ChatFull full = getChatFull(communityId);
        if (full == null) {
            return sections;
        }
        for (TLRPC.Peer peer : full.linked_peers) {
            long dialogId = PeerUtils.getPeerId(peer);
            org.telegram.tgnet.TLObject object = getUserOrChat(dialogId);
            if (object instanceof TLRPC.User) {
                sections.e.add(new no(object));
            } else if (object instanceof TLRPC.Chat) {
                TLRPC.Chat chat = (TLRPC.Chat) object;
                (chat.creator ? sections.b : ChatObject.isChannelAndNotMegaGroup(chat) ? sections.c : sections.d_2).add(new no(chat));
            }
        }
        return sections;
    }

    public cb.z_2 x(long communityId) {
        return getCommunityPeers(communityId);
    }

    /**
     * Whether the user is asked before a link {@code url} (as {@code AndroidUtilities.normalizeUrl}
     * makes it) opens outside the app: yes unless they said to trust its site.
     */
    public boolean shouldAskToOpen(String url) {
        String host = url == null ? "" : url.split("/", 2)[0];
        return !mainPreferences.getBoolean("trustedLinkHost_" + host, false);
    }

    /** Whether the user chose to open links without being asked ({@code inApp}: in the app's browser). */
    public boolean hasDefaultChoice(boolean inApp) {
        return mainPreferences.getBoolean(inApp ? "linksDefaultInApp" : "linksDefaultExternal", false);
    }

    /** Turns the chat feature whose tip the chat screen shows on or off; kept for the account. */
    public void setFeatureEnabled(boolean enabled) {
        mainPreferences.edit().putBoolean("chatFeatureEnabled", enabled).apply();
    }

    public boolean isFeatureEnabled() {
        return mainPreferences.getBoolean("chatFeatureEnabled", false);
    }

    /**
     * Changes the text of the message {@code messageId} in {@code dialogId} to {@code text}
     * ({@code scheduleDate} -1: the message is not a scheduled one); {@code noWebpage}: no link
     * preview is made for it.
     */
    public void editMessageText(int messageId, int scheduleDate, long dialogId, String text, boolean noWebpage) {
        TLRPC.TL_messages_editMessage req = new TLRPC.TL_messages_editMessage();
        req.peer = getInputPeer(dialogId);
        req.id = messageId;
        req.message = text;
        req.no_webpage = noWebpage;
        if (scheduleDate > 0) {
            req.schedule_date = scheduleDate;
        }
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, null);
    }

    /** Suggests the text of {@code messageObject} as a post to its channel, on the terms of {@code post}. */
    public void suggestPost(MessageObject messageObject, TLRPC.SuggestedPost post) {
        SendMessageParams params = SendMessageParams.of(messageObject.getMessageText(), messageObject.getDialogId(), null, null,
                null, false, null, null, null, true, post.schedule_date, 0, null, false);
        SuggestionParams suggestion = new SuggestionParams();
        suggestion.stars = post.stars_amount;
        suggestion.scheduleDate = post.schedule_date;
        params.suggestionParams = suggestion;
        SendMessagesHelper.getInstance(currentAccount).sendMessage(params);
    }

    /** The option of the community {@code communityId} that its members sheet shows, as the user last set it. */
    public boolean getCommunityOption(long communityId) {
        return mainPreferences.getBoolean("communityOption" + communityId, false);
    }

    /** Keeps the option of the community {@code communityId}. */
    public void setCommunityOption(long communityId, boolean checked) {
        mainPreferences.edit().putBoolean("communityOption" + communityId, checked).apply();
    }

    public void g5(long communityId, boolean checked) {
        setCommunityOption(communityId, checked);
    }

    /**
     * Keeps the pending join-request count of chatId that the user closed the requests strip at
     * (0 forgets it), so that the strip stays hidden until the count changes.
     */
    public void setChatPendingRequestsOnClose(int count, long chatId) {
        mainPreferences.edit().putInt("chatPendingRequests" + chatId, count).apply();
    }

    public void G4(int count, long chatId) {
        setChatPendingRequestsOnClose(count, chatId);
    }

    /** A dialog's messages loaded so far, newest first, and whether a page is on its way or the oldest is in. */
    private static class DialogHistory {
        final ArrayList<MessageObject> messages = new ArrayList<>();
        boolean loading;
        boolean endReached;

        boolean has(int messageId) {
            for (MessageObject message : messages) {
                if (message.messageOwner.id == messageId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Puts the service message that the user joined the group or channel {@code chatId} at the top
     * of its dialog, as the newest message. The app keeps no unread counts, so {@code unread}
     * changes nothing here.
     */
    public void generateJoinMessage(long chatId, boolean unread) {
        long selfId = UserConfig.getInstance(currentAccount).getClientUserId();
        TLRPC.TL_messageService message = new TLRPC.TL_messageService();
        TLRPC.TL_messageActionChatAddUser action = new TLRPC.TL_messageActionChatAddUser();
        action.users.add(selfId);
        message.action = action;
        TLRPC.TL_peerUser from = new TLRPC.TL_peerUser();
        from.user_id = selfId;
        message.from_id = from;
        TLRPC.TL_peerChannel peer = new TLRPC.TL_peerChannel();
        peer.channel_id = chatId;
        message.peer_id = peer;
        message.out = true;
        message.date = ConnectionsManager.getInstance(currentAccount).getCurrentTime();
        DialogHistory history = histories.computeIfAbsent(-chatId, id -> new DialogHistory());
        synchronized (history) {
            message.id = history.messages.isEmpty() ? 1 : history.messages.get(0).messageOwner.id + 1;
            history.messages.add(0, new MessageObject(currentAccount, message));
        }
        dialogMessage.put(-chatId, message);
    }

    /**
     * Adds {@code user} to the group or channel {@code chatId} (channels.inviteToChannel) and
     * applies the updates; then {@code onFinish} runs on the UI thread, or, when the server
     * refuses, {@code onError} gets its error. {@code onComplete} runs after either. The forward
     * count, the bot's start hash and whether a user already in is fine are kept by the server
     * alone here; {@code fragment} is the screen that asked.
     */
    public void addUserToChat(long chatId, TLRPC.User user, int forwardCount, String botHash, org.telegram.ui.ActionBar.BaseFragment fragment,
            boolean ignoreIfAlreadyIn, Runnable onFinish, z10<TLRPC.TL_error> onError, Runnable onComplete) {
        TLRPC.TL_channels_inviteToChannel req = new TLRPC.TL_channels_inviteToChannel();
        req.channel = getInputPeer(-chatId);
        req.users.add(getInputUser(user.id));
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (response instanceof TLRPC.Updates) {
                processUpdates((TLRPC.Updates) response, false);
            }
            AndroidUtilities.runOnUIThread(() -> {
                if (error == null) {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                } else if (onError != null) {
                    onError.a(error);
                }
                if (onComplete != null) {
                    onComplete.run();
                }
            });
        });
    }

    public void m(long chatId, TLRPC.User user, int forwardCount, String botHash, org.telegram.ui.ActionBar.BaseFragment fragment,
            boolean ignoreIfAlreadyIn, Runnable onFinish, z10<TLRPC.TL_error> onError, Runnable onComplete) {
        addUserToChat(chatId, user, forwardCount, botHash, fragment, ignoreIfAlreadyIn, onFinish, onError, onComplete);
    }

    /** Drops the suggestion {@code suggestion} (of dialog {@code dialogId}, 0 for the app's own) for good. */
    public void removeSuggestion(long dialogId, String suggestion) {
        mainPreferences.edit().putBoolean("suggestionDismissed_" + dialogId + "_" + suggestion, true).apply();
    }

    /**
     * Deletes the messages {@code messages} of {@code dialogId} (with {@code messageId} too when
     * {@code withMessage} and it is not 0): they leave the loaded history at once, and unless
     * {@code cacheOnly}, messages of the history ({@code mode} 0) are deleted on the server
     * (messages.deleteMessages), for everyone when {@code forAll}. The other arguments name a
     * secret chat, a stored task and a topic, which this app does not have.
     */
    public void deleteMessages(ArrayList<Integer> messages, ArrayList<Long> randoms, Object encryptedChat, long dialogId, boolean forAll, int mode,
                               boolean cacheOnly, long taskId, org.telegram.tgnet.TLObject taskRequest, int topicId, boolean withMessage, int messageId) {
        ArrayList<Integer> ids = new ArrayList<>(messages);
        if (withMessage && messageId != 0 && !ids.contains(messageId)) {
            ids.add(messageId);
        }
        processDeletedMessages(mode, dialogId, ids);
        if (cacheOnly || mode != 0 || ids.isEmpty()) {
            return;
        }
        TLRPC.TL_messages_deleteMessages req = new TLRPC.TL_messages_deleteMessages();
        req.revoke = forAll;
        req.id.addAll(ids);
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
        });
    }

    /**
     * Messages {@code ids} of {@code dialogId} are gone: they leave the loaded history ({@code mode}
     * 0; other modes have none here) and {@link NotificationCenter#messagesDeleted} is posted.
     */
    public void processDeletedMessages(int mode, long dialogId, ArrayList<Integer> ids) {
        DialogHistory history = mode == 0 ? histories.get(dialogId) : null;
        if (history != null) {
            synchronized (history) {
                history.messages.removeIf(message -> ids.contains(message.messageOwner.id));
            }
        }
        AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.messagesDeleted, dialogId, ids));
    }

    /** The dialog's messages loaded so far, newest first; empty before its first page. */
    public ArrayList<MessageObject> getDialogHistory(long dialogId) {
        DialogHistory history = histories.get(dialogId);
        if (history == null) {
            return new ArrayList<>();
        }
        synchronized (history) {
            return new ArrayList<>(history.messages);
        }
    }

    /** Whether the dialog's oldest message is loaded. */
    public boolean isHistoryEndReached(long dialogId) {
        DialogHistory history = histories.get(dialogId);
        if (history == null) {
            return false;
        }
        synchronized (history) {
            return history.endReached;
        }
    }

    /**
     * Loads the next page of the dialog's history (messages.getHistory): up to count messages
     * older than those loaded, then posts {@link NotificationCenter#messagesDidLoad}. Does nothing
     * while a page is on its way or once the oldest message is in; a failed page can be asked again.
     */
    public void loadMessages(long dialogId, int count) {
        DialogHistory history = histories.computeIfAbsent(dialogId, id -> new DialogHistory());
        TLRPC.TL_messages_getHistory req = new TLRPC.TL_messages_getHistory();
        synchronized (history) {
            if (history.loading || history.endReached) {
                return;
            }
            history.loading = true;
            req.offset_id = history.messages.isEmpty() ? 0 : history.messages.get(history.messages.size() - 1).messageOwner.id;
        }
        req.peer = getInputPeer(dialogId);
        req.limit = count;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            ArrayList<MessageObject> page = new ArrayList<>();
            if (response instanceof TLRPC.messages_Messages) {
                TLRPC.messages_Messages res = (TLRPC.messages_Messages) response;
                putUsers(res.users);
                putChats(res.chats);
                for (TLRPC.Message message : res.messages) {
                    page.add(new MessageObject(currentAccount, message));
                }
            }
            boolean endReached;
            synchronized (history) {
                history.loading = false;
                if (!(response instanceof TLRPC.messages_Messages)) {
                    return;
                }
                // A message that an update put in while the page was on its way is not added twice.
                page.removeIf(message -> history.has(message.messageOwner.id));
                history.messages.addAll(page);
                history.endReached = endReached = ((TLRPC.messages_Messages) response).messages.size() < count;
            }
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.messagesDidLoad, dialogId, page, endReached);
        });
    }

    /** The user {@code userId} as requests name a user. */
    public TLRPC.InputUser getInputUser(long userId) {
        TLRPC.TL_inputUser user = new TLRPC.TL_inputUser();
        user.user_id = userId;
        return user;
    }

    public TLRPC.InputUser o1(long userId) {
        return getInputUser(userId);
    }

    /** The group or channel {@code chatId} as requests name a peer. */
    public TLRPC.InputPeer h1(long chatId) {
        return getInputPeer(-chatId);
    }

    public ConnectionsManager getConnectionsManager() {
        return ConnectionsManager.getInstance(currentAccount);
    }

    public TLRPC.InputPeer j1(long dialogId) {
        return getInputPeer(dialogId);
    }

    /** The group or channel {@code chat} as requests name a peer. */
    public static TLRPC.InputPeer getInputPeer(TLRPC.Chat chat) {
        if (chat instanceof TLRPC.TL_channel) {
            TLRPC.TL_inputPeerChannel peer = new TLRPC.TL_inputPeerChannel();
            peer.channel_id = chat.id;
            return peer;
        }
        TLRPC.TL_inputPeerChat peer = new TLRPC.TL_inputPeerChat();
        peer.chat_id = chat.id;
        return peer;
    }

    public static TLRPC.InputPeer l1(TLRPC.Chat chat) {
        return getInputPeer(chat);
    }

    /** The peer to name the dialog by in requests: a user, or a basic group or channel by its chat. */
    public TLRPC.InputPeer getInputPeer(long dialogId) {
        if (dialogId > 0) {
            TLRPC.TL_inputPeerUser peer = new TLRPC.TL_inputPeerUser();
            peer.user_id = dialogId;
            return peer;
        }
        if (getChat(-dialogId) instanceof TLRPC.TL_channel) {
            TLRPC.TL_inputPeerChannel peer = new TLRPC.TL_inputPeerChannel();
            peer.channel_id = -dialogId;
            return peer;
        }
        TLRPC.TL_inputPeerChat peer = new TLRPC.TL_inputPeerChat();
        peer.chat_id = -dialogId;
        return peer;
    }

    /**
     * Opens the dialog with {@code user} (kept among the known users) in {@code activity}, over the
     * screen {@code from}; {@code args} adds to the chat's arguments (null: none). {@code onOpened}
     * runs once the chat is shown.
     */
    public void openUserChat(android.app.Activity activity, TLRPC.User user, android.os.Bundle args, org.telegram.ui.ActionBar.BaseFragment from, Runnable onOpened) {
        putUser(user, false);
        android.os.Bundle chatArgs = args != null ? new android.os.Bundle(args) : new android.os.Bundle();
        chatArgs.putLong("user_id", user.id);
        org.telegram.ui.ChatActivity chat = new org.telegram.ui.ChatActivity(chatArgs);
        boolean opened = activity instanceof org.telegram.ui.LaunchActivity
                ? ((org.telegram.ui.LaunchActivity) activity).presentFragment(chat)
                : from.presentFragment(chat);
        if (opened && onOpened != null) {
            onOpened.run();
        }
    }

    /** Puts a message that an update brought into its dialog's loaded history and tells the screens. */
    private void addToHistory(TLRPC.Message message) {
        long dialogId = MessageObject.getDialogId(message);
        DialogHistory history = histories.get(dialogId);
        if (history == null) {
            return;
        }
        MessageObject messageObject = new MessageObject(currentAccount, message);
        synchronized (history) {
            if (history.has(message.id)) {
                return;
            }
            history.messages.add(0, messageObject);
        }
        ArrayList<MessageObject> added = new ArrayList<>();
        added.add(messageObject);
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.didReceiveNewMessages, dialogId, added);
    }

    public synchronized int getPts() {
        return updatesPts;
    }

    /** Applies updates from the server, asking for the difference when a pts gap shows. */
    public void processUpdates(TLRPC.Updates updates, boolean fromQueue) {
        putUsers(updates.users);
        putChats(updates.chats);
        ArrayList<TLRPC.Update> list = new ArrayList<>(updates.updates);
        if (updates.update != null) {
            list.add(updates.update);
        }
        // The ephemeral messages among the updates, sorted by EphemeralUpdateHandler.
        EphemeralUpdateHandler ephemeralUpdates = null;
        for (TLRPC.Update update : list) {
            if (update instanceof TL_update.TL_updateNewMessage) {
                TL_update.TL_updateNewMessage newMessage = (TL_update.TL_updateNewMessage) update;
                if (!acceptPts(newMessage.pts, newMessage.pts_count)) {
                    getDifference();
                    return;
                }
                putMessage(newMessage.message);
                addToHistory(newMessage.message);
            } else if (update instanceof TL_update.TL_updateChannelTooLong) {
                getDifference();
            } else if (update instanceof TL_update.TL_updateUserTyping) {
                printingUsers.put(((TL_update.TL_updateUserTyping) update).user_id, SystemClock.elapsedRealtime());
            } else if (update instanceof TL_wallet.updateWalletTransaction) {
                TL_wallet.updateWalletTransaction walletUpdate = (TL_wallet.updateWalletTransaction) update;
                AndroidUtilities.runOnUIThread(() -> WalletController.getInstance(currentAccount).processUpdate(walletUpdate));
            } else if (update instanceof TL_wallet.updateTonConnectPending) {
                TL_wallet.tonConnectPending pending = ((TL_wallet.updateTonConnectPending) update).pending;
                AndroidUtilities.runOnUIThread(() -> WalletController.getInstance(currentAccount).state.addPending(pending));
            } else if (update instanceof TL_update.TL_updateNewEphemeralMessage) {
                if (ephemeralUpdates == null) {
                    ephemeralUpdates = new EphemeralUpdateHandler();
                }
                ephemeralUpdates.handleNewEphemeral((TL_update.TL_updateNewEphemeralMessage) update, currentAccount, users, chats);
            } else if (update instanceof TL_update.TL_updateEditEphemeralMessage) {
                if (ephemeralUpdates == null) {
                    ephemeralUpdates = new EphemeralUpdateHandler();
                }
                ephemeralUpdates.handleEditEphemeral((TL_update.TL_updateEditEphemeralMessage) update, currentAccount, users, chats);
            }
        }
        if (ephemeralUpdates != null) {
            processEphemeralUpdates(ephemeralUpdates);
        }
        synchronized (this) {
            if (updates.date != 0) {
                updatesDate = updates.date;
            }
            if (updates.seq != 0) {
                updatesSeq = updates.seq;
            }
        }
    }

    /**
     * Puts the ephemeral messages that the handler sorted into their dialogs' loaded histories,
     * under their local ids (0x6xxxxxxx): new ones are added and posted as
     * {@link NotificationCenter#didReceiveNewMessages}; edited ones (stamped with the current
     * time) replace the message of the same id and are posted the same way, so the dialog shows
     * them again.
     */
    private void processEphemeralUpdates(EphemeralUpdateHandler handler) {
        handler.newBatch.convertAll(currentAccount, users, chats, 0);
        handler.anchorBatch.convertAll(currentAccount, users, chats, 0);
        handler.editBatch.convertAll(currentAccount, users, chats, ConnectionsManager.getInstance(currentAccount).getCurrentTime());
        addEphemeralToHistory(handler.welcomeNewBuffer);
        addEphemeralToHistory(handler.newBatch);
        addEphemeralToHistory(handler.anchorBatch);
        addEphemeralToHistory(handler.welcomeEditBuffer);
        addEphemeralToHistory(handler.editBatch);
    }

    /** Adds a bucket's messages to the loaded histories of their dialogs, a message of a known id in its place. */
    private void addEphemeralToHistory(EphemeralMessageBucket bucket) {
        for (int i = 0; i < bucket.callbacksByDialog.size(); i++) {
            long dialogId = bucket.callbacksByDialog.keyAt(i);
            DialogHistory history = histories.get(dialogId);
            if (history == null) {
                continue;
            }
            ArrayList<MessageObject> added = new ArrayList<>();
            synchronized (history) {
                for (Object object : (ArrayList<?>) bucket.callbacksByDialog.valueAt(i)) {
                    MessageObject messageObject = (MessageObject) object;
                    int index = -1;
                    for (int j = 0; j < history.messages.size(); j++) {
                        if (history.messages.get(j).messageOwner.id == messageObject.messageOwner.id) {
                            index = j;
                            break;
                        }
                    }
                    if (index >= 0) {
                        history.messages.set(index, messageObject);
                    } else {
                        history.messages.add(0, messageObject);
                    }
                    added.add(messageObject);
                }
            }
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.didReceiveNewMessages, dialogId, added);
        }
    }

    public void P3(TLRPC.Updates updates, boolean fromQueue) {
        processUpdates(updates, fromQueue);
    }

    private synchronized boolean acceptPts(int pts, int ptsCount) {
        if (updatesPts != 0 && updatesPts + ptsCount != pts) {
            return pts <= updatesPts;
        }
        updatesPts = pts;
        return true;
    }

    private void putMessage(TLRPC.Message message) {
        TLRPC.Peer peer = message.peer_id;
        long dialogId = peer.user_id != 0 ? peer.user_id : peer.chat_id != 0 ? -peer.chat_id : -peer.channel_id;
        TLRPC.Message last = dialogMessage.get(dialogId);
        if (last == null || last.id < message.id) {
            dialogMessage.put(dialogId, message);
        }
    }

    /** Fetches what was missed: the state first, when none is known yet, else the difference, then the state. */
    public void getDifference() {
        synchronized (this) {
            if (gettingDifference) {
                return;
            }
            gettingDifference = true;
        }
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        if (getPts() == 0) {
            connectionsManager.sendRequest(new TLRPC.TL_updates_getState(), (response, error) -> {
                if (response instanceof TLRPC.TL_updates_state) {
                    applyState((TLRPC.TL_updates_state) response);
                }
                finishDifference();
            });
            return;
        }
        TLRPC.TL_updates_getDifference req = new TLRPC.TL_updates_getDifference();
        synchronized (this) {
            req.pts = updatesPts;
            req.qts = updatesQts;
            req.date = updatesDate;
        }
        connectionsManager.sendRequest(req, (response, error) -> {
            if (response instanceof TLRPC.updates_Difference) {
                TLRPC.updates_Difference difference = (TLRPC.updates_Difference) response;
                for (TLRPC.Message message : difference.new_messages) {
                    putMessage(message);
                    addToHistory(message);
                }
                synchronized (this) {
                    updatesDate = difference.date;
                    updatesSeq = difference.seq;
                }
                // The difference carries no pts: the state gives it, so that the next update follows on.
                connectionsManager.sendRequest(new TLRPC.TL_updates_getState(), (stateResponse, stateError) -> {
                    if (stateResponse instanceof TLRPC.TL_updates_state) {
                        applyState((TLRPC.TL_updates_state) stateResponse);
                    }
                    finishDifference();
                });
                return;
            }
            finishDifference();
        });
    }

    public void X0() {
        getDifference();
    }

    /** Catches the dialogs up with the server: fetches what was missed since the last sync. */
    public void syncDialogs() {
        getDifference();
    }

    private synchronized void applyState(TLRPC.TL_updates_state state) {
        updatesPts = state.pts;
        updatesQts = state.qts;
        updatesSeq = state.seq;
        updatesDate = state.date;
    }

    private synchronized void finishDifference() {
        gettingDifference = false;
    }

    /** The once-a-second tick: typing shown longer than its timeout ends. */
    public void updateTimerProc() {
        long now = SystemClock.elapsedRealtime();
        printingUsers.values().removeIf(since -> now - since > TYPING_TIMEOUT_MS);
    }

    /** Signs the account out: the server session, the user and what was kept of it. */
    public void performLogout(int type) {
        // The second push lane drops the slot's token while the session stands; after a logout
        // that the server forced (type 0) there is no session left to ask with.
        SecondaryPush.onLogout(currentAccount, type == 1);
        ConnectionsManager.getInstance(currentAccount).cleanup(true);
        UserConfig.getInstance(currentAccount).clearConfig();
        users.clear();
        fullUsers.clear();
        chats.clear();
        fullChats.clear();
        histories.clear();
        dialogMessage.clear();
        printingUsers.clear();
        synchronized (this) {
            updatesPts = updatesQts = updatesSeq = updatesDate = 0;
        }
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.appDidLogout);
    }

    public void B3(int type) {
        performLogout(type);
    }
}

package app.qrscan;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.Components.e5_2;

/**
 * Keeps a share card current: its look (from the peer's full info, kept per account in
 * {@link #getCache}), the user's own changes to it (sent with messages.setShareTheme), a temporary
 * contact link that is renewed when it expires, and the fee others pay to message the user.
 */
public final class LayoutController implements NotificationCenter.NotificationCenterDelegate {
    private static final HashMap<Long, ThemeEntry>[] caches = newCaches();

    @SuppressWarnings("unchecked")
    private static HashMap<Long, ThemeEntry>[] newCaches() {
        return new HashMap[UserConfig.MAX_ACCOUNT_COUNT];
    }

    /** The card looks last known in the account, by user id or minus chat id. */
    public static synchronized HashMap<Long, ThemeEntry> getCache(int account) {
        if (caches[account] == null) {
            caches[account] = new HashMap<>();
        }
        return caches[account];
    }

    public final int currentAccount;
    public final ChatLayout view;
    public final ShareLinkInfo info;
    /** The temporary link shown, while it is valid. */
    public TLRPC.TL_exportedContactToken contactToken;
    private boolean destroyed;
    private boolean loadingToken;
    private final DeferredRunnable tick = new DeferredRunnable(this, 0);

    public LayoutController(int account, ChatLayout view, ShareLinkInfo info) {
        this.currentAccount = account;
        this.view = view;
        this.info = info;
        view.onThemeChanged = this::saveTheme;
    }

    /** Shows a look on the card: its backdrop and its emoji. */
    public void applyTheme(TLRPC.ShareTheme theme) {
        getCache(currentAccount).put(info.id, new ThemeEntry(theme));
        if (theme instanceof TLRPC.TL_shareTheme) {
            TLRPC.TL_shareTheme chosen = (TLRPC.TL_shareTheme) theme;
            view.selectBackdrop(chosen.backdrop_id, false);
            for (String key : chosen.emoticons) {
                loadEmoji(key);
            }
            view.setSelectedKeys(chosen.emoticons);
        } else {
            view.selectBackdrop(0, false);
            view.setSelectedKeys(new ArrayList<>());
        }
    }

    /** Has the drawable of a custom emoji key made once its document is known. */
    private void loadEmoji(String key) {
        if (!key.startsWith("c:") || view.emojiDrawables.containsKey(key)) {
            return;
        }
        long documentId;
        try {
            documentId = Long.parseLong(key.substring(2));
        } catch (NumberFormatException e) {
            return;
        }
        e5_2.g(currentAccount).a(documentId, document -> AndroidUtilities.runOnUIThread(() -> {
            if (destroyed || view.emojiDrawables.containsKey(key)) {
                return;
            }
            e5_2 drawable = e5_2.l(currentAccount, 2, document);
            drawable.a(view);
            view.emojiDrawables.put(key, drawable);
            view.invalidateViews();
        }));
    }

    /** The look the user has made: the chosen backdrop and the emoji on the card. */
    private TLRPC.ShareTheme currentTheme() {
        if (view.getBackdropId() == 0 && view.selectedKeys.isEmpty()) {
            return new TLRPC.TL_shareThemeDefault();
        }
        TLRPC.TL_shareTheme theme = new TLRPC.TL_shareTheme();
        theme.backdrop_id = view.getBackdropId();
        theme.emoticons.addAll(view.selectedKeys);
        return theme;
    }

    /** Keeps the look the user made (messages.setShareTheme) and remembers it for the card. */
    public void saveTheme() {
        if (destroyed || !info.editable) {
            return;
        }
        TLRPC.ShareTheme theme = currentTheme();
        getCache(currentAccount).put(info.id, new ThemeEntry(theme));
        TLRPC.TL_messages_setShareTheme req = new TLRPC.TL_messages_setShareTheme();
        req.peer = inputPeer();
        req.theme = theme;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, null);
    }

    private TLRPC.InputPeer inputPeer() {
        if (info.id > 0) {
            if (info.id == UserConfig.getInstance(currentAccount).getClientUserId()) {
                return new TLRPC.TL_inputPeerSelf();
            }
            TLRPC.TL_inputPeerUser peer = new TLRPC.TL_inputPeerUser();
            peer.user_id = info.id;
            return peer;
        }
        TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(-info.id);
        if (chat instanceof TLRPC.TL_channel) {
            TLRPC.TL_inputPeerChannel peer = new TLRPC.TL_inputPeerChannel();
            peer.channel_id = -info.id;
            return peer;
        }
        TLRPC.TL_inputPeerChat peer = new TLRPC.TL_inputPeerChat();
        peer.chat_id = -info.id;
        return peer;
    }

    /** Loads the peer's full info again and shows the look it has. */
    public void refresh() {
        MessagesController controller = MessagesController.getInstance(currentAccount);
        if (info.id > 0) {
            controller.loadFullUser(info.id, full -> {
                if (!destroyed) {
                    applyTheme(full.share_theme != null ? full.share_theme : new TLRPC.TL_shareThemeDefault());
                }
            });
            return;
        }
        TLRPC.TL_messages_getFullChat req = new TLRPC.TL_messages_getFullChat();
        req.chat_id = -info.id;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (!(response instanceof TLRPC.TL_messages_chatFull)) {
                return;
            }
            TLRPC.ChatFull full = ((TLRPC.TL_messages_chatFull) response).full_chat;
            AndroidUtilities.runOnUIThread(() -> {
                if (!destroyed) {
                    applyTheme(full.share_theme != null ? full.share_theme : new TLRPC.TL_shareThemeDefault());
                }
            });
        });
    }

    /** The user's full info loaded elsewhere: its look goes on the card. */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.userInfoDidLoad && args.length > 1 && args[0] instanceof Long
                && (Long) args[0] == info.id && args[1] instanceof TLRPC.UserFull) {
            TLRPC.ShareTheme theme = ((TLRPC.UserFull) args[1]).share_theme;
            applyTheme(theme != null ? theme : new TLRPC.TL_shareThemeDefault());
        }
    }

    /** Makes a new temporary contact link (contacts.exportContactToken) and shows it. */
    public void loadContactToken() {
        if (loadingToken || destroyed) {
            return;
        }
        loadingToken = true;
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TLRPC.TL_contacts_exportContactToken(), (response, error) -> {
            if (!(response instanceof TLRPC.TL_exportedContactToken)) {
                loadingToken = false;
                return;
            }
            TLRPC.TL_exportedContactToken token = (TLRPC.TL_exportedContactToken) response;
            MessagesController.getInstance(currentAccount).b8 = token;
            contactToken = token;
            AndroidUtilities.runOnUIThread(new DeferredRunnable(this, 1));
        });
    }

    /** A new temporary link arrived: the card shows it and when it expires. */
    public void finishUpdate() {
        loadingToken = false;
        if (destroyed || contactToken == null) {
            return;
        }
        view.setLink(contactToken.url);
        view.setLinkExpires(contactToken.expires);
    }

    /** Loads what others pay to message the user (account.getGlobalPrivacySettings) for the card. */
    public void loadFeeSettings() {
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TL_account.getGlobalPrivacySettings(), (response, error) -> {
            if (response instanceof TL_account.globalPrivacySettings) {
                long stars = ((TL_account.globalPrivacySettings) response).noncontact_peers_paid_stars;
                AndroidUtilities.runOnUIThread(() -> {
                    if (!destroyed) {
                        view.setFeeStars(stars);
                    }
                });
            }
        });
    }

    /** Updates the card every second while it is shown. */
    public void startUpdates() {
        AndroidUtilities.cancelRunOnUIThread(tick);
        AndroidUtilities.runOnUIThread(tick, 1000);
    }

    /** A second passed: the link's time left is redrawn, and an expired temporary link renewed. */
    public void updateLayout() {
        if (destroyed) {
            return;
        }
        if (info.temporary) {
            if (contactToken != null && contactToken.expires <= System.currentTimeMillis() / 1000L) {
                contactToken = null;
                MessagesController.getInstance(currentAccount).b8 = null;
                loadContactToken();
            }
            view.updateTimer();
        }
        AndroidUtilities.runOnUIThread(tick, 1000);
    }

    /** Stops keeping the card current. */
    public void destroy() {
        destroyed = true;
        AndroidUtilities.cancelRunOnUIThread(tick);
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.userInfoDidLoad);
        view.onThemeChanged = null;
    }
}

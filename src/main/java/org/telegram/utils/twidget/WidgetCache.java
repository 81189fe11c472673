package org.telegram.utils.twidget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import bridge.Bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.BotConfig;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.LocalDataSaveTask;

/**
 * The bot widgets known to the app: by link, by message (with their controllers), their storage
 * and sizes. Everything here runs on the UI thread.
 */
public class WidgetCache {
    protected WidgetCache() {
    }

    /** The widgets known, by the link they were sent as. */
    public static final HashMap<String, WidgetEntry> entries = new HashMap<>();
    /** The widgets of messages, by their entry's key. */
    public static final HashMap<String, WidgetEntry> byMessage = new HashMap<>();
    /** The widgets with a registered controller, by their entry's key. */
    public static final HashMap<String, WidgetEntry> widgetsByTag = new HashMap<>();
    /** The widgets' storage by data key: one object whose keys are the areas ("local"...). */
    public static final HashMap<String, JSONObject> localDataCache = new HashMap<>();
    /** {@link #localDataCache} under the name the loading code reads. */
    public static final HashMap<String, JSONObject> states = localDataCache;
    /** The entries whose "local" area waits to be written, by data key. */
    public static final HashMap<String, WidgetEntry> pendingWrites = new HashMap<>();
    /** Writes {@link #pendingWrites}; posted 1 s after the last write. */
    public static final LocalDataSaveTask saveTask = new LocalDataSaveTask();
    /** The stored frame sizes, by data key. */
    public static final HashMap<String, HeightCache> sizeCaches = new HashMap<>();
    /** Starts that wait until the widget starting now has its first frame. */
    public static final ArrayList<Runnable> deferred = new ArrayList<>();
    /** The widget that is starting now; one starts at a time. */
    public static WidgetEntry starting;
    /** Set while a link confirmation is shown: every other link is dropped meanwhile. */
    public static boolean busy;

    /** Whether a widget is known for {@code url}. */
    public static boolean isSupported(String url) {
        return entries.containsKey(url);
    }

    /**
     * Knows the widget of a message from a bot: the first embed of its rich message. Returns its
     * entry, or null when the message holds none.
     */
    public static WidgetEntry register(int account, MessageObject messageObject) {
        TLRPC.Message message = messageObject.messageOwner;
        long dialogId = messageObject.getDialogId();
        if (message.rich_message == null || dialogId <= 0) {
            return null;
        }
        TLRPC.User bot = MessagesController.getInstance(account).getUser(dialogId);
        if (bot == null || !bot.bot) {
            return null;
        }
        for (TL_iv.PageBlock block : message.rich_message.blocks) {
            if (block instanceof TL_iv.pageBlockEmbed && ((TL_iv.pageBlockEmbed) block).html != null
                    && !TextUtils.isEmpty(((TL_iv.pageBlockEmbed) block).url)) {
                String url = ((TL_iv.pageBlockEmbed) block).url;
                String key = account + "_" + dialogId + "_" + message.id;
                WidgetEntry entry = byMessage.get(key);
                if (entry == null) {
                    entry = new WidgetEntry();
                    entry.url = url;
                    entry.account = account;
                    entry.botId = bot.id;
                    entry.dialogId = dialogId;
                    entry.messageId = message.id;
                    entry.data = ((TL_iv.pageBlockEmbed) block).html;
                    byMessage.put(key, entry);
                    if (!entries.containsKey(url)) {
                        entries.put(url, entry);
                    }
                }
                return entry;
            }
        }
        return null;
    }

    /** The entry that {@code controller} runs for; null when it is not registered. */
    public static WidgetEntry getEntry(WidgetController controller) {
        Bridge bridge = controller.bridge;
        return bridge == null ? null : bridge.entry;
    }

    /** Ties {@code controller} to {@code entry}: its storage, actions and sizes go through the entry. */
    public static void attach(WidgetEntry entry, WidgetController controller) {
        controller.bridge = new Bridge(entry);
        controller.registered = true;
        entry.controller = controller;
        widgetsByTag.put(entry.getKey(), entry);
    }

    /** Whether the widget belongs to the wallet: its bot is the one the app config names for it. */
    public static boolean isWallet(WidgetEntry entry) {
        MessagesController controller = MessagesController.getInstance(entry.account);
        TLRPC.User bot = controller.getUser(entry.botId);
        String walletBot = ((BotConfig) controller.appConfig.walletBot.value).username;
        return bot != null && !TextUtils.isEmpty(walletBot) && walletBot.equalsIgnoreCase(bot.username);
    }

    /** Pixels to dp, rounded. */
    public static int toDp(int px) {
        return Math.round(px / AndroidUtilities.density);
    }

    /** The stored frame sizes of a data key, made empty the first time. */
    public static HeightCache getSizeCache(String key) {
        HeightCache cache = sizeCaches.get(key);
        if (cache == null) {
            cache = new HeightCache();
            sizeCaches.put(key, cache);
        }
        return cache;
    }

    /** {@link #getSizeCache(String)} under the name the loading code calls. */
    public static HeightCache getHeightCache(String key) {
        return getSizeCache(key);
    }

    /** Runs {@code start} now, or once the widget starting now has its first frame. */
    public static void startOneAtATime(WidgetEntry entry, Runnable start) {
        if (starting != null && starting != entry && starting.loading) {
            deferred.add(() -> {
                // A widget that started meanwhile is not started again.
                if (entry.controller == null || entry.controller.session == null) {
                    startOneAtATime(entry, start);
                }
            });
            return;
        }
        starting = entry;
        start.run();
    }

    /** The widget that was starting has its frame: the next start that waited runs. */
    public static void runDeferred() {
        starting = null;
        // A queued start that starts nothing (its cell went) lets the one after it run.
        while (!deferred.isEmpty() && (starting == null || !starting.loading)) {
            deferred.remove(0).run();
        }
    }

    /** The entry's widget shows its frame: its cell drops the loading look. */
    public static void deactivate(WidgetEntry entry) {
        if (!entry.loading) {
            return;
        }
        entry.loading = false;
        if (entry.containerView != null) {
            entry.containerView.requestUpdate("frame shown");
        }
    }

    /** Drops the widgets whose controller was unregistered; the entry keeps the controller and its last frame. */
    public static void syncRequests() {
        Iterator<WidgetEntry> it = widgetsByTag.values().iterator();
        while (it.hasNext()) {
            WidgetEntry entry = it.next();
            if (entry.controller == null || !entry.controller.registered) {
                it.remove();
            }
        }
    }

    /** The entry changed (its widget stopped): its cell shows it again. */
    public static void update(WidgetEntry entry) {
        if (entry.containerView != null) {
            entry.containerView.requestUpdate("widget stopped");
        }
    }

    /** Stores how often each widget was stopped by the sandbox. */
    public static void save() {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext
                .getSharedPreferences("widgets", Context.MODE_PRIVATE).edit();
        for (WidgetEntry entry : byMessage.values()) {
            if (entry.stopCount > 0) {
                editor.putInt("stops_" + entry.getKey(), entry.stopCount);
            }
        }
        editor.apply();
    }

    /** The entry's stored state was read: its cell measures and starts again. */
    public static void requestUpdate(WidgetEntry entry) {
        if (entry.containerView != null) {
            entry.containerView.requestUpdate("stored state read");
        }
    }

    /** Starts the widgets that waited for their stored state, now that it is read. */
    public static void flush() {
        for (WidgetEntry entry : new ArrayList<>(widgetsByTag.values())) {
            if (entry.cacheLoaded && entry.containerView != null && entry.controller != null
                    && entry.controller.session == null && entry.containerView.isAttachedToWindow()) {
                entry.containerView.startSession();
            }
        }
    }

    /** An empty answer as null: the sandbox gets no bytes for it. */
    public static String emptyToNull(String text) {
        return TextUtils.isEmpty(text) ? null : text;
    }
}

/*
 * Runs a second push lane next to the primary one in DorvenoPushController, switched on only once
 * a Provider is installed. The provider's token is stored in preferences, and refresh/refreshAll
 * register it per activated slot through registerDevice, recording which token each slot holds and
 * when; onLogout undoes that. Wakes from either lane are recorded in one WakeLedger, keyed by the
 * wake's "w" value, persisted under "ledger" and touched only under the shared lock, so a wake
 * already taken by one lane is skipped by the other. onWake hands fresh wakes to
 * processWakeAndWait and falls back to a payload-based notification for an alert wake whose sync
 * misses its budget.
 */
package org.dorveno.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.pelnerio.android.R;

import java.util.ArrayList;
import java.util.Map;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.DorveNoConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.LaunchActivity;

/**
 * The secondary push lane: a redundant delivery path next to the primary one.
 *
 * Dormant until a build installs a {@link Provider}. The two lanes race; the {@link WakeLedger} makes
 * sure a wake one lane already handled is not handled again. An alert wake that this lane could not
 * sync in time is shown from its payload.
 */
public final class SecondaryPush {

    /**
     * Static-only holder; never instantiated.
     */
    private SecondaryPush() {
    }

    /**
     * Keys used here: "token", "reg_<slot>", "reg_at_<slot>" and "ledger".
     */
    private static final String PREFS = "dorveno_push2";
    /**
     * Serves as the fallback notification channel id and as the notification tag.
     */
    private static final String FALLBACK_CHANNEL = "dorveno_push_fallback";

    // Token type sent with registerDevice / unregisterDevice for this lane.
    private static final int TOKEN_TYPE = 15;

    /**
     * Null keeps most entry points inert; volatile so a provider installed on one thread is seen
     * by the others. onWake does not check it.
     */
    private static volatile Provider provider;
    /**
     * Guards registering, tokenInFlight, tokenFailedAt and every ledger access, including the lazy
     * load in ledger().
     */
    private static final Object lock = new Object();
    /**
     * Six hours, compared against elapsedRealtime, not wall-clock time.
     */
    private static final long TOKEN_RETRY_MS = 6 * 60 * 60 * 1000;
    /**
     * elapsedRealtime of the last failed token request; 0 means no back-off is pending.
     */
    private static long tokenFailedAt;
    private static boolean tokenInFlight;
    /**
     * Lazily parsed cache of the persisted ledger; read and written only while holding lock.
     */
    private static WakeLedger ledger;
    /**
     * Per-slot guard, set in refresh before registerDevice is sent and cleared in registerResult,
     * so two refreshes of the same slot cannot send overlapping registrations.
     */
    private static final boolean[] registering = new boolean[4];

    /** A slot's registration is renewed after this long. */
    private static final long REREGISTER_MS = 7L * 24 * 60 * 60 * 1000;

    public static void onUnregistered(int slot, TLObject r, TLRPC.TL_error err) {
        unregisterResult(slot, r, err);
    }

    /**
     * Adds the user ids of the other activated slots.
     */
    private static void addOtherUids(int slot, ArrayList<Long> otherUids) {
        // Used by both register and unregister so the request lists every other signed-in account;
        // unactivated slots and the requesting slot itself are skipped.
        for (int a = 0; a < 4; a++) {
            UserConfig cfg = UserConfig.getInstance(a);
            if (a == slot || !cfg.isClientActivated()) {
                continue;
            }
            otherUids.add(cfg.getClientUserId());
        }
    }

    public static void onRegistered(int slot, String token, TLObject r, TLRPC.TL_error err) {
        registerResult(slot, token, r, err);
    }

    /**
     * Installs the provider that supplies this lane's token.
     */
    public static void install(Provider p) {
        // p must be non-null because its name is logged; a later call replaces the earlier
        // provider.
        provider = p;
        FileLog.debug("dorveno-push2: " + p.name() + " installed");
    }

    public static boolean installed() {
        return provider != null;
    }

    /**
     * Result of registerDevice for a slot; on success the token and the time are stored.
     */
    private static void registerResult(int slot, String token, TLObject r, TLRPC.TL_error err) {
        // Cleared before checking the outcome, so a failed registration can be retried by the next
        // refresh.
        synchronized (lock) {
            registering[slot] = false;
        }
        // Only TL_boolTrue counts as success; a null response or an error is logged and nothing is
        // stored, so the next refresh tries again. The stored time starts the REREGISTER_MS
        // window: registered at day 0, a refresh on day 3 does nothing, one on day 8 registers
        // again.
        if (r instanceof TLRPC.TL_boolTrue) {
            SharedPreferences p = prefs();
            p
                  .edit()
                  .putString("reg_" + slot, token)
                  .putLong("reg_at_" + slot, System.currentTimeMillis())
                  .apply();
            FileLog.debug("dorveno-push2: slot " + slot + " registered");
        } else {
            FileLog.warning("dorveno-push2: registerDevice failed for slot " + slot + ": "
                  + (err == null ? "no result" : err.code + " " + err.text));
        }
    }

    /**
     * Result of unregisterDevice for a slot; failures are only logged.
     */
    private static void unregisterResult(int slot, TLObject r, TLRPC.TL_error err) {
        if (err != null) {
            FileLog.warning("dorveno-push2: unregisterDevice failed for slot " + slot + ": " + err.code
                  + " " + err.text);
        }
    }

    private static WakeLedger ledger() {
        if (ledger == null) {
            // On first use there may be no stored ledger, so parse receives null.
            ledger = WakeLedger.parse(prefs().getString("ledger", null));
        }
        return ledger;
    }

    /**
     * Undoes this lane's registration for a slot that is logging out.
     */
    public static void onLogout(int slot, boolean registered) {
        if (provider == null || slot < 0 || slot >= 4) {
            return;
        }
        try {
            SharedPreferences p = prefs();
            String token = p.getString("reg_" + slot, null);
            // The stored records are removed even when no unregister is sent, so a later login for
            // this slot registers from scratch.
            if (registered && !TextUtils.isEmpty(token)) {
                unregister(slot, token);
            }
            p
                  .edit()
                  .remove("reg_" + slot)
                  .remove("reg_at_" + slot)
                  .apply();
        } catch (Throwable e) {
            FileLog.error("dorveno-push2: logout cleanup failed for slot " + slot, e);
        }
    }

    public static void onNewToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        FileLog.debug("dorveno-push2: new token");
        // Saved before refreshAll runs, so each refresh sees the new token and re-registers any
        // slot whose reg_ value differs.
        prefs().edit().putString("token", token).apply();
        AndroidUtilities.postToQueue(SecondaryPush::refreshAll);
    }

    /**
     * Handles a wake that arrived through this lane.
     */
    public static void onWake(Map<String, String> data, long receivedAt) {
        if (data == null || !DorvenoPushController.isDorvenoWake(data)) {
            FileLog.debug("dorveno-push2: not a DorveNo wake, ignoring");
            return;
        }
        // The "at" key marks an alert wake; showFallback uses it as the title and "ab" as the
        // text.
        boolean hasAlert = data.containsKey("at");
        boolean coveredByPrimary = false;
        boolean fresh;
        try {
            // One wake through both lanes must run the sync once.
            synchronized (lock) {
                WakeLedger l = ledger();
                long now = System.currentTimeMillis();
                // Lane 1 is this lane; the ledger is saved after each record, so the next process
                // start sees the same history.
                fresh = l.record(1, data.get("w"), hasAlert, now);
                // Computed with the same now as the record, and only when the primary has a usable
                // token.
                boolean alive = primaryRegistered() && l.primaryAlive(now);
                save(l);
                coveredByPrimary = alive;
            }
        } catch (Throwable e) {
            // Fail open: handle the wake rather than risk missing it.
            FileLog.error("dorveno-push2: ledger failed", e);
            // On a ledger failure the wake is treated as fresh, and coveredByPrimary stays false.
            fresh = true;
        }
        if (!fresh) {
            FileLog.debug("dorveno-push2: wake " + data.get("w") + " already handled via the primary");
            return;
        }
        // Only alert wakes are left to a live primary; a fresh non-alert wake is still synced
        // here.
        if (hasAlert && coveredByPrimary) {
            FileLog.debug("dorveno-push2: alert wake " + data.get("w") + " left to the primary");
            return;
        }
        if (hasAlert || !primaryRegistered()) {
            FileLog.warning("dorveno-push2: handling wake " + data.get("w") + " t=" + data.get("t")
                  + " — the primary is " + (primaryRegistered() ? "not delivering" : "not registered"));
        }
        // Returns false only on a timeout or an interruption; a wake whose profile has no active
        // slot still counts as handled.
        boolean handled = DorvenoPushController.processWakeAndWait(data, receivedAt, DorvenoPushController.WAKE_BUDGET_MS);
        // An alert wake whose sync did not finish in time is shown from its payload.
        if (hasAlert && !handled) {
            showFallback(data);
        }
    }

    private static SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Records a wake that arrived through the primary lane.
     *
     * @return false if the secondary lane already handled it
     */
    public static boolean primaryCopy(Map<String, String> data, boolean withAlert) {
        // With the lane dormant there is nothing to race, so the primary always proceeds.
        if (provider == null || data == null) {
            return true;
        }
        try {
            synchronized (lock) {
                WakeLedger l = ledger();
                // Lane 0 is the primary; processWakeJson passes withAlert as false.
                boolean fresh = l.record(0, data.get("w"), withAlert, System.currentTimeMillis());
                save(l);
                if (!fresh) {
                    FileLog.debug("dorveno-push2: wake " + data.get("w") + " already handled via the secondary");
                }
                return fresh;
            }
        } catch (Throwable e) {
            FileLog.error("dorveno-push2: ledger failed", e);
            // Fails open like onWake: the primary handles the wake rather than drop it.
            return true;
        }
    }

    /**
     * Whether the primary lane has a token of push type 2 or 13.
     */
    private static boolean primaryRegistered() {
        return !TextUtils.isEmpty(DorveNoConfig.primaryToken)
              && (DorveNoConfig.primaryType == 2
                  || DorveNoConfig.primaryType == 13);
    }

    /**
     * Brings one slot's registration up to date.
     */
    public static void refresh(int slot) {
        // Read once into p so the whole refresh uses the same provider even if install runs
        // concurrently.
        Provider p = provider;
        if (p == null || slot < 0 || slot >= 4) {
            return;
        }
        try {
            if (!UserConfig.getInstance(slot).isClientActivated()) {
                return;
            }
            SharedPreferences prefs = prefs();
            String token = prefs.getString("token", null);
            if (TextUtils.isEmpty(token)) {
                // No token yet: the request is sent, and its callback runs refreshAll once a token
                // arrives.
                requestToken(p);
                return;
            }
            String registered = prefs.getString("reg_" + slot, null);
            long at = prefs.getLong("reg_at_" + slot, 0);
            // Same token registered less than seven days ago: nothing to do.
            if (token.equals(registered) && System.currentTimeMillis() - at < REREGISTER_MS) {
                return;
            }
            synchronized (lock) {
                if (registering[slot]) {
                    return;
                }
                // Claimed under lock; a concurrent refresh of this slot sees the flag and returns.
                registering[slot] = true;
            }
            // The old token is unregistered and the new one registered back to back; neither
            // request waits for the other's response.
            if (!TextUtils.isEmpty(registered) && !token.equals(registered)) {
                // Drop the superseded registration.
                unregister(slot, registered);
            }
            register(slot, token);
        } catch (Throwable e) {
            FileLog.error("dorveno-push2: refresh failed for slot " + slot, e);
        }
    }

    public static void refreshAll() {
        if (provider == null) {
            return;
        }
        // Walks all four slots; refresh itself skips unactivated ones.
        for (int a = 0; a < 4; a++) {
            refresh(a);
        }
    }

    private static void register(int slot, String token) {
        // Created on first registration as 256 random bytes, persisted, and reused for every later
        // registration.
        if (DorveNoConfig.secret == null) {
            DorveNoConfig.secret = new byte[256];
            Utilities.random.nextBytes(DorveNoConfig.secret);
            DorveNoConfig.persistSecret();
        }
        TL_account.registerDevice device = new TL_account.registerDevice();
        device.token_type = TOKEN_TYPE;
        device.token = token;
        device.no_muted = false;
        device.secret = DorveNoConfig.secret;
        addOtherUids(slot, device.other_uids);
        // token is captured so registerResult stores exactly the token that was sent.
        ConnectionsManager.getInstance(slot).sendRequest(device, (response, error) -> registerResult(slot, token, response, error));
    }

    /**
     * Asks the provider for a token, at most one request at a time and not again within
     * {@link #TOKEN_RETRY_MS} after a failure.
     */
    private static void requestToken(Provider p) {
        synchronized (lock) {
            long now = SystemClock.elapsedRealtime();
            // Example: a failure at elapsedRealtime T blocks requests until T plus 21,600,000 ms;
            // a request at T plus three hours returns here.
            if (tokenInFlight || (tokenFailedAt != 0 && now - tokenFailedAt < TOKEN_RETRY_MS)) {
                return;
            }
            tokenInFlight = true;
        }
        try {
            // The provider must eventually call onToken or onError; until one of them runs,
            // tokenInFlight stays true and every later request returns early.
            p.requestToken(new TokenCallback() {
                @Override
                public void onToken(String token) {
                    synchronized (lock) {
                        tokenInFlight = false;
                        tokenFailedAt = 0;
                    }
                    // The in-flight flags are already cleared; onError then sets tokenFailedAt, so
                    // an empty token starts the same back-off as a failure.
                    if (TextUtils.isEmpty(token)) {
                        onError(new IllegalStateException("empty token"));
                        return;
                    }
                    prefs().edit().putString("token", token).apply();
                    AndroidUtilities.postToQueue(SecondaryPush::refreshAll);
                }

                @Override
                public void onError(Throwable cause) {
                    synchronized (lock) {
                        tokenInFlight = false;
                        tokenFailedAt = SystemClock.elapsedRealtime();
                    }
                    FileLog.warning("dorveno-push2: no " + p.name() + " token ("
                            + cause.getClass().getSimpleName() + ": " + cause.getMessage() + ")");
                }
            });
        } catch (Throwable e) {
            // Covers a provider that throws synchronously instead of calling onError.
            synchronized (lock) {
                tokenInFlight = false;
                tokenFailedAt = SystemClock.elapsedRealtime();
            }
            FileLog.error("dorveno-push2: token request failed", e);
        }
    }

    private static void save(WakeLedger l) {
        // Rewrites the whole serialized ledger; apply commits in memory at once and writes to disk
        // asynchronously.
        prefs().edit().putString("ledger", l.serialize()).apply();
    }

    /**
     * Shows the wake's alert text from the payload, or a generic text when content must not be shown.
     */
    private static void showFallback(Map<String, String> data) {
        try {
            Context ctx = ApplicationLoader.applicationContext;
            String title = data.get("at");
            String text = data.get("ab");
            // Falls back to the generic app name and message when the compact check or useDefaults
            // holds, or when the payload has no title.
            if (AndroidUtilities.isCompact(false) || DorveNoConfig.useDefaults || TextUtils.isEmpty(title)) {
                title = LocaleController.getString(R.string.AppName, null);
                text = LocaleController.getString(R.string.YouHaveNewMessage, null);
            }
            // Channels exist only from Android O; it is created once and reused afterwards.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm.getNotificationChannel(FALLBACK_CHANNEL) == null) {
                    String groupName = LocaleController.getString(R.string.NotificationsOther, null);
                    NotificationChannel channel = new NotificationChannel(FALLBACK_CHANNEL, groupName,
							NotificationManager.IMPORTANCE_HIGH);
                    nm.createNotificationChannel(channel);
                }
            }

            Intent intent = new Intent(ctx, LaunchActivity.class);
            intent.setAction("android.intent.action.MAIN");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT means all fallback notifications share one
            // PendingIntent that opens the main screen.
            PendingIntent pi = PendingIntent.getActivity(ctx, 0, intent,
                  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, FALLBACK_CHANNEL);
            builder.setSmallIcon(R.drawable.notification);
            builder.setContentTitle(title);
            builder.setContentText(text);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(text);
            builder.setStyle(style);
            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
            builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setContentIntent(pi);

            // Stable per channel, or per profile and wake type, so a repeated fallback replaces rather than stacks.
            String scope = data.get("channel_id") != null
                    ? "c" + data.get("channel_id")
                    : "p" + data.get("profile_id") + data.get("t");
            // The id is the scope's hash under the fallback tag: channel_id "42" gives "c42", and
            // with no channel_id, profile "7" and t "msg" give "p7msg". A missing profile_id or t
            // becomes the text "null" in the key.
            NotificationManagerCompat.from(ctx).notify(FALLBACK_CHANNEL, scope.hashCode(), builder.build());
            FileLog.warning("dorveno-push2: sync unavailable, showed the alert text for wake " + data.get("w"));
        } catch (Throwable e) {
            FileLog.error("dorveno-push2: fallback notification failed", e);
        }
    }

    /** @see #unregisterResult */
    private static void unregister(int slot, String token) {
        // Uses the same token type and other_uids list as register, so it mirrors the matching
        // registration.
        TL_account.unregisterDevice device = new TL_account.unregisterDevice();
        device.token_type = TOKEN_TYPE;
        device.token = token;
        addOtherUids(slot, device.other_uids);
        ConnectionsManager.getInstance(slot).sendRequest(device, (response, error) -> unregisterResult(slot, response, error));
    }

    /**
     * The vendor-specific half of the lane: how to obtain the token.
     */
    public interface Provider {

        /** Provider name, used in log messages. */
        String name();

        /**
         * Must end in exactly one TokenCallback call; see requestToken.
         */
        void requestToken(TokenCallback callback);
    }

    /**
     * Callbacks may arrive on any thread; both reset the token-request state under lock.
     */
    public interface TokenCallback {

        void onToken(String token);

        void onError(Throwable cause);
    }
}

/*
 * Stateless helpers for the phone flow. Each request method builds a TL request and sends it
 * through ConnectionsManager for the given account. The reply goes to a package-private handler,
 * which sorts it by response type and calls the caller's callback. Offers move between screens as
 * two parallel arrays in a Bundle. addPhoneParams and signInParams build the starting bundle,
 * whose add-phone flag the code-entry view reads to choose the RPC for check. errorText and
 * isTerminal classify server errors by text prefix.
 */
package org.dorveno.auth;

import android.os.Bundle;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.z10;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.Theme;

import phone.PhoneFormatter;

/**
 * Static helpers for phone verification: provider labels and colors, the offer
 * list and its Bundle round-trip, the verify/sign-in RPCs, the self-user
 * refresh after binding a phone and the mapping of server errors to texts.
 */
public final class DorveNoPhoneFlow {

    /**
     * Provider ids stored at the same index as the kinds under KEY_KINDS. Each index describes one
     * offer.
     */
    public static final String KEY_PROVIDERS = "dorvenoProviders";
    public static final String KEY_KINDS = "dorvenoKinds";
    /**
     * Read by the code-entry view to choose account.verifyPhone (true) or auth.signIn (false).
     */
    public static final String KEY_ADD_PHONE = "dorvenoAddPhone";
    // Test-only provider that signs in without a code.
    public static final String PROVIDER_TEST_LOGIN = "test_login";
    public static final String KEY_PROVIDER = "dorvenoProvider";
    public static final String KEY_URL = "dorvenoUrl";
    public static final String KEY_KIND = "dorvenoKind";
    // Where the flow was entered from: ORIGIN_START (sign-in) or ORIGIN_PICKER (add phone).
    public static final String KEY_ORIGIN = "dorvenoOrigin";
    public static final String ORIGIN_START = "start";
    public static final String ORIGIN_PICKER = "picker";

    // Server error prefixes.
    public static final String ERR_OCCUPIED = "PHONE_OCCUPIED";
    /**
     * Every error constant is compared with startsWith, so server texts with trailing details
     * still match.
     */
    public static final String ERR_PENDING = "PHONE_VERIFY_PENDING";
    public static final String ERR_NOT_INVITED = "SIGNUP_NOT_INVITED";
    public static final String ERR_PHONE_NOT_SHARED = "PHONE_VERIFY_PHONE_NOT_SHARED";
    public static final String ERR_EXPIRED = "PHONE_CODE_EXPIRED";
    public static final String ERR_CODE_INVALID = "PHONE_CODE_INVALID";
    public static final String ERR_PROVIDER = "PHONE_PROVIDER_ERROR";
    public static final String ERR_CONSENT_DENIED = "PHONE_VERIFY_CONSENT_DENIED";
    public static final String ERR_UNAVAILABLE = "PHONE_VERIFY_UNAVAILABLE";

    /**
     * Private constructor: only the static members are used.
     */
    private DorveNoPhoneFlow() {
    }

    // ── Provider → display ─────────────────────────────────────────────────

    public static String label(String provider) {
        // A null provider shows "?". An unknown id is returned unchanged, for example "foo" stays
        // "foo".
        if (provider == null) return "?";
        switch (provider) {
            // Two provider ids can share one label, as both Telegram and both MAX variants do
            // here.
            case "telegram_bot":
            case "telegram_oidc": return "Telegram";
            case "sms": return "SMS";
            case "max_bot":
            case "max_oidc": return "MAX";
            case "vk_id": return "VK ID";
            case "esia": return "Госуслуги";
            case "memory": return "Test code (dev)";
            case PROVIDER_TEST_LOGIN: return "Test login (no code)";
            default: return provider;
        }
    }

    /** Localized "Sign in with X" button label. */
    public static String signInLabel(String provider) {
        // Only VK ID and MAX get localized strings. Every other provider falls back to label, so
        // "sms" gives "SMS".
        if ("vk_id".equals(provider)) {
            return LocaleController.M0(R.string.signInWithVk, null);
        }
        if ("max_bot".equals(provider) || "max_oidc".equals(provider)) {
            return LocaleController.M0(R.string.signInWithMax, null);
        }
        return label(provider);
    }

    /** Confirm button text for the given provider. */
    public static String confirmLabel(String provider) {
        // Same split as signInLabel, with the confirm-screen strings for VK ID and MAX.
        if ("vk_id".equals(provider)) {
            return LocaleController.M0(R.string.dorvenoConfirmOpenVkId, null);
        }
        if ("max_bot".equals(provider) || "max_oidc".equals(provider)) {
            return LocaleController.M0(R.string.dorvenoConfirmOpenMax, null);
        }
        return label(provider);
    }

    /** Provider tint; unspecified providers fall back to the theme accent. */
    public static int brandColor(String provider) {
        if ("vk_id".equals(provider)) {
            // Opaque ARGB literals for VK ID and the two MAX ids. Any other provider, null
            // included, uses the theme color.
            return 0xFF0077FF;
        }
        if ("max_bot".equals(provider) || "max_oidc".equals(provider)) {
            return 0xFF7B5CFF;
        }
        return Theme.x0(null, Theme.Ci, false);
    }

    // ── Offers ─────────────────────────────────────────────────────────────

    @SuppressWarnings("WeakerAccess")
    public interface OffersCallback {
        /**
         * Success gives a non-null list and a null error. Failure gives a null list.
         */
        void run(ArrayList<TL_dorveno_phoneOffer> offers, TLRPC.TL_error error);
    }

    public static void getOffers(int account, String phone, OffersCallback cb) {
        TL_dorveno_getPhoneOffers req = new TL_dorveno_getPhoneOffers();
        req.phone_number = phone;
        // Sent with RequestFlagWithoutLogin, so offers can be fetched before any account is signed
        // in.
        ConnectionsManager.getInstance(account).sendRequest(req,
                (response, error) -> AndroidUtilities.h3(() -> onOffersResponse(cb, response, error)),
                ConnectionsManager.RequestFlagFailOnServerErrors | ConnectionsManager.RequestFlagWithoutLogin);
    }

    static void onOffersResponse(OffersCallback cb, TLObject response, TLRPC.TL_error error) {
        // Items other than TL_dorveno_phoneOffer are dropped, and an empty vector yields an empty
        // list with a null error. Any other outcome reports a null list, and the error itself may
        // be null when nothing came back.
        if (response instanceof Vector) {
            ArrayList<TL_dorveno_phoneOffer> offers = new ArrayList<>();
            for (Object item : ((Vector) response).objects) {
                if (item instanceof TL_dorveno_phoneOffer) {
                    offers.add((TL_dorveno_phoneOffer) item);
                }
            }
            cb.run(offers, null);
            return;
        }
        // Logs the server text, or "no response" when the error is null, before reporting failure.
        FileLog.l("dorveno-phone: getPhoneOffers failed: "
                + (error != null ? error.text : "no response"));
        cb.run(null, error);
    }

    /** Bundle round-trip for the offer list. */
    public static void packOffers(Bundle b, ArrayList<TL_dorveno_phoneOffer> offers) {
        // offers must be non-null because size() is read. An empty list stores two empty arrays.
        String[] providers = new String[offers.size()];
        int[] kinds = new int[offers.size()];
        for (int i = 0; i < offers.size(); i++) {
            providers[i] = offers.get(i).provider;
            kinds[i] = offers.get(i).kind;
        }
        b.putStringArray(KEY_PROVIDERS, providers);
        b.putIntArray(KEY_KINDS, kinds);
    }

    /**
     * Returns an empty list, never null, for a null bundle, a missing array or arrays of different
     * lengths. Only provider and kind are set on each rebuilt offer.
     */
    public static ArrayList<TL_dorveno_phoneOffer> unpackOffers(Bundle args) {
        ArrayList<TL_dorveno_phoneOffer> result = new ArrayList<>();
        String[] providers = args != null ? args.getStringArray(KEY_PROVIDERS) : null;
        int[] kinds = args != null ? args.getIntArray(KEY_KINDS) : null;
        if (providers == null || kinds == null || kinds.length != providers.length) {
            return result;
        }
        for (int i = 0; i < providers.length; i++) {
            TL_dorveno_phoneOffer offer = new TL_dorveno_phoneOffer();
            offer.provider = providers[i];
            offer.kind = kinds[i];
            result.add(offer);
        }
        return result;
    }

    /** Params for adding a phone to the current account. */
    public static Bundle addPhoneParams() {
        // Add-phone start: empty phone fields, the flag set and origin ORIGIN_PICKER, with no
        // provider key.
        Bundle b = new Bundle();
        b.putBoolean(KEY_ADD_PHONE, true);
        b.putString("phone", "");
        b.putString("phoneFormated", "");
        b.putString(KEY_ORIGIN, ORIGIN_PICKER);
        return b;
    }

    /** Params for signing in through the given provider. */
    public static Bundle signInParams(String provider) {
        // Sign-in start: the flag cleared, the chosen provider stored under KEY_PROVIDER, and
        // origin ORIGIN_START.
        Bundle b = new Bundle();
        b.putBoolean(KEY_ADD_PHONE, false);
        b.putString("phone", "");
        b.putString("phoneFormated", "");
        b.putString(KEY_PROVIDER, provider);
        b.putString(KEY_ORIGIN, ORIGIN_START);
        return b;
    }

    // ── startPhoneVerify ───────────────────────────────────────────────────

    @SuppressWarnings("WeakerAccess")
    public interface SentCodeCallback {
        /** Either a sent code, an authorization, or neither with the error. */
        void run(TLRPC.TL_auth_sentCode sentCode,
                 TLRPC.TL_auth_authorization authorization, TLRPC.TL_error error);
    }

    public static void start(int account, String phone, String provider, SentCodeCallback cb) {
        TL_dorveno_startPhoneVerify req = new TL_dorveno_startPhoneVerify();
        req.phone_number = phone;
        req.provider = provider;
        ConnectionsManager.getInstance(account).sendRequest(req,
                (response, error) -> AndroidUtilities.h3(() -> onStartResponse(cb, provider, response, error)),
                ConnectionsManager.RequestFlagFailOnServerErrors | ConnectionsManager.RequestFlagWithoutLogin);
    }

    /**
     * A sent code is checked before an authorization. When the reply is neither, the error,
     * possibly null, is logged with the provider and passed on.
     */
    static void onStartResponse(SentCodeCallback cb, String provider,
            TLObject response, TLRPC.TL_error error) {
        if (response instanceof TLRPC.TL_auth_sentCode) {
            cb.run((TLRPC.TL_auth_sentCode) response, null, null);
            return;
        }
        if (response instanceof TLRPC.TL_auth_authorization) {
            cb.run(null, (TLRPC.TL_auth_authorization) response, null);
            return;
        }
        FileLog.l("dorveno-phone: startPhoneVerify(" + provider + ") failed: "
                + (error != null ? error.text : "no response"));
        cb.run(null, null, error);
    }

    @SuppressWarnings("WeakerAccess")
    public interface CheckCallback {
        /** {@code verified} is set when account.verifyPhone succeeded. */
        void run(TLRPC.TL_auth_authorization authorization, boolean verified, TLRPC.TL_error error);
    }

    /**
     * Submits a verification code: {@code account.verifyPhone} when adding a
     * phone to the account, otherwise {@code auth.signIn} (the code is omitted
     * when {@code phoneCode} is null).
     */
    public static void check(int account, boolean addPhone, String phone,
            String phoneHash, String phoneCode,
            CheckCallback cb) {
        // Add-phone path: a null code is sent as an empty string, because verifyPhone always
        // carries the field.
        if (addPhone) {
            TL_account.verifyPhone req = new TL_account.verifyPhone();
            req.phone_number = phone;
            req.phone_code_hash = phoneHash;
            req.phone_code = phoneCode == null ? "" : phoneCode;
            // verified is true only for TL_boolTrue. Any other reply gives false with whatever
            // error arrived, and the authorization is always null here. This request omits
            // RequestFlagWithoutLogin, unlike the sign-in path.
            ConnectionsManager.getInstance(account).sendRequest(req,
                    (response, error) -> AndroidUtilities.h3(()
                            -> cb.run(null, response instanceof TLRPC.TL_boolTrue, error)),
                    ConnectionsManager.RequestFlagFailOnServerErrors);
            return;
        }
        TLRPC.TL_auth_signIn req = new TLRPC.TL_auth_signIn();
        req.phone_number = phone;
        req.phone_code_hash = phoneHash;
        // Flag bit 1 marks phone_code as present. A null code leaves the bit clear, so signIn goes
        // out without a code.
        if (phoneCode != null) {
            req.phone_code = phoneCode;
            req.flags |= 1;
        }
        ConnectionsManager.getInstance(account).sendRequest(req,
                (response, error) -> AndroidUtilities.h3(() -> onCheckResponse(cb, response, error)),
                ConnectionsManager.RequestFlagFailOnServerErrors | ConnectionsManager.RequestFlagWithoutLogin);
    }

    /**
     * On this path verified is always false. An authorization reply wins, and otherwise the error,
     * possibly null, is reported.
     */
    static void onCheckResponse(CheckCallback cb, TLObject response, TLRPC.TL_error error) {
        if (response instanceof TLRPC.TL_auth_authorization) {
            cb.run((TLRPC.TL_auth_authorization) response, false, null);
            return;
        }
        cb.run(null, false, error);
    }

    /** Reloads the self user after a phone was bound and reports its formatted phone (or null). */
    public static void refreshSelfUser(int account, z10 cb) {
        TLRPC.TL_users_getUsers req = new TLRPC.TL_users_getUsers();
        // Requests only the current user, through TL_inputUserSelf.
        req.id.add(new TLRPC.TL_inputUserSelf());
        ConnectionsManager.getInstance(account).sendRequest(req,
                (response, error) -> AndroidUtilities.h3(() -> onSelfRefreshed(cb, account, response, error)),
                ConnectionsManager.RequestFlagFailOnServerErrors);
    }

    static void onSelfRefreshed(z10 cb, int account,
            TLObject response, TLRPC.TL_error error) {
        TLRPC.User user = null;
        // Only the first element is used, and only if it is a TLRPC.User.
        if (response instanceof Vector
                && !((Vector) response).objects.isEmpty()
                && ((Vector) response).objects.get(0) instanceof TLRPC.User) {
            user = (TLRPC.User) ((Vector) response).objects.get(0);
        }
        if (user == null) {
            FileLog.l("dorveno-phone: self refresh after bind failed: "
                    + (error != null ? error.text : "no user"));
            // When no user came back, null is passed to the callback after logging.
            cb.a(null);
            return;
        }
        // The refreshed user goes to UserConfig, MessagesStorage and MessagesController, and a
        // NotificationCenter event is posted, all before the callback runs.
        UserConfig.i(account).w(user);
        UserConfig.i(account).v(true);
        ArrayList<TLRPC.User> arrayList = new ArrayList<>();
        arrayList.add(user);
        MessagesStorage.a0(account).m1(arrayList, null, true, true);
        MessagesController.s1(account).Y3(user, false, false);
        NotificationCenter.f(account).k(
                NotificationCenter.i0);
        // A null or empty phone gives null. Otherwise "+" is prefixed before formatting, so
        // "15551234567" is formatted as "+15551234567".
        String display = user.phone == null || user.phone.isEmpty()
                ? null
                : PhoneFormatter.getInstance().format("+" + user.phone);
        cb.a(display);
    }

    // ── Errors ─────────────────────────────────────────────────────────────

    /** Localized text for a verification error from the given provider. */
    public static String errorText(String provider, TLRPC.TL_error error) {
        // The first matching prefix decides the text, so the order of the checks below matters.
        // Expired and invalid codes share one message.
        String name = label(provider);
        String text = (error != null && error.text != null) ? error.text : "";
        // A null error or empty text gives the generic failure string.
        if (text.isEmpty()) {
            return LocaleController.M0(2131747016, null);
        }
        if (text.startsWith(ERR_CONSENT_DENIED)) {
            // The provider label from label(provider) is passed as the extra argument here and for
            // the other provider-specific messages.
            return LocaleController.a0(null, null, 2131747020, name);
        }
        if (text.startsWith(ERR_PHONE_NOT_SHARED)) {
            return LocaleController.a0(null, null, 2131747014, name);
        }
        if (text.startsWith(ERR_OCCUPIED)) {
            return LocaleController.M0(2131747013, null);
        }
        if (text.startsWith(ERR_EXPIRED) || text.startsWith(ERR_CODE_INVALID)) {
            return LocaleController.M0(2131747019, null);
        }
        if (text.startsWith("FLOOD_WAIT_")) {
            // Falls back to 60 seconds when the suffix is not a number, which gives one minute.
            int seconds = 60;
            try {
                // For "FLOOD_WAIT_90": 90 seconds becomes (90+59)/60 = 2 minutes. "FLOOD_WAIT_0"
                // gives max(1, 0) = 1.
                seconds = Integer.parseInt(text.substring("FLOOD_WAIT_".length()));
            } catch (NumberFormatException ignored) {
            }
            // Wait time rounded up to whole minutes, at least one.
            return LocaleController.a0(null, null, 2131747018, Math.max(1, (seconds + 59) / 60));
        }
        if (text.startsWith(ERR_UNAVAILABLE)) {
            return LocaleController.a0(null, null, 2131747011, name);
        }
        if (text.startsWith(ERR_PROVIDER)) {
            return LocaleController.a0(null, null, 2131747012, name);
        }
        if (text.startsWith(ERR_NOT_INVITED)) {
            return LocaleController.M0(2131747015, null);
        }
        if (text.startsWith("PHONE_CHANGE_DISABLED")) {
            // Phone-change refusals use DorveNoPhonePolicy's explanation instead of a string
            // resource.
            return DorveNoPhonePolicy.explanation();
        }
        // Any other text is passed raw as the argument of a catch-all message.
        return LocaleController.a0(null, null, 2131747017, text);
    }

    /** Whether retrying the same request cannot succeed. */
    public static boolean isTerminal(TLRPC.TL_error error) {
        // A null error or text becomes empty and returns false. Flood waits, provider errors,
        // unavailability and pending states are also not terminal.
        String text = (error != null && error.text != null) ? error.text : "";
        return text.startsWith(ERR_CONSENT_DENIED)
                || text.startsWith(ERR_PHONE_NOT_SHARED)
                || text.startsWith(ERR_EXPIRED)
                || text.startsWith(ERR_CODE_INVALID)
                || text.startsWith(ERR_OCCUPIED)
                || text.startsWith(ERR_NOT_INVITED)
                || text.startsWith("PHONE_CHANGE_DISABLED");
    }

}

package org.dorveno.backend.grpc;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.dorveno.auth.DorveNoViewUtils;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

import proxy.ProxyConfig;

/**
 * Builds the JSON config the native transport reads:
 *
 *  * the built-in bootstrap endpoint,
 *  * the signed endpoint list last received in app config, adopted only
 *    after the native side verified it and found it newer than ours,
 *  * the preferred endpoint and hints fed back by the last successful dial,
 *  * the proxy, either set explicitly through setProxy or taken from the
 *    in-app SOCKS5 proxy setting.
 *
 * Dial reports are fed back in through onDialReport(json) and can be turned
 * into one-line descriptions with summary(), failure() and failures().
 *
 * Everything here is best-effort: a broken read of any of it degrades to
 * dialling the bare built-in endpoint.
 */
public final class TransportSettings {

    private static final String PREFS = "dorveno_net";
    private static final String KEY_SIGNED = "endpoints_signed";
    // Issue time of the accepted signed list, next to the list itself. A
    // list is adopted only when it was issued later than this; a fresh
    // profile (0) accepts any verified list.
    private static final String KEY_SIGNED_ISSUED = "endpoints_issued";

    /**
     * The app config key under which the server sends its signed
     * endpoint list.
     */
    static final String CONFIG_ENDPOINTS = "dorveno_endpoints";
    private static final String KEY_PREFERRED = "preferred";
    private static final String KEY_HINTS = "hints";

    private TransportSettings() {
    }

    private static SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // Proxy JSON last handed to the transport ("" = none); setProxy
    // compares against it to tell whether the proxy changed.
    private static volatile String appliedProxy = null;

    // Explicit proxy set through setProxy; once set, it replaces the
    // in-app proxy setting.
    private static volatile boolean proxyOverrideSet = false;
    private static volatile JSONObject proxyOverride = null;

    /**
     * The full transport config as a JSON string, or the bare bootstrap
     * URL when it cannot be built.
     */
    public static String json() {
        // Any exception in building the config falls through to the catch, so callers get either a
        // JSON object string or a plain URL and must handle both.
        try {
            final JSONObject root = new JSONObject();
            final JSONArray endpoints = new JSONArray();
            final JSONObject baked = bakedEndpoint();
            if (baked != null) {
                endpoints.put(baked);
            }
            root.put("endpoints", endpoints);
            final SharedPreferences p = prefs();
            final String signed = p.getString(KEY_SIGNED, "");
            if (!TextUtils.isEmpty(signed)) {
                root.put("signed_endpoints", signed);
            }
            final String preferred = p.getString(KEY_PREFERRED, "");
            if (!TextUtils.isEmpty(preferred)) {
                root.put("preferred", preferred);
            }
            final String hints = p.getString(KEY_HINTS, "");
            if (!TextUtils.isEmpty(hints)) {
                root.put("hints", new JSONObject(hints));
            }
            final JSONObject current = proxy();
            if (current != null) {
                root.put("proxy", current);
            }
            // Records the proxy this config carries, so the next setProxy call compares against
            // what the transport actually got.
            appliedProxy = current != null ? current.toString() : "";
            return root.toString();
        } catch (Throwable t) {
            FileLog.e("dorveno-net: building the transport config failed, dialling the bare endpoint", t);
            // This fallback is not JSON. probeJson parses json() and returns null when it gets
            // this string.
            return "https://backend.example";
        }
    }

    /** The built-in bootstrap endpoint with its known IPs, or null without a host. */
    private static JSONObject bakedEndpoint() throws JSONException {
        final Uri boot = Uri.parse("https://backend.example");
        final String host = boot.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        final boolean tls = "https".equalsIgnoreCase(boot.getScheme());
        // The built-in URL carries no port, so getPort() gives -1 and the port becomes 443 for
        // https (80 otherwise).
        final int port = boot.getPort() > 0 ? boot.getPort() : (tls ? 443 : 80);
        final JSONObject ep = new JSONObject();
        ep.put("host", host);
        ep.put("port", port);
        ep.put("tls", tls);
        final JSONArray ips = new JSONArray();
        // The IP list is comma-separated. Entries are trimmed and blank ones dropped, so "a, ,b"
        // yields two IPs.
        for (String ip : "203.0.113.10".split(",")) {
            if (!ip.trim().isEmpty()) {
                ips.put(ip.trim());
            }
        }
        ep.put("ips", ips);
        return ep;
    }

    /**
     * Takes the signed endpoint list out of the app config. Returns true
     * when a new list was verified and adopted.
     */
    public static boolean onAppConfig(TLRPC.JSONValue config) {
        try {
            String signed = null;
            if (config instanceof TLRPC.TL_jsonObject) {
                final ArrayList<TLRPC.TL_jsonObjectValue> values = ((TLRPC.TL_jsonObject) config).value;
                // If the key repeats, the last string value wins. Non-string values are ignored.
                for (TLRPC.TL_jsonObjectValue entry : values) {
                    if (CONFIG_ENDPOINTS.equals(entry.key)) {
                        final TLRPC.JSONValue value = entry.value;
                        if (value instanceof TLRPC.TL_jsonString) {
                            signed = ((TLRPC.TL_jsonString) value).value;
                        }
                    }
                }
            }
            // Without the native library nothing can be verified, so no list is ever adopted.
            if (!TextUtils.isEmpty(signed) && GrpcNative.isAvailable()) {
                // Trimmed before comparing and storing, so a resend that differs only in
                // surrounding whitespace skips verification.
                final String list = signed.trim();
                final SharedPreferences p = prefs();
                // The same list as the stored one returns false without calling into native code.
                if (!list.equals(p.getString(KEY_SIGNED, ""))) {
                    // Issue time of the list, negative when it does not verify.
                    final long issued = GrpcNative.nativeVerifyEndpoints(list);
                    if (issued < 0L) {
                        FileLog.l("dorveno-net: the server's endpoint list does not verify \u2014 ignored");
                        return false;
                    }
                    // The list must be strictly newer. An equal issue time keeps the stored list.
                    if (issued <= p.getLong(KEY_SIGNED_ISSUED, 0L)) {
                        FileLog.b("dorveno-net: the server's endpoint list is not newer than ours \u2014 kept ours");
                        return false;
                    }
                    // The list and its issue time are written in one edit so they stay paired.
                    p.edit().putString(KEY_SIGNED, list)
                            .putLong(KEY_SIGNED_ISSUED, issued).apply();
                    FileLog.b("dorveno-net: adopted signed endpoint list issued " + issued);
                    return true;
                }
            }
            return false;
        } catch (Throwable t) {
            FileLog.e("dorveno-net: endpoint list handling failed", t);
            return false;
        }
    }

    /**
     * Reads a dial report from the native side; on success remembers the
     * endpoint that worked and its hints. Returns the parsed report, or
     * null when there is none or it is unreadable.
     */
    public static JSONObject onDialReport(String report) {
        if (TextUtils.isEmpty(report)) {
            return null;
        }
        try {
            final JSONObject r = new JSONObject(report);
            // Only successful reports update state. Failed ones are still returned to the caller.
            if (r.optBoolean("ok")) {
                final SharedPreferences.Editor editor = prefs().edit();
                final String endpoint = r.optString("endpoint", "");
                // An empty endpoint keeps the previously preferred one.
                if (!endpoint.isEmpty()) {
                    editor.putString(KEY_PREFERRED, endpoint);
                }
                final JSONObject good = r.optJSONObject("good");
                // A missing or empty "good" object keeps the previous hints.
                if (good != null && good.length() > 0) {
                    editor.putString(KEY_HINTS, good.toString());
                }
                editor.apply();
            }
            return r;
        } catch (Throwable t) {
            FileLog.e("dorveno-net: unreadable dial report", t);
            return null;
        }
    }

    /**
     * Points the transport config at an explicit SOCKS5 proxy, or at
     * none, independent of what the in-app proxy setting says (see
     * proxy()). Returns true when the effective proxy differs from the
     * one last applied, so the caller can cycle existing connections.
     */
    public static boolean setProxy(String host, int port, String user, String pass, String disabledReason) {
        JSONObject next = null;
        try {
            // An empty host, a port of 0 or below, or any disabledReason means an explicit "no
            // proxy". That still overrides the in-app setting.
            if (!TextUtils.isEmpty(host) && port > 0 && TextUtils.isEmpty(disabledReason)) {
                next = socks5(host, port, user, pass);
            }
        } catch (Throwable t) {
            FileLog.e("dorveno-net: proxy setting unreadable", t);
        }
        proxyOverride = next;
        // From here on proxy() ignores the in-app proxy setting. Nothing in this class clears the
        // override; reset() leaves it in place.
        proxyOverrideSet = true;
        final String now = next == null ? "" : next.toString();
        final String previous = appliedProxy;
        // A null previous value means neither json() nor setProxy has run yet, so this counts as a
        // change.
        final boolean changed = previous == null || !previous.equals(now);
        appliedProxy = now;
        if (changed) {
            final StringBuilder message = new StringBuilder("dorveno-net: proxy ");
            // Logs host and port only; credentials stay out of the message.
            DorveNoViewUtils.appendAndLog(next == null ? "off" : ("socks5 " + host + ":" + port), message);
        }
        return changed;
    }

    /**
     * Builds a probe config: the same config as normal use, but with the
     * given SOCKS5 proxy substituted.
     */
    public static String probeJson(String host, int port, String user, String pass) {
        try {
            // json() runs first and records the normal proxy in appliedProxy. The probe proxy put
            // below is not recorded.
            final JSONObject root = new JSONObject(json());
            root.put("proxy", socks5(host, port, user, pass));
            return root.toString();
        } catch (Throwable t) {
            FileLog.e("dorveno-net: probe config failed", t);
            return null;
        }
    }

    /**
     * The proxy the transport should use: the explicit one from setProxy
     * once set, otherwise the in-app SOCKS5 proxy when it is enabled.
     * Null = direct.
     */
    private static JSONObject proxy() throws JSONException {
        if (proxyOverrideSet) {
            return proxyOverride;
        }
        final SharedPreferences settings = MessagesController.getGlobalMainSettings();
        if (settings.getBoolean("proxy_enabled", false)) {
            final ProxyConfig config = ProxyConfig.fromPreferences(settings);
            // Only type 1 with a host and a positive port becomes a socks5 entry. Anything else
            // means direct.
            if (config.type == 1 && !TextUtils.isEmpty(config.host)) {
                final int port = config.port;
                if (port > 0) {
                    return socks5(config.host, port, config.username, config.password);
                }
            }
        }
        return null;
    }

    /** True while the transport config carries a proxy. */
    public static boolean proxyActive() {
        try {
            return proxy() != null;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Returns url with its host replaced by the host of the preferred
     * endpoint, when url is an https URL on the built-in endpoint's host
     * and the preferred endpoint is on port 443. Otherwise url is
     * returned unchanged.
     */
    public static String rehostToPreferred(String url) {
        try {
            final Uri u = Uri.parse(url);
            final Uri boot = Uri.parse("https://backend.example");
            final String preferred = prefs().getString(KEY_PREFERRED, "");
            final boolean relocated =
                    "https".equals(u.getScheme()) && u.getHost() != null && boot.getHost() != null
                            && u.getHost().equalsIgnoreCase(boot.getHost()) && preferred.endsWith(":443");
            if (relocated) {
                // The preferred value is "host:port". Dropping the 4 chars of ":443" turns
                // "edge.example:443" into "edge.example".
                final String host = preferred.substring(0, preferred.length() - 4);
                // Bracketed IPv6-literal hosts and a host equal to the current one leave the URL
                // untouched.
                if (!host.isEmpty() && !host.equalsIgnoreCase(u.getHost()) && !host.startsWith("[")) {
                    return u.buildUpon().authority(host).build().toString();
                }
            }
        } catch (Throwable t) {
            /* any parse problem leaves the URL unchanged */
        }
        return url;
    }

    /**
     * Clears the signed list, its issue time, the preferred endpoint and the hints. The next
     * verified list is then compared against 0. The proxy override and appliedProxy stay as they
     * are.
     */
    public static void reset() {
        prefs().edit().clear().apply();
    }

    private static JSONObject socks5(String host, int port, String user, String pass) throws JSONException {
        final JSONObject p = new JSONObject();
        p.put("kind", "socks5");
        p.put("host", host);
        p.put("port", port);
        // A password is sent only together with a username. A null password becomes "".
        if (!TextUtils.isEmpty(user)) {
            p.put("username", user);
            p.put("password", pass == null ? "" : pass);
        }
        return p;
    }

    /** "endpoint @ip" plus the interesting per-phase timings, one line. */
    public static String summary(JSONObject r) {
        if (r == null) {
            return "no report";
        }
        final StringBuilder sb = new StringBuilder();
        if (r.optBoolean("ok")) {
            sb.append("ok ").append(r.optString("endpoint")).append(" @").append(r.optString("ip", "-"))
                    .append(" via ").append(r.optString("source", "-"));
            appendMs(sb, r, "dns_ms", "dns");
            appendMs(sb, r, "tcp_ms", "tcp");
            appendMs(sb, r, "proxy_ms", "proxy");
            appendMs(sb, r, "tls_ms", "tls");
            if (r.optBoolean("resumed")) {
                sb.append(" resumed");
            }
        } else {
            final JSONObject f = r.optJSONObject("fail");
            sb.append("FAILED ")
                    .append(f == null ? "?" : (f.optString("phase") + ":" + f.optString("kind")));
        }
        // A missing total_ms prints as "total=0ms".
        sb.append(" total=").append(r.optLong("total_ms")).append("ms");
        if (r.optBoolean("proxy")) {
            sb.append(" proxy");
        }
        // An absent "list" and the value "none" are both left out.
        final String list = r.optString("list", "none");
        if (!"none".equals(list)) {
            sb.append(" list=").append(list);
        }
        return sb.toString();
    }

    private static void appendMs(StringBuilder sb, JSONObject r, String key, String label) {
        // Missing or JSON-null timings are skipped, but a 0 is still printed, e.g. " dns=0ms".
        if (r.has(key) && !r.isNull(key)) {
            sb.append(' ').append(label).append('=').append(r.optLong(key)).append("ms");
        }
    }

    /** "phase:kind" of a failed report, null when the attempt succeeded. */
    public static String failure(JSONObject r) {
        if (r == null || r.optBoolean("ok")) {
            return null;
        }
        final JSONObject f = r.optJSONObject("fail");
        // A failed report without a "fail" object gives "unknown", where summary() prints "?".
        return f == null ? "unknown" : (f.optString("phase") + ":" + f.optString("kind"));
    }

    /** The report's failure list, joined as "a; b; ...". */
    public static String failures(JSONObject r) {
        if (r == null) {
            return "";
        }
        final JSONArray list = r.optJSONArray("failures");
        if (list == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.length(); i++) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            // Non-string entries are converted to their string form. A JSON null becomes "".
            sb.append(list.optString(i));
        }
        return sb.toString();
    }
}

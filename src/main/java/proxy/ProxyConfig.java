/*
 * Reads the proxy saved in the main settings into a fixed value: host, port, login and secret,
 * with the type set by whether a secret is stored. fromPreferences builds it and isValid tells
 * whether it can be used.
 */
package proxy;

import android.content.SharedPreferences;
import android.text.TextUtils;

/** The proxy saved in the main settings. */
public final class ProxyConfig {
    public static final int TYPE_SOCKS5 = 1;
    public static final int TYPE_SECRET = 3;

    public final int type;
    public final String address;
    /** The same host as {@link #address}, under the name the gRPC settings read. */
    public final String host;
    public final int port;
    public final String username;
    public final String password;
    public final String secret;

    private ProxyConfig(String address, int port, String username, String password, String secret) {
        // An empty secret gives type 1 (SOCKS5); any other secret gives 3.
        this.type = TextUtils.isEmpty(secret) ? TYPE_SOCKS5 : TYPE_SECRET;
        this.address = this.host = address;
        this.port = port;
        this.username = username;
        this.password = password;
        this.secret = secret;
    }

    public static ProxyConfig fromPreferences(SharedPreferences preferences) {
        // Missing keys read as empty strings and port 0, so nothing saved fails isValid.
        return new ProxyConfig(preferences.getString("proxy_ip", ""), preferences.getInt("proxy_port", 0),
                preferences.getString("proxy_user", ""), preferences.getString("proxy_pass", ""),
                preferences.getString("proxy_secret", ""));
    }

    public boolean isValid() {
        // Both must hold: an empty address with port 1080 is invalid, as is a host with port 0.
        return !TextUtils.isEmpty(address) && port > 0;
    }
}

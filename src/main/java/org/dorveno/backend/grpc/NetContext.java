/*
 * Snapshots the device's network for diagnostics and telemetry. current() reads the active
 * network's transports and VPN flag from ConnectivityManager, the Private DNS mode from its
 * LinkProperties on Android 9 and later, and the operator code from TelephonyManager. Any failure
 * keeps whatever was gathered before it, so callers get an object instead of an exception.
 */
package org.dorveno.backend.grpc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.telegram.messenger.ApplicationLoader;

/**
 * Сигналы о том, через что мы ходим сейчас: активная сеть, VPN, Private DNS, оператор.
 */
public final class NetContext {
    /**
     * Transports are checked in the order wifi, cellular, ethernet, so a network reporting several
     * gets the first match. "none" means there is no connectivity service, no active network or no
     * capabilities.
     */
    public final String transport;   // wifi | cellular | ethernet | none | other | unknown
    /**
     * Kept apart from transport, so a VPN network still carries a wifi, cellular, ethernet or
     * other label.
     */
    public final boolean vpn;
    public final String privateDns;  // off | opportunistic | strict | unknown
    public final String operator;    // MCC-MNC ('' если не знаем)

    private NetContext(String transport, boolean vpn, String privateDns, String operator) {
        this.transport = transport;
        this.vpn = vpn;
        this.privateDns = privateDns;
        this.operator = operator;
    }

    public static NetContext current() {
        // The catch below swallows everything, so a throw in the telephony step still keeps the
        // transport, vpn and dns already set.
        String transport = "unknown";
        boolean vpn = false;
        String dns = "unknown";
        String operator = "";

        try {
            Context context = ApplicationLoader.applicationContext;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm != null ? cm.getActiveNetwork() : null;
            NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
            if (caps == null) {
                transport = "none";
            } else {
                vpn = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    transport = "wifi";
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    transport = "cellular";
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    transport = "ethernet";
                } else {
                    transport = "other";
                }
            }

            // "strict" is checked first because a server name is set only in strict mode. Without
            // link properties, or below API 28, dns stays "unknown".
            if (network != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LinkProperties lp = cm.getLinkProperties(network);
                if (lp != null) {
                    if (lp.getPrivateDnsServerName() != null) {
                        dns = "strict";
                    } else if (lp.isPrivateDnsActive()) {
                        dns = "opportunistic";
                    } else {
                        dns = "off";
                    }
                }
            }

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String op = tm != null ? tm.getNetworkOperator() : null;
            // Strings shorter than five characters are ignored; otherwise the first three digits
            // are split off, e.g. "310260" becomes "310-260".
            if (op != null && op.length() >= 5) {
                operator = op.substring(0, 3) + "-" + op.substring(3);
            }
        } catch (Throwable ignored) {}

        return new NetContext(transport, vpn, dns, operator);
    }

    @Override
    public String toString() {
        // Example: "cellular+vpn dns=strict op=310-260"; the op part is left out when the operator
        // is unknown.
        return transport + (vpn ? "+vpn" : "") + " dns=" + privateDns + (operator.isEmpty() ? "" : " op=" + operator);
    }
}

/*
 * Implements Transport by forwarding each call for an account index to the static native methods
 * of ConnectionsManager, and the class keeps no state of its own. init reads proxy settings from
 * the mainconfig preferences, applies them, looks up the installer and package name, then calls
 * native_init and finally cm.checkConnection. Cancel, fail and discard calls are not run inline:
 * the instance methods post task objects onto Utilities.networkQueue, while the public static
 * native* methods make the same native call directly on the calling thread. Most other methods are
 * one-line pass-throughs.
 */
package org.dorveno.backend;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.InstallSourceInfo;
import android.os.Build;

import listeners.CancelListener;

import org.dorveno.auth.DorveNoDispatchTask2;
import org.dorveno.backend.grpc.CancelRequestTask;
import org.telegram.messenger.AppState;
import org.telegram.messenger.ConnectionTask;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.PageConstants;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.QuickAckDelegate;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.RequestDelegateTimestamp;
import org.telegram.tgnet.RequestTimeDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.WriteToSocketDelegate;

import proxy.ProxyConfig;
import downloader.ChunkedDownloader;

/** Транспорт, делегирующий все вызовы нативному MTProto-бэкенду ({@link ConnectionsManager}). */
public class NativeTransport implements Transport {

    /**
     * Proxy settings reach the native layer before native_init, and cm.checkConnection runs only
     * after native_init. Most arguments pass straight through; installer, package id, network
     * state and performance class are filled in here.
     */
    @Override
    public void init(ConnectionsManager cm, int currentAccount, int version, int layer, int apiId, String deviceModel, String systemVersion, String appVersion, String langCode, String systemLangCode, String configPath, String logPath, String regId, String cid, int timezoneOffset, long userId, boolean enablePush, boolean enableMedia) {
        // Proxy state comes from the private mainconfig preferences, and the separate
        // proxy_enabled flag defaults to false, so a missing key means no proxy is applied.
        SharedPreferences preferences = AppState.appContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
        ProxyConfig proxy = ProxyConfig.fromPreferences(preferences);
        boolean proxyEnabled = preferences.getBoolean("proxy_enabled", false);
        // Both conditions must hold; otherwise native_setProxySettings is not called during init
        // at all.
        if (proxyEnabled && proxy.isValid()) {
            if (proxy.type == 3) {
                // Прокси этого типа подключается через локальный порт.
                int port = ChunkedDownloader.getLocalPort(proxy.address, proxy.secret);
                // A returned port of 0 is replaced with 9 before the call; the secret is still
                // forwarded.
                ConnectionsManager.native_setProxySettings(currentAccount, "127.0.0.1", port == 0 ? 9 : port, "", "", proxy.secret);
            } else {
                // Every other valid type passes address, port, credentials and secret unchanged.
                ConnectionsManager.native_setProxySettings(currentAccount, proxy.address, proxy.port, proxy.username, proxy.password, proxy.secret);
            }
        }
        // installer always ends up non-null: any Throwable in the lookup is swallowed, and a null
        // result is turned back into an empty string below.
        String installer = "";
        try {
            Context context = AppState.appContext;
            // From API 30 (R), InstallSourceInfo is used; the initiating package is preferred, and
            // the installing package is the fallback when it is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo info = context.getPackageManager().getInstallSourceInfo(context.getPackageName());
                if (info != null) {
                    installer = info.getInitiatingPackageName();
                    if (installer == null) {
                        installer = info.getInstallingPackageName();
                    }
                }
            } else {
                // Below API 30 the older getInstallerPackageName call is used, which can also
                // return null.
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Throwable ignore) {
        }
        if (installer == null) {
            installer = "";
        }
        // The package id follows the same rule: a Throwable or a null result leaves an empty
        // string, so native_init never receives null for it.
        String packageId = "";
        try {
            packageId = AppState.appContext.getPackageName();
        } catch (Throwable ignore) {
        }
        if (packageId == null) {
            packageId = "";
        }
        // Network availability, network type and performance class are read from AppState and
        // PageConstants at call time rather than passed in by the caller.
        ConnectionsManager.native_init(currentAccount, version, layer, apiId, deviceModel, systemVersion, appVersion, langCode, systemLangCode, configPath, logPath, regId, cid, installer, packageId, timezoneOffset, userId, enablePush, enableMedia, AppState.isNetworkOnline(), AppState.getNetworkType(), PageConstants.getPerformanceClass());
        cm.checkConnection();
    }

    /**
     * Synchronous counterpart of cancelRequestsForGuid: it cancels on the calling thread instead
     * of posting to networkQueue.
     */
    public static void nativeCancelRequestsForGuid(int accountInstance, int guid) {
        cancelRequestsForGuidNow(accountInstance, guid);
    }

    @Override
    public void cancelRequestsForGuid(int accountInstance, int guid) {
        // Only enqueues a DorveNoDispatchTask2 with code 11 and returns before any request is
        // cancelled.
        Utilities.networkQueue.postRunnable(new DorveNoDispatchTask2(accountInstance, guid, 11));
    }

    private static void cancelRequestsForGuidNow(int accountInstance, int guid) {
        ConnectionsManager.native_cancelRequestsForGuid(accountInstance, guid);
    }

    @Override
    public void bindRequestToGuid(int accountInstance, int requestToken, int guid) {
        ConnectionsManager.native_bindRequestToGuid(accountInstance, requestToken, guid);
    }

    @Override
    public void applyDatacenterAddress(int accountInstance, int datacenterId, String ipAddress, int port) {
        ConnectionsManager.native_applyDatacenterAddress(accountInstance, datacenterId, ipAddress, port);
    }

    @Override
    public int getConnectionState(int currentAccount) {
        return ConnectionsManager.native_getConnectionState(currentAccount);
    }

    @Override
    public void setUserId(int currentAccount, long id) {
        ConnectionsManager.native_setUserId(currentAccount, id);
    }

    @Override
    public void cleanup(int currentAccount, boolean resetKeys) {
        ConnectionsManager.native_cleanUp(currentAccount, resetKeys);
    }

    /**
     * Resolves the ConnectionsManager for the account and hands the request to sendRequestNative;
     * the token moves from the third argument here to the last argument there.
     */
    @Override
    public void sendRequest(int currentAccount, TLObject object, int requestToken, RequestDelegate onComplete, RequestDelegateTimestamp onCompleteTimestamp, QuickAckDelegate onQuickAck, WriteToSocketDelegate onWriteToSocket, int flags, int datacenterId, int connectionType, boolean immediate) {
        ConnectionsManager.getInstance(currentAccount).sendRequestNative(object, onComplete, onCompleteTimestamp, onQuickAck, onWriteToSocket, flags, datacenterId, connectionType, immediate, requestToken);
    }

    @Override
    public void cancelRequest(int currentAccount, int token, boolean notifyServer, Runnable onCancelled) {
        // The manager is resolved on the caller's thread, but the cancel itself is wrapped in a
        // CancelRequestTask and runs later on networkQueue.
        ConnectionsManager cm = ConnectionsManager.getInstance(currentAccount);
        CancelRequestTask task = new CancelRequestTask(onCancelled, cm, token, currentAccount, notifyServer);
        Utilities.networkQueue.postRunnable(task);
    }

    @Override
    public void failNotRunningRequest(int currentAccount, int token) {
        // Like the guid cancel, this only posts a DorveNoDispatchTask2, here with code 12;
        // nativeFailNotRunningRequest is the direct version.
        Utilities.networkQueue.postRunnable(new DorveNoDispatchTask2(currentAccount, token, 12));
    }

    public static void nativeFailNotRunningRequest(int currentAccount, int token) {
        failNotRunningRequestNow(currentAccount, token);
    }

    private static void failNotRunningRequestNow(int currentAccount, int token) {
        ConnectionsManager.native_failNotRunningRequest(currentAccount, token);
    }

    public static void nativeDiscardConnection(int accountInstance, int datacenterId, int connectionType) {
        discardConnectionNow(accountInstance, datacenterId, connectionType);
    }

    /**
     * Direct version of cancelRequest; the ConnectionsManager is passed in explicitly, because
     * nothing is resolved from the account index on this path.
     */
    public static void nativeCancelRequest(Runnable onCancelled, ConnectionsManager manager, int token, int currentAccount, boolean notifyServer) {
        cancelRequestNow(onCancelled, manager, token, currentAccount, notifyServer);
    }

    /**
     * Posts any Runnable onto networkQueue unchanged.
     */
    public static void postToQueue(Runnable task) {
        postCancelCallback(task);
    }

    @Override
    public void discardConnection(int accountInstance, int datacenterId, int connectionType) {
        // Posts a ConnectionTask with final argument 1 instead of discarding inline;
        // nativeDiscardConnection is the immediate path.
        Utilities.networkQueue.postRunnable(new ConnectionTask(accountInstance, datacenterId, connectionType, 1));
    }

    @Override
    public void checkConnection(int accountInstance, byte ipStrategy, boolean ipv6Enabled, int currentNetworkType, boolean chatBackend) {
        // The IP strategy is set before network availability is reported, and ipv6Enabled goes in
        // as the first flag of native_setNetworkAvailable.
        ConnectionsManager.native_setIpStrategy(accountInstance, ipStrategy);
        ConnectionsManager.native_setNetworkAvailable(accountInstance, ipv6Enabled, currentNetworkType, chatBackend);
    }

    @Override
    public void setLangCode(int currentAccount, String langCode) {
        ConnectionsManager.native_setLangCode(currentAccount, langCode);
    }

    @Override
    public void setSystemLangCode(int currentAccount, String langCode) {
        ConnectionsManager.native_setSystemLangCode(currentAccount, langCode);
    }

    @Override
    public void resumeNetwork(int currentAccount, boolean partial) {
        ConnectionsManager.native_resumeNetwork(currentAccount, partial);
    }

    @Override
    public void setRegId(int currentAccount, String regId) {
        ConnectionsManager.native_setRegId(currentAccount, regId);
    }

    @Override
    public boolean isTestBackend(int currentAccount) {
        // The native call returns an int, and any non-zero value counts as the test backend.
        return ConnectionsManager.native_isTestBackend(currentAccount) != 0;
    }

    @Override
    public void switchBackend(int currentAccount, boolean restart) {
        ConnectionsManager.native_switchBackend(currentAccount, restart);
    }

    @Override
    public int getCurrentTime(int currentAccount) {
        return ConnectionsManager.native_getCurrentTime(currentAccount);
    }

    @Override
    public int getCurrentPingTime(int currentAccount) {
        return ConnectionsManager.native_getCurrentPingTime(currentAccount);
    }

    @Override
    public int getCurrentDatacenterId(int currentAccount) {
        return ConnectionsManager.native_getCurrentDatacenterId(currentAccount);
    }

    @Override
    public void pauseNetwork(int currentAccount) {
        ConnectionsManager.native_pauseNetwork(currentAccount);
    }

    @Override
    public long getCurrentTimeMillis(int currentAccount) {
        return ConnectionsManager.native_getCurrentTimeMillis(currentAccount);
    }

    @Override
    public void updateDcSettings(int currentAccount) {
        ConnectionsManager.native_updateDcSettings(currentAccount);
    }

    @Override
    public void setProxySettings(int currentAccount, String address, int port, String username, String password, String secret) {
        ConnectionsManager.native_setProxySettings(currentAccount, address, port, username, password, secret);
    }

    @Override
    public void setPushConnectionEnabled(int currentAccount, boolean value) {
        ConnectionsManager.native_setPushConnectionEnabled(currentAccount, value);
    }

    @Override
    public long checkProxy(int currentAccount, String address, int port, String username, String password, String secret, RequestTimeDelegate requestTimeDelegate) {
        // Returns the native result as is; requestTimeDelegate is handed to the native layer
        // unchanged.
        return ConnectionsManager.native_checkProxy(currentAccount, address, port, username, password, secret, requestTimeDelegate);
    }

    @Override
    public void moveDatacenter(int currentAccount, int datacenterId) {
        ConnectionsManager.native_moveDatacenter(currentAccount, datacenterId);
    }

    @Override
    public long getCurrentAuthKeyId(int currentAccount) {
        return ConnectionsManager.native_getCurrentAuthKeyId(currentAccount);
    }

    @Override
    public int getTimeDifference(int currentAccount) {
        return ConnectionsManager.native_getTimeDifference(currentAccount);
    }

    private static void postCancelCallback(Runnable task) {
        Utilities.networkQueue.postRunnable(task);
    }

    private static void cancelRequestNow(Runnable onCancelled, ConnectionsManager cm, int token, int currentAccount, boolean notifyServer) {
        if (onCancelled != null) {
            // A non-null callback is registered through listenCancelNative before the native
            // cancel is issued, so it is already attached when that call runs; with null, only the
            // cancel is sent.
            cm.listenCancelNative(token, new CancelListener(3, onCancelled));
        }
        ConnectionsManager.native_cancelRequest(currentAccount, token, notifyServer);
    }

    private static void discardConnectionNow(int accountInstance, int datacenterId, int connectionType) {
        ConnectionsManager.native_discardConnection(accountInstance, datacenterId, connectionType);
    }
}

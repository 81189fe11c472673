/*
 * Declares the account-indexed calls that the rest of the app makes on a connection backend,
 * matching the ConnectionsManager.native_* surface: setup and language, proxy, datacenter and
 * connection control, sending and cancelling requests, and clock and state queries.
 * NativeTransport implements it by forwarding to ConnectionsManager and by posting cancel, fail
 * and discard work onto networkQueue.
 */
package org.dorveno.backend;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.QuickAckDelegate;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.RequestDelegateTimestamp;
import org.telegram.tgnet.RequestTimeDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.WriteToSocketDelegate;

/**
 * Абстракция транспорта.
 *
 * <p>Описывает поверхность вызовов {@code ConnectionsManager.native_*},
 * за которой может стоять любая реализация транспорта.
 */
public interface Transport {

    // ConnectionsManager.native_* application-level calls (proxy, dc, connection).
    void init(ConnectionsManager cm, int currentAccount, int version, int layer, int apiId, String deviceModel, String systemVersion, String appVersion, String langCode, String systemLangCode, String configPath, String logPath, String regId, String cid, int timezoneOffset, long userId, boolean enablePush, boolean enableMedia);

    void setLangCode(int currentAccount, String langCode);

    void setSystemLangCode(int currentAccount, String langCode);

    void resumeNetwork(int currentAccount, boolean partial);

    void setRegId(int currentAccount, String regId);

    void setProxySettings(int currentAccount, String address, int port, String username, String password, String secret);

    void setPushConnectionEnabled(int currentAccount, boolean value);

    /**
     * Returns a long; in NativeTransport this is the native result, and requestTimeDelegate is
     * passed through untouched.
     */
    long checkProxy(int currentAccount, String address, int port, String username, String password, String secret, RequestTimeDelegate requestTimeDelegate);

    /**
     * ipStrategy is a byte; NativeTransport sets it before reporting network availability.
     */
    void checkConnection(int accountInstance, byte ipStrategy, boolean ipv6Enabled, int currentNetworkType, boolean chatBackend);

    void moveDatacenter(int currentAccount, int datacenterId);

    /**
     * onCancelled may be null; NativeTransport then registers no cancel listener and only sends
     * the cancel.
     */
    void cancelRequest(int currentAccount, int token, boolean notifyServer, Runnable onCancelled);

    /**
     * In NativeTransport this and failNotRunningRequest and discardConnection return at once, and
     * their work runs later on networkQueue.
     */
    void cancelRequestsForGuid(int accountInstance, int guid);

    void bindRequestToGuid(int accountInstance, int requestToken, int guid);

    void sendRequest(int currentAccount, TLObject object, int requestToken, RequestDelegate onComplete, RequestDelegateTimestamp onCompleteTimestamp, QuickAckDelegate onQuickAck, WriteToSocketDelegate onWriteToSocket, int flags, int datacenterId, int connectionType, boolean immediate);

    void failNotRunningRequest(int currentAccount, int token);

    void discardConnection(int accountInstance, int datacenterId, int connectionType);

    void pauseNetwork(int currentAccount);

    void updateDcSettings(int currentAccount);

    void applyDatacenterAddress(int accountInstance, int datacenterId, String ipAddress, int port);

    void setUserId(int currentAccount, long id);

    void cleanup(int currentAccount, boolean resetKeys);

    void switchBackend(int currentAccount, boolean restart);

    long getCurrentAuthKeyId(int currentAccount);

    int getCurrentTime(int currentAccount);

    int getCurrentPingTime(int currentAccount);

    long getCurrentTimeMillis(int currentAccount);

    int getTimeDifference(int currentAccount);

    int getCurrentDatacenterId(int currentAccount);

    int getConnectionState(int currentAccount);

    /**
     * NativeTransport reduces the native int to a boolean, with any non-zero value meaning true.
     */
    boolean isTestBackend(int currentAccount);
}

/*
 * Routes every request of one account to a single process-wide Transport picked from the
 * configured backend. Each completion callback is wrapped so that a consent-required error starts
 * the consent flow first. Instances are created lazily per account, and each one initializes the
 * transport for its account when constructed. Native replies and cancellations come back through
 * the static onRequestResponse and handleRequestUpdate, which look up per-token records in
 * nativeRequests and cancelListeners, so sendRequestNative must store its record before handing
 * bytes to the library. Connection-state changes are stored and posted to the account's
 * NotificationCenter.
 */
package org.telegram.tgnet;

import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.dorveno.auth.DorveNoConsent;
import org.dorveno.backend.DorveNoVars;
import org.dorveno.backend.NativeTransport;
import org.dorveno.backend.Transport;
import org.dorveno.backend.grpc.GrpcBackend;
import org.dorveno.backend.mock.MockTransport;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.ResponseDelegate;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.s10;

import listeners.CancelListener;

/**
 * The account's request gate. Every call is handed to the {@link Transport} that
 * {@link DorveNoVars#BACKEND} names; the {@code native_*} statics are the entry points of the
 * native MTProto library, which only {@link NativeTransport} calls.
 */
public class ConnectionsManager {

    /**
     * Values held in connectionState and returned by getConnectionState. The value 5 is also
     * produced by getConnectionState itself when the stored state is 3 and isUpdating is set.
     */
    public static final int ConnectionStateConnecting = 1;
    public static final int ConnectionStateWaitingForNetwork = 2;
    public static final int ConnectionStateConnected = 3;
    public static final int ConnectionStateConnectingToProxy = 4;
    public static final int ConnectionStateUpdating = 5;

    /**
     * Single-bit values that combine with |, for example 1 | 4 = 5 sets both
     * RequestFlagEnableUnauthorized and RequestFlagCanCompress. They reach the transport as the
     * flags argument.
     */
    public static final int RequestFlagEnableUnauthorized = 1;
    public static final int RequestFlagFailOnServerErrors = 2;
    public static final int RequestFlagCanCompress = 4;
    public static final int RequestFlagWithoutLogin = 8;

    /**
     * The datacenter id that the short sendRequest overloads pass, together with
     * ConnectionTypeGeneric; what it selects is up to the transport.
     */
    public static final int DEFAULT_DATACENTER_ID = Integer.MAX_VALUE;
    public static final int ConnectionTypeGeneric = 1;

    /** The layer of the TL classes in this build. */
    public static final int TL_LAYER = 1;

    /**
     * One slot per account index, filled by getInstance on first use. The index must lie in
     * 0..MAX_ACCOUNT_COUNT-1 or the array access throws.
     */
    private static final ConnectionsManager[] instances = new ConnectionsManager[UserConfig.MAX_ACCOUNT_COUNT];
    /**
     * Declared volatile so that the double-checked creation in getTransport publishes a fully
     * built transport to other threads.
     */
    private static volatile Transport transport;
    /**
     * Shared by all accounts, so tokens are unique across the process. The first token handed out
     * is 1, and getAndIncrement keeps concurrent senders from getting the same value.
     */
    private static final AtomicInteger lastRequestToken = new AtomicInteger(1);

    private final int currentAccount;
    /**
     * Written by handleStateUpdate and read from any thread, hence volatile. The constructor seeds
     * it from the transport.
     */
    private volatile int connectionState;
    /**
     * Per-token cancel callbacks for native requests. A response or a cancel removes the entry, so
     * a listener runs at most once, and only from handleRequestUpdate.
     */
    private final ConcurrentHashMap<Integer, CancelListener> cancelListeners = new ConcurrentHashMap<>();
    /**
     * Per-token array of {request object, RequestDelegate, RequestDelegateTimestamp}. The request
     * object is kept because it is needed later to deserialize the reply bytes.
     */
    private final ConcurrentHashMap<Integer, Object[]> nativeRequests = new ConcurrentHashMap<>();

    /**
     * The unsynchronized read is the fast path. The re-read under the lock stops two threads from
     * each constructing a manager, and so each initializing the transport, for the same account.
     */
    public static ConnectionsManager getInstance(int num) {
        ConnectionsManager local = instances[num];
        if (local == null) {
            synchronized (ConnectionsManager.class) {
                local = instances[num];
                if (local == null) {
                    instances[num] = local = new ConnectionsManager(num);
                }
            }
        }
        return local;
    }

    /** The process's transport, made once from {@link DorveNoVars#BACKEND}. */
    public static Transport getTransport() {
        if (transport == null) {
            synchronized (ConnectionsManager.class) {
                // Checked again under the lock so that racing first callers build exactly one
                // transport.
                if (transport == null) {
                    switch (DorveNoVars.BACKEND) {
                        case DorveNoVars.BACKEND_GRPC:
                            transport = new GrpcBackend();
                            break;
                        case DorveNoVars.BACKEND_MOCK:
                            transport = new MockTransport();
                            break;
                        // Any BACKEND value other than the gRPC or mock constants gets the native
                        // transport.
                        default:
                            transport = new NativeTransport();
                            break;
                    }
                }
            }
        }
        return transport;
    }

    public ConnectionsManager(int instance) {
        currentAccount = instance;
        // The initial state is taken from what the transport already reports for this account,
        // before init is called.
        connectionState = getTransport().getConnectionState(instance);
        // The same language code is passed as both the app and the system language.
        String lang = Locale.getDefault().getLanguage();
        // getRawOffset is in milliseconds, so UTC+3 gives 10800000 / 1000 = 10800 seconds. The raw
        // offset leaves out daylight saving.
        int timezoneOffset = TimeZone.getDefault().getRawOffset() / 1000;
        // The manager itself is handed to the transport along with build, device, locale and path
        // values. The client user id is read from this account's UserConfig at construction time.
        getTransport().init(this, currentAccount, BuildVars.BUILD_VERSION, TL_LAYER, BuildVars.APP_ID, Build.MODEL,
                "SDK " + Build.VERSION.SDK_INT, BuildVars.BUILD_VERSION_STRING, lang, lang,
                ApplicationLoader.getFilesDirFixed().getAbsolutePath(), "", SharedConfig.g, "", timezoneOffset,
                UserConfig.getInstance(currentAccount).getClientUserId(), true, false);
    }

    /** Hands a request's reply, or its error, to {@code delegate}. */
    public static void deliverResponse(ResponseDelegate delegate, TLObject response, TLRPC.TL_error error) {
        // Runs synchronously on the caller's thread; a null delegate throws NullPointerException.
        delegate.run(response, error);
    }

    /** Hands the updates that a request returned, or its error, to {@code delegate}. */
    public static void deliverUpdates(ResponseDelegate delegate, TLRPC.Updates updates, TLRPC.TL_error error) {
        // Updates reach the delegate as an ordinary response object, on the caller's thread.
        delegate.run(updates, error);
    }

    public int sendRequest(TLObject object, RequestDelegate completionBlock) {
        // Defaults are no timestamp, quick-ack or socket-write callbacks, no flags,
        // DEFAULT_DATACENTER_ID, ConnectionTypeGeneric and immediate sending.
        return sendRequest(object, completionBlock, null, null, null, 0, DEFAULT_DATACENTER_ID, ConnectionTypeGeneric, true);
    }

    public int sendRequest(TLObject object, RequestDelegate completionBlock, int flags) {
        // Same defaults as above, but with caller-supplied flags.
        return sendRequest(object, completionBlock, null, null, null, flags, DEFAULT_DATACENTER_ID, ConnectionTypeGeneric, true);
    }

    /** {@link #sendRequestTyped(TLMethod, Executor, s10, int)} without request flags. */
    public <T extends TLObject> int sendRequestTyped(TLMethod<T> method, Executor executor, s10<T, TLRPC.TL_error> callback) {
        return sendRequestTyped(method, executor, callback, 0);
    }

    /** Sends a request whose reply type the method names; the callback gets reply and error on executor. */
    @SuppressWarnings("unchecked")
    public <T extends TLObject> int sendRequestTyped(TLMethod<T> method, Executor executor, s10<T, TLRPC.TL_error> callback, int flags) {
        // Reply and error both go through executor. The cast to T is unchecked and erased, so a
        // reply of another type fails only where the callback uses it as T.
        return sendRequest(method, (response, error) -> executor.execute(() -> callback.a((T) response, error)), flags);
    }

    public int sendRequest(TLObject object, RequestDelegate onComplete, RequestDelegateTimestamp onCompleteTimestamp,
                           QuickAckDelegate onQuickAck, WriteToSocketDelegate onWriteToSocket, int flags,
                           int datacenterId, int connectionType, boolean immediate) {
        // The token is taken before sending so the transport knows it and the caller can later
        // pass it to cancelRequest or bindRequestToGuid.
        int requestToken = lastRequestToken.getAndIncrement();
        // A null onComplete stays null, so requests with no callback get no consent check.
        // Otherwise the wrapper looks at the error first and then always calls onComplete.
        RequestDelegate delegate = onComplete == null ? null : (response, error) -> {
            // Calling equals on the constant first tolerates a null error.text.
            if (error != null && DorveNoConsent.ERR_CONSENT_REQUIRED.equals(error.text)) {
                // The consent flow starts before onComplete runs, and onComplete still receives
                // the same error.
                DorveNoConsent.onConsentRequired(currentAccount);
            }
            onComplete.run(response, error);
        };
        // The transport receives the wrapped delegate. The timestamp, quick-ack and socket-write
        // callbacks pass through unwrapped, so they get no consent check.
        getTransport().sendRequest(currentAccount, object, requestToken, delegate, onCompleteTimestamp, onQuickAck,
                onWriteToSocket, flags, datacenterId, connectionType, immediate);
        // Returned as soon as the transport call returns.
        return requestToken;
    }

    public void cancelRequest(int token, boolean notifyServer) {
        // With null onCancelled, nothing extra runs after the cancellation.
        cancelRequest(token, notifyServer, null);
    }

    public void cancelRequest(int token, boolean notifyServer, Runnable onCancelled) {
        getTransport().cancelRequest(currentAccount, token, notifyServer, onCancelled);
    }

    public void cancelRequestsForGuid(int guid) {
        getTransport().cancelRequestsForGuid(currentAccount, guid);
    }

    /**
     * Passes the token and guid to the transport for this account; cancelRequestsForGuid takes the
     * same guid.
     */
    public void bindRequestToGuid(int requestToken, int guid) {
        getTransport().bindRequestToGuid(currentAccount, requestToken, guid);
    }

    public void failNotRunningRequest(int token) {
        getTransport().failNotRunningRequest(currentAccount, token);
    }

    public void cleanup(boolean resetKeys) {
        getTransport().cleanup(currentAccount, resetKeys);
    }

    public void setUserId(long id) {
        getTransport().setUserId(currentAccount, id);
    }

    public void checkConnection() {
        // The byte 0 and the two false arguments are fixed; only the network type varies, read
        // from ApplicationLoader at call time.
        getTransport().checkConnection(currentAccount, (byte) 0, false, ApplicationLoader.getNetworkType(), false);
    }

    public int getConnectionState() {
        // A connected account with isUpdating set is reported as ConnectionStateUpdating, so 3
        // becomes 5. Any other state is returned as stored, so isUpdating has no effect while
        // connecting or waiting for network.
        if (connectionState == ConnectionStateConnected && isUpdating) {
            return ConnectionStateUpdating;
        }
        return connectionState;
    }

    /** The account is catching up with the updates it missed. */
    public volatile boolean isUpdating;

    /** Records on the UI thread whether the account catches up with updates; a connected account's screens are told. */
    public static void a(ConnectionsManager manager, boolean updating) {
        // An unchanged value returns early, so repeated calls post no duplicate notifications.
        if (manager.isUpdating == updating) {
            return;
        }
        manager.isUpdating = updating;
        // Only a connected account posts, because getConnectionState shows the updating flag only
        // in the connected state.
        if (manager.connectionState == ConnectionStateConnected) {
            NotificationCenter.getInstance(manager.currentAccount).postNotificationName(NotificationCenter.didUpdateConnectionState);
        }
    }

    /** The configuration the server last sent, by account. */
    private static final TLRPC.TL_config[] configs = new TLRPC.TL_config[UserConfig.MAX_ACCOUNT_COUNT];

    /** Keeps the configuration the server sent for the account. */
    public static void onConfigUpdated(int currentAccount, TLRPC.TL_config config) {
        // Stores the reference in the account's slot, replacing the previous config; the index
        // must be a valid account slot.
        configs[currentAccount] = config;
    }

    /**
     * Alias of onConfigUpdated with the same arguments.
     */
    public static void p(int currentAccount, TLRPC.TL_config config) {
        onConfigUpdated(currentAccount, config);
    }

    public int getCurrentTime() {
        return getTransport().getCurrentTime(currentAccount);
    }

    /** Sends through the native library; its reply comes back through {@link #onRequestResponse}. */
    public void sendRequestNative(TLObject object, RequestDelegate onComplete, RequestDelegateTimestamp onCompleteTimestamp,
                                  QuickAckDelegate onQuickAck, WriteToSocketDelegate onWriteToSocket, int flags,
                                  int datacenterId, int connectionType, boolean immediate, int requestToken) {
        // The buffer is sized to the object's serialized size before the object writes itself into
        // it.
        SerializedData data = new SerializedData(object.getObjectSize());
        object.serializeToStream(data);
        // Recorded before native_sendRequest so a reply that arrives at once on another thread
        // still finds its record. onQuickAck and onWriteToSocket are not kept, so they never run
        // on this path.
        nativeRequests.put(requestToken, new Object[]{object, onComplete, onCompleteTimestamp});
        // The token travels with the bytes so the reply can be matched back in onRequestResponse.
        native_sendRequest(currentAccount, data.toByteArray(), flags, datacenterId, connectionType, immediate, requestToken);
    }

    /** Registers what runs once the native library reports the request cancelled. */
    public void listenCancelNative(int token, CancelListener listener) {
        // Replaces any listener already stored for the same token.
        cancelListeners.put(token, listener);
    }

    /** Called by the native library with a request's reply bytes or its error. */
    public static void onRequestResponse(int currentAccount, int requestToken, byte[] response, int errorCode, String errorText) {
        // getInstance creates the manager if this account had none yet.
        ConnectionsManager manager = getInstance(currentAccount);
        // The cancel listener is dropped first, so a request that got a reply never runs it.
        manager.cancelListeners.remove(requestToken);
        Object[] request = manager.nativeRequests.remove(requestToken);
        // A token with no record, because it was already answered or cancelled, is ignored.
        if (request == null) {
            return;
        }
        TLObject result = null;
        TLRPC.TL_error error = null;
        // Non-null bytes mean success. The leading int32 is passed as the constructor to the
        // request object's deserializeResponse, and errorCode and errorText are then ignored.
        if (response != null) {
            SerializedData data = new SerializedData(response);
            result = ((TLObject) request[0]).deserializeResponse(data, data.readInt32(true), true);
        } else {
            // Null bytes mean failure. The error is built from errorCode and errorText, and result
            // stays null.
            error = new TLRPC.TL_error();
            error.code = errorCode;
            error.text = errorText;
        }
        // The plain delegate takes precedence when both are set. The timestamped one gets the
        // local wall-clock time of delivery in milliseconds.
        if (request[1] != null) {
            ((RequestDelegate) request[1]).run(result, error);
        } else if (request[2] != null) {
            ((RequestDelegateTimestamp) request[2]).run(result, error, System.currentTimeMillis());
        }
    }

    /** Called by the native library once a request is cancelled: its cancel listener runs. */
    public static void handleRequestUpdate(int currentAccount, int requestToken) {
        ConnectionsManager manager = getInstance(currentAccount);
        // The request record is dropped so that a late reply for this token is ignored by
        // onRequestResponse.
        manager.nativeRequests.remove(requestToken);
        CancelListener listener = manager.cancelListeners.remove(requestToken);
        if (listener != null) {
            // Runs on the thread that reported the cancellation.
            listener.run();
        }
    }

    /** The transport reports a new connection state; the account's screens learn it on the UI thread. */
    public static void onConnectionStateChanged(int state, int currentAccount) {
        // The state is written and the notification posted on the UI thread rather than on the
        // transport's thread.
        AndroidUtilities.runOnUIThread(() -> handleStateUpdate(currentAccount, state));
    }

    public static void handleStateUpdate(int currentAccount, int state) {
        // Stores the raw state; getConnectionState may still report it as updating.
        getInstance(currentAccount).connectionState = state;
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.didUpdateConnectionState);
    }

    /** The transport's once-a-second tick. */
    public static void onUpdate(int currentAccount) {
        // Each tick posts one updateTimerProc run to the UI thread.
        AndroidUtilities.runOnUIThread(() -> MessagesController.getInstance(currentAccount).updateTimerProc());
    }

    /**
     * Bound at run time to the native library; calling any of these before that library is loaded
     * throws UnsatisfiedLinkError.
     */
    public static native void native_init(int currentAccount, int version, int layer, int apiId, String deviceModel, String systemVersion, String appVersion, String langCode, String systemLangCode, String configPath, String logPath, String regId, String cFingerprint, String installer, String packageId, int timezoneOffset, long userId, boolean enablePushConnection, boolean enableMedia, boolean hasNetwork, int networkType, int performanceClass);

    /**
     * Takes the request already serialized by sendRequestNative; the reply comes back through
     * onRequestResponse under the same token.
     */
    public static native void native_sendRequest(int currentAccount, byte[] request, int flags, int datacenterId, int connectionType, boolean immediate, int requestToken);

    public static native void native_cancelRequest(int currentAccount, int token, boolean notifyServer);

    public static native void native_cancelRequestsForGuid(int currentAccount, int guid);

    public static native void native_bindRequestToGuid(int currentAccount, int requestToken, int guid);

    public static native void native_failNotRunningRequest(int currentAccount, int token);

    public static native void native_applyDatacenterAddress(int currentAccount, int datacenterId, String ipAddress, int port);

    public static native int native_getConnectionState(int currentAccount);

    public static native void native_setUserId(int currentAccount, long id);

    public static native void native_cleanUp(int currentAccount, boolean resetKeys);

    public static native void native_setIpStrategy(int currentAccount, byte value);

    public static native void native_setNetworkAvailable(int currentAccount, boolean value, int networkType, boolean slow);

    public static native void native_setLangCode(int currentAccount, String langCode);

    public static native void native_setSystemLangCode(int currentAccount, String langCode);

    public static native void native_resumeNetwork(int currentAccount, boolean partial);

    public static native void native_pauseNetwork(int currentAccount);

    public static native void native_setRegId(int currentAccount, String regId);

    public static native int native_isTestBackend(int currentAccount);

    public static native void native_switchBackend(int currentAccount, boolean restart);

    public static native int native_getCurrentTime(int currentAccount);

    public static native int native_getCurrentPingTime(int currentAccount);

    public static native long native_getCurrentTimeMillis(int currentAccount);

    public static native int native_getCurrentDatacenterId(int currentAccount);

    public static native int native_getTimeDifference(int currentAccount);

    public static native long native_getCurrentAuthKeyId(int currentAccount);

    public static native void native_updateDcSettings(int currentAccount);

    public static native void native_setProxySettings(int currentAccount, String address, int port, String username, String password, String secret);

    public static native void native_setPushConnectionEnabled(int currentAccount, boolean value);

    public static native long native_checkProxy(int currentAccount, String address, int port, String username, String password, String secret, RequestTimeDelegate requestTimeDelegate);

    public static native void native_moveDatacenter(int currentAccount, int datacenterId);

    public static native void native_discardConnection(int currentAccount, int datacenterId, int connectionType);
}

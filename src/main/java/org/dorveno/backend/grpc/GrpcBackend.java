/*
 * Sends each TL request either over a native gRPC link or, failing that, to the MockTransport
 * superclass. A request goes to the server when the native library is available, its constructor
 * id is in the server or auth set, and the slot has a session token or the request is an auth
 * call. A server request becomes a Call, registered in calls under slotKey(account, token), run on
 * a bounded pool, and dispatched with nativeInvokeAsync. Calls are parked per slot while no usable
 * link exists, and replies return through onInvokeDone to processResult, which retries, parks or
 * maps the reply and ends in complete. Session tokens are cached per slot and persisted, one live
 * update stream is kept per server account and reopened with backoff, and RPC outcomes feed a CSV
 * file and batched app-log uploads.
 */
package org.dorveno.backend.grpc;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;

import org.dorveno.auth.TL_dorveno_authorization;
import org.dorveno.auth.TL_dorveno_guestAuth;
import org.dorveno.backend.mock.MockTransport;
import org.dorveno.push.PushHealth;
import org.dorveno.telemetry.ErrorReporter;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.b5_2;
import org.telegram.messenger.fz;
import org.telegram.messenger.g0_2;
import org.telegram.messenger.jp;
import org.telegram.messenger.n10;
import org.telegram.messenger.n2_2;
import org.telegram.messenger.rr;
import org.telegram.messenger.t0_2;
import org.telegram.messenger.t7_2;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.NativeByteBuffer;
import org.telegram.tgnet.QuickAckDelegate;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.RequestDelegateTimestamp;
import org.telegram.tgnet.RequestTimeDelegate;
import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.WriteToSocketDelegate;

/**
 * Routes server-owned TL requests over the native gRPC link and falls back to
 * {@link MockTransport} for everything else. The stock TL object is serialized
 * to its wire bytes, sent through {@link GrpcNative}, and the reply is
 * deserialized through the same request object.
 */
public class GrpcBackend extends MockTransport {

    /**
     * Minimum wall-clock gap between two app log uploads. maybeUploadAppLog compares it against
     * lastAppLogUploadMs.
     */
    private static final long APP_LOG_UPLOAD_INTERVAL_MS = 60L * 1000L;
    /**
     * Per-slot cap on parked calls. Once a slot's queue holds 512 calls, park fails the next one
     * with DORVENO_NO_CONNECTION instead of queueing it.
     */
    private static final int MAX_PARKED = 512;
    /**
     * An empty status-4 reply is retried only while slowAttempts stays below 3. The call is
     * therefore sent at most three times on that path: retried after 2 s, retried after 5 s, and
     * failed on the third empty reply.
     */
    private static final int MAX_SLOW_ATTEMPTS = 3;
    /**
     * Each transport loss increments transportAttempts, and the call is parked while the count is
     * below 8. The eighth loss therefore fails the call with DORVENO_NO_CONNECTION.
     */
    private static final int MAX_TRANSPORT_ATTEMPTS = 8;
    /**
     * A reply whose first int equals this value is read as an error code int followed by a text
     * string, not as a response object.
     */
    private static final int RPC_ERROR_MAGIC = 0x2144ca19;
    /**
     * Base of the stream reconnect backoff. Each counted attempt doubles it until
     * STREAM_RETRY_MAX_MS caps it, and the jitter then draws from half to all of the capped value.
     */
    private static final long STREAM_RETRY_BASE_MS = 1_000L;
    private static final long STREAM_RETRY_MAX_MS = 30_000L;
    /**
     * The static sets are built in declaration order by the builder methods below. serverHandles
     * routes by membership in this set or in AUTH_CTORS.
     */
    private static final Set<Integer> SERVER_CTORS = buildServerCtors();
    private static final Set<Integer> AUTH_CTORS = buildAuthCtors();
    private static final Set<Integer> MEDIA_CTORS = buildMediaCtors();
    /** Chunk transfers run on their own pool so they cannot starve regular calls. */
    private static final Set<Integer> CHUNK_CTORS = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(-1291540959, -562337987, -1101843010)));
    /**
     * Holds one constructor id per request class, so reflection or a trial serialization runs only
     * once per class. When the id was serialized, the first instance's id is reused for every
     * later instance of that class.
     */
    private static final ConcurrentHashMap<Class<?>, Integer> CTOR_CACHE = new ConcurrentHashMap<>();
    /**
     * Rows keyed by hex ctor plus transport, for example "1f|server", each counting how often that
     * pair was recorded. flushTelemetry writes them out.
     */
    private static final ConcurrentHashMap<String, RpcRow> TELEMETRY = new ConcurrentHashMap<>();
    /**
     * Counts the recordRpc calls that are not a row's first observation. Every 25th such call
     * schedules a telemetry flush.
     */
    private static final AtomicInteger telemetryTicks = new AtomicInteger();
    /**
     * Gap counters keyed by transport and decimal ctor, for example "no-connection|-5".
     * maybeUploadAppLog removes and uploads them.
     */
    private static final ConcurrentHashMap<String, AtomicInteger> PENDING_APP_EVENTS = new ConcurrentHashMap<>();
    /**
     * Time of the last claimed upload window. It starts at 0, so the first eligible check always
     * passes the interval test.
     */
    private static final AtomicLong lastAppLogUploadMs = new AtomicLong();

    /** Parked calls with these ctors are resubmitted ahead of the rest. */
    private static final Set<Integer> URGENT_CTORS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            630429265, 51854712, -304838614, -1594569905, -462373635, 1143203525,
            -17526942, 53536639, 469278068, 238054714, -1324947860, -443640366)));

    /** Completing one of these fires the slot's sync waiters. */
    private static final Set<Integer> SYNC_CTORS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            630429265, 51854712, -304838614)));

    /**
     * Runnables per slot, added by onNextSync. fireSyncWaiters removes a slot's whole list before
     * running it, so each waiter runs at most once.
     */
    private static final ConcurrentHashMap<Integer, CopyOnWriteArrayList<Runnable>> syncWaiters =
            new ConcurrentHashMap<>();

    /**
     * Six threads with a queue capped at 256. When the threads are busy and the queue is full,
     * execute throws RejectedExecutionException, and submit turns that into a failed call.
     */
    private final ExecutorService io = newPool("dorveno-grpc-io", 6);
    /**
     * Separate four-thread pool used only for CHUNK_CTORS calls, with the same 256-entry queue
     * limit.
     */
    private final ExecutorService mediaIo = newPool("dorveno-grpc-media", 4);
    final GrpcLink link = new GrpcLink(new GrpcLink.Host() {
        @Override
        public boolean wantsLink(int account) {
            // The link is wanted while the slot has a token or parked calls. Auth calls parked
            // before any token exists still get a connection this way.
            return !sessionToken(account).isEmpty() || !parked[account].isEmpty();
        }

        @Override
        public void onLinkUp(int account, long handle) {
            GrpcBackend.this.onLinkUp(account, handle);
        }

        @Override
        public void onLinkDown(int account) {
            GrpcBackend.this.onLinkDown(account);
        }

        @Override
        public void onForeground(int account) {
            // The stream opens only when a live handle exists and the link is neither suspect nor
            // asleep. ensureUpdateStream does nothing further if the server account is already
            // streaming.
            long handle = link.handle(account);
            if (handle != 0L && !link.isSuspect(account) && !link.isAsleep(account)) {
                ensureUpdateStream(account, handle);
            }
        }

        @Override
        public boolean hasLiveCalls(int account) {
            return GrpcBackend.this.hasLiveCalls(account);
        }

        @Override
        public boolean pushDelivers(int account) {
            return GrpcBackend.this.pushDelivers(account);
        }
    });
    /** Whether each slot keeps a background (push) connection. */
    private final boolean[] backgroundConnection = new boolean[4];
    /** Server account ids with an open live-update stream; keyed by the server
     *  account, so two slots bound to the same user share one stream. */
    private final Set<Long> streaming = ConcurrentHashMap.newKeySet();
    /** server account → the slot that owns its open stream, and its
     *  consecutive reconnect attempts (cleared once the stream opens). */
    private final Map<Long, Integer> streamSlots = new ConcurrentHashMap<>();
    /**
     * Counts consecutive counted closures per server account. onStreamOpened and retireStream
     * clear it, so backoff restarts from the shortest delay.
     */
    private final Map<Long, Integer> streamAttempts = new ConcurrentHashMap<>();
    /** Server accounts that already ran their presence snapshot this process;
     *  retired with the stream. */
    private final Set<Long> presenceSnapshotDone = ConcurrentHashMap.newKeySet();
    /** Schedules stream reconnects and delayed call retries on a single
     *  daemon thread. */
    private final ScheduledExecutorService retryTimer =
            Executors.newSingleThreadScheduledExecutor(GrpcBackend::newRetryThread);

    /** Session tokens per slot, loaded lazily from prefs and cached in memory. */
    private final String[] sessionTokens = new String[4];
    /** Slots holding a pending 2FA bearer. It is kept in memory only and never
     *  persisted, so it dies with the process. */
    private final boolean[] pendingBearer = new boolean[4];
    /**
     * Slots with a re-login in progress. handleAuthExpiry adds the slot and releases it in a
     * finally block, so a failing trigger cannot leave the slot blocked.
     */
    private final Set<Integer> reauthing = ConcurrentHashMap.newKeySet();
    /**
     * Every server-routed call that has not yet completed, parked ones included, keyed by
     * slotKey(account, token). complete, cancelCall and cleanup remove entries.
     */
    private final ConcurrentHashMap<Long, Call> calls = new ConcurrentHashMap<>();
    /**
     * Maps slotKey(account, guid) to the tokens bound to that guid, so cancelRequestsForGuid can
     * cancel them all together.
     */
    private final ConcurrentHashMap<Long, Set<Integer>> guidCalls = new ConcurrentHashMap<>();
    @SuppressWarnings("unchecked")
    private final ConcurrentLinkedQueue<Call>[] parked = new ConcurrentLinkedQueue[4];
    /**
     * Per-slot flag. It stays 0 until the first update queued through rr.a0(account).a has run,
     * and after that deliverUpdate dispatches directly.
     */
    final AtomicIntegerArray storageReady = new AtomicIntegerArray(4);
    /**
     * Two daemon threads run the blocking native proxy probes, so checkProxy returns at once.
     */
    private final ExecutorService proxyProbes = Executors.newFixedThreadPool(2, GrpcBackend::newProxyProbeThread);
    private final boolean[] linkEverUp = new boolean[4];

    /**
     * Returns n10.i(account).e(). Callers treat 0 as meaning the slot has no server account yet.
     */
    private static long accountIdFor(int account) {
        return n10.i(account).e();
    }

    /**
     * Requests with these ctors are sent even when the slot has no session token. processResult
     * also does not treat status 16 on them as session expiry.
     */
    private static Set<Integer> buildAuthCtors() {
        HashSet<Integer> set = new HashSet<>();
        Collections.addAll(set,
                1891631105, 1891631108, 1891631109, 1891631112,
                1891631116, 1368051895, -1739084537, 1891631107,
                1891631111, -1210022402, -1502141361, -1923962543,
                1891631124, 1891631126, 1891631130, 1378703997,
                -1783866140, -661144474, 923364464, 221691769);
        return Collections.unmodifiableSet(set);
    }

    /**
     * Membership here only adds the per-call media log line in processResult, with request size
     * and result.
     */
    private static Set<Integer> buildMediaCtors() {
        HashSet<Integer> set = new HashSet<>();
        Collections.addAll(set, 53536639, 469278068, 1369162417, -1291540959);
        set.add(-562337987);
        set.add(-1101843010);
        return Collections.unmodifiableSet(set);
    }

    /**
     * Any ctor listed here is sent to the server when the native library is present and the slot
     * holds a session token.
     */
    private static Set<Integer> buildServerCtors() {
        HashSet<Integer> set = new HashSet<>();
        Collections.addAll(set,
                -304838614, 630429265, -17526942, 1143203525,
                238054714, -462373635, -1594569905, 1918565308,
                99978511, 1629922364, 703497338, 3450904,
                -1364194508, 1937260541, 903730804, -230206493,
                -1575461717, 1574346258, -1324947860, -754091820,
                417243308, -1149164102, 960896434, -1107741656,
                -1950707482, -443640366, 326126204, -760547348,
                53536639, 469278068, 1369162417, -1291540959,
                -562337987, -1101843010, -1919511901, 283795844,
                -308026565, -1200736242, -183077365, -1111817116,
                -1120369398, 1504586518, -251140208, 921026381,
                -1115713364, -1631301741, -1941176739, 2018596725,
                1040964988, 655677548, 1713919532, 59286453,
                -2016444625, 166207545, -1848823128, -1240508136,
                227648840, -1862244601, 141781513, 1450044624,
                -554301545, -248621111, 283557164, 890549214,
                2137660962, -130635115, 429865580, 2010044880,
                51854712, -1568189671, -871347913, -2067661490,
                1079520178, 1147761405, 584962828, 1468322785,
                -1537876336, 1817183516, -1565154314, -731601877,
                -553329330, 2145904661, 1051570619, -1110823051,
                1937010524, 1452833749, 958457583, -528091926,
                1099781276, -356796084, -456419968, 248260120,
                1785624660, -1308091851, -1072619549, 1540419152,
                -1683319225, 913655003, -1892102881, -170208392,
                103667527, -59199589, -147740172, -1470377534,
                -1701270168, -1763259007, -1517917375, 870184064,
                -1599378234, 1240027791, 176122811, -1814580409,
                1848369232, -1391484580, 2119757468, 1782549861,
                1486110434, -1489903017, -304832784, -357180360,
                1124046573, 1003664544, 788404002, -1295269440,
                399855457, 1430593449, -8744061, 1508562471,
                651135312, -162681021, 1035731989, -208425312,
                1157265941, 1431914525, 852769188, -1197432408,
                -928977804, -946871200, -110209570, 82946729,
                -1649852357, -710552671, -643100844, 899735650,
                352892591, 739360983, 1685588756, 248473398,
                1475442322, -67329649, -1174420133, 958863608,
                1527873830, -326762118, 1779249670, -995929106,
                -392909491, 1891631127, 1891631129, 1891631132,
                1891631114, 1891631113, 313765169, -2067899501,
                -623130288, -906486552, -349483786, 517647042,
                150761757, 608323678, -484392616, -545786948,
                -1616179942, 1047706137, 1418342645, -779399914,
                -1516564433, -1881204448, 2055154197, -1043606090,
                -1828139493, 1284770294, 1099779595, -1516022023,
                1305716726, 1109588596, -1332768214, -1940912392,
                555754018, 834782287, 1176190792, -468934396,
                -2041895551, -432034325, 1749536939, -2108208411,
                1891839707, -990308245, 1642330196, -1663104819,
                1457130303, 1995661875, -1626880216, -806076575,
                -1952756306, -1250643605, -1663767815, 115172684,
                829220168, 1913054296, -229175188, 127302966,
                1817860919, -612493497, 1117079528, 1437867990,
                -642109868, 157945344, 746589157, 774801204,
                -1252994264, -1702457472, -1758168906, -845657435,
                -1699363442, -2146445955, 773776152, -270948702,
                1336717624, -820669733, -977650298, -91437323,
                -196443371, 1259113487, -104078327, 991616823,
                -692498958, 2016638777, -1257951254, -1986437075,
                1678738104, -866424884, -793386500, 2127598753,
                1460498287, 1295590211, -2062238246, 451113900,
                -2020263951, -127582169, 318789512, -1644236876,
                1955122779, 785209037, 564480243, 500711669,
                -367063982, -172665281, -865203183, -621959068,
                -1081501024, 1089766498, 405695855, 755087855,
                1747789204, 431770477, -1400568411, 1126722802,
                388019416, 465367808, -1669386480, 916930423,
                -729550168, -1801153085, 1543519471, 1019234112);
        set.add(1862465352);
        set.add(1378703997);
        set.add(-195453198);
        return Collections.unmodifiableSet(set);
    }

    public GrpcBackend() {
        // The parked queues are created before the native sinks are registered and before any link
        // request, because both of those paths lead to park and drainParked.
        for (int i = 0; i < parked.length; i++) {
            parked[i] = new ConcurrentLinkedQueue<>();
        }
        long t0 = SystemClock.elapsedRealtime();
        ErrorReporter.start();
        startupTrace("error reporter init " + (SystemClock.elapsedRealtime() - t0) + "ms");
        // Replies to nativeInvokeAsync come back here with the callId that runCall stored in
        // inflight.
        GrpcNative.registerInvokeSink(this::onInvokeDone);
        GrpcNative.registerStreamLifecycle(new GrpcNative.StreamLifecycle() {
            @Override
            public void onStreamOpened(long accountId) {
                GrpcBackend.this.onStreamOpened(accountId);
            }

            @Override
            public void onStreamClosed(long accountId, int code) {
                GrpcBackend.this.onStreamClosed(accountId, code);
            }
        });
        // A persisted token survives process death but the native link does
        // not, so restored slots dial here.
        if (GrpcNative.isAvailable()) {
            // Only the four slots with a non-empty persisted token start cold-start tracking and
            // dial.
            for (int i = 0; i < 4; i++) {
                if (!sessionToken(i).isEmpty()) {
                    StartupTracker.coldStart(i);
                    link.request(i, false, "process start");
                }
            }
        }
    }

    /**
     * Appends the milliseconds elapsed since process start. For example, a message logged 850 ms
     * after start ends with "(850ms since process start)".
     */
    public static void startupTrace(String message) {
        t7_2.b("dorveno-startup: " + message + " ("
                + (SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime())
                + "ms since process start)");
    }

    /**
     * Daemon threads, like the ones from the other factories here, so these pools never keep the
     * process alive by themselves.
     */
    static Thread newProxyProbeThread(Runnable job) {
        Thread thread = new Thread(job, "dorveno-proxy-probe");
        thread.setDaemon(true);
        return thread;
    }

    static Thread newDoneThread(Runnable job) {
        Thread thread = new Thread(job, "dorveno-grpc-done");
        thread.setDaemon(true);
        return thread;
    }

    static Thread newRetryThread(Runnable job) {
        Thread thread = new Thread(job, "dorveno-grpc-retry");
        thread.setDaemon(true);
        return thread;
    }

    private static Thread newNamedThread(String name, Runnable job) {
        Thread thread = new Thread(job, name);
        thread.setDaemon(true);
        return thread;
    }

    /**
     * Core and maximum size are equal, so the pool never grows past its thread count and only the
     * 256-entry queue absorbs bursts. allowCoreThreadTimeOut lets idle threads exit after 60 s.
     */
    private static ExecutorService newPool(String name, int threads) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(256), job -> newNamedThread(name, job));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    @Override
    public void init(ConnectionsManager instance, int currentAccount, int version, int layer, int apiId,
                     String deviceModel, String systemVersion, String appVersion, String langCode,
                     String systemLangCode, String configPath, String logPath, String regId, String cFingerprint,
                     int timezoneOffset, long userId, boolean userPremium, boolean enablePushConnection) {
        super.init(instance, currentAccount, version, layer, apiId, deviceModel, systemVersion, appVersion, langCode,
                systemLangCode, configPath, logPath, regId, cFingerprint, timezoneOffset, userId, userPremium,
                enablePushConnection);
        // pushDelivers reads this flag, and it decides whether a paused link still needs a live
        // stream.
        backgroundConnection[currentAccount] = enablePushConnection;
        Utilities.d.c(() -> link.republish(currentAccount));
        // Dial the link right away when a persisted token exists.
        if (GrpcNative.isAvailable() && !sessionToken(currentAccount).isEmpty()) {
            // A slot restored in the constructor may be dialled again here with the reason "init".
            link.request(currentAccount, false, "init");
        } else if (!GrpcNative.isAvailable() && n10.i(currentAccount).p()) {
            // Without the native library the mock answers: a restored account's cold start runs
            // to its first sync, which here no opening stream starts.
            StartupTracker.coldStart(currentAccount);
            Utilities.d.c(() -> jp.s1(org.telegram.messenger.a_2.a(currentAccount).a).X0());
        }
    }

    @Override
    public long checkProxy(int tempAccount, String address, int port, String username, String password, String secret, RequestTimeDelegate requestTimeFunc) {
        // A result of -1 is reported immediately when the native library is absent, the address is
        // empty, the port is not positive, or a secret is set. Those proxies are never probed
        // here.
        if (!GrpcNative.isAvailable() || TextUtils.isEmpty(address) || port <= 0 || !TextUtils.isEmpty(secret)) {
            requestTimeFunc.run(-1);
            return 0;
        }
        String urlJson = TransportSettings.probeJson(address, port, username, password);
        if (urlJson == null) {
            requestTimeFunc.run(-1);
            return 0;
        }
        // The method always returns 0. The measured time, or -1, arrives later through
        // requestTimeFunc from a probe thread.
        proxyProbes.execute(() -> probeProxyNow(urlJson, address, port, requestTimeFunc));
        return 0;
    }

    static void probeProxyNow(String urlJson, String address, int port, RequestTimeDelegate requestTimeFunc) {
        long result;
        try {
            // Any throwable from the native probe becomes -1. A negative result is logged as
            // unavailable and passed on unchanged.
            result = GrpcNative.nativeProbe(urlJson);
        } catch (Throwable e) {
            t7_2.e("dorveno-net: proxy probe failed", e);
            result = -1;
        }
        t7_2.b("dorveno-net: proxy probe " + address + ":" + port
                + " -> " + (result < 0 ? "unavailable" : result + "ms"));
        requestTimeFunc.run(result);
    }

    @Override
    public int getConnectionState(int account) {
        return link.state(account);
    }

    @Override
    public void pauseNetwork(int account) {
        link.onPause(account);
    }

    @Override
    public void checkConnection(int account, byte datacenterId, boolean authKey, int couponId, boolean flush) {
        // Only authKey and couponId are forwarded. datacenterId and flush are ignored on this
        // transport.
        link.onNetworkChanged(account, authKey, couponId);
    }

    @Override
    public void resumeNetwork(int account, boolean partial) {
        link.onResume(account, partial);
    }

    @Override
    public boolean recordMockTelemetry() {
        // Mock replies routed by sendRequest are already counted in this class by tapMock and
        // tapMockTs.
        return false;
    }

    @Override
    public void cleanup(int account, boolean resetKey) {
        // Drop this slot's in-flight calls.
        for (Iterator<Call> it = calls.values().iterator(); it.hasNext(); ) {
            // Matching calls are marked cancelled and dropped without calling complete, so their
            // callbacks never fire. A late reply is also ignored, because runCall and
            // processResult return early on cancelled.
            Call c = it.next();
            if (c.account == account) {
                c.cancelled = true;
                it.remove();
            }
        }
        parked[account].clear();
        // Guid bindings are keyed with the slot in the high 32 bits, so matchesSlot drops every
        // binding of this slot.
        guidCalls.keySet().removeIf(key -> matchesSlot(account, key));
        // Logout: the bearer dies with the account.
        clearSessionToken(account);
        super.cleanup(account, resetKey);
    }

    @Override
    public void cancelRequest(int account, int token, boolean notifyServer, Runnable onCancelled) {
        Utilities.d.c(() -> {
            // The local call is cancelled first. The same token is then passed to the superclass,
            // which handles it if the request went to the mock.
            cancelCall(account, token);
            super.cancelRequest(account, token, notifyServer, onCancelled);
        });
    }

    @Override
    public void cancelRequestsForGuid(int account, int guid) {
        Utilities.d.c(() -> {
            // The whole guid entry is removed before its tokens are cancelled, so unbindGuid
            // inside cancelCall finds nothing left to edit.
            Set<Integer> tokens = guidCalls.remove(slotKey(account, guid));
            if (tokens != null) {
                for (Integer token : tokens) {
                    cancelCall(account, token);
                }
            }
            super.cancelRequestsForGuid(account, guid);
        });
    }

    @Override
    public void bindRequestToGuid(int account, int token, int guid) {
        Utilities.d.c(() -> {
            Call call = calls.get(slotKey(account, token));
            if (call != null) {
                call.guid = guid;
                guidCalls.computeIfAbsent(slotKey(account, guid), key -> ConcurrentHashMap.newKeySet()).add(token);
                // The call may have completed meanwhile; undo the binding then.
                if (!calls.containsKey(slotKey(account, token))) {
                    // complete may have removed the call between the first lookup and the binding.
                    // In that case the token just added is taken back out, so no stale entry
                    // remains.
                    unbindGuid(call);
                }
            }
        });
    }

    @Override
    public void failNotRunningRequest(int account, int token) {
        Utilities.d.c(() -> {
            Call call = calls.get(slotKey(account, token));
            // Only a call still in its slot's queue is failed, with code -2000 and
            // CANCELLED_REQUEST. If drainParked has already polled it, remove returns false and
            // the running call is left alone.
            if (call != null && parked[account].remove(call)) {
                complete(call, null, err(-2000, "CANCELLED_REQUEST"));
            }
        });
    }

    @Override
    public void setPushConnectionEnabled(int account, boolean value) {
        // Read by pushDelivers, so turning the background connection on makes a paused link keep
        // its stream.
        backgroundConnection[account] = value;
        super.setPushConnectionEnabled(account, value);
    }

    @Override
    public void setProxySettings(int account, String address, int port, String username, String password, String secret) {
        // Reconnection is only triggered when TransportSettings reports that the proxy changed.
        // The label is "proxy on" only for an address without a secret.
        if (TransportSettings.setProxy(address, port, username, password, secret)) {
            link.configChanged(!TextUtils.isEmpty(address) && TextUtils.isEmpty(secret)
                    ? "proxy on" : "proxy off");
        }
    }

    private static SharedPreferences sessionPrefs() {
        // File "dorveno_grpc_sessions", opened with mode 0. Slot n's token is stored under the key
        // "token" + n, for example "token2".
        return t0_2.b.getSharedPreferences("dorveno_grpc_sessions", 0);
    }

    private synchronized String sessionToken(int account) {
        // null means the token has not been loaded yet, and "" means the slot has none. The
        // synchronized methods keep a lazy load from overwriting a newer store or clear.
        if (sessionTokens[account] == null) {
            sessionTokens[account] =
                    sessionPrefs().getString("token" + account, "");
        }
        return sessionTokens[account];
    }

    private synchronized void storeSessionToken(int account, String token) {
        storeSessionToken(account, token, false);
    }

    private synchronized void storeSessionToken(int account, String token, boolean pending) {
        // A reply without a token leaves the existing bearer in place instead of erasing it.
        if (token == null || token.isEmpty()) {
            return;
        }
        sessionTokens[account] = token;
        pendingBearer[account] = pending;
        // A pending bearer is usable in memory but is never written, so a restart falls back to
        // the last persisted token.
        if (pending) {
            t7_2.b("dorveno-grpc: pending 2FA bearer held for slot " + account + " (password page next)");
            return;
        }
        // commit writes synchronously, so the token is on disk before this method returns.
        sessionPrefs().edit().putString("token" + account, token).commit();
        t7_2.b("dorveno-grpc: session token stored for slot " + account);
    }

    /** Drops the slot's bearer in memory and on disk, and discards any
     *  pending 2FA bearer. */
    private synchronized void clearSessionToken(int account) {
        // Setting "" rather than null stops sessionToken from reloading a value from prefs, and
        // the prefs entry is removed as well.
        sessionTokens[account] = "";
        pendingBearer[account] = false;
        sessionPrefs().edit().remove("token" + account).commit();
    }

    private synchronized boolean holdsPendingBearer(int account) {
        return pendingBearer[account];
    }

    private void handleAuthExpiry(int account, int ctor, String name, String requestId) {
        // A refusal on a pending 2FA bearer is only logged. It neither clears that bearer nor
        // starts a re-login.
        if (holdsPendingBearer(account)) {
            t7_2.l("dorveno-grpc: ctor=0x" + Integer.toHexString(ctor) + " (" + name
                    + ") refused on the pending 2FA bearer of slot " + account + " request_id=" + requestId);
            return;
        }
        // One re-login per slot at a time.
        if (!reauthing.add(account)) {
            return;
        }
        t7_2.l("dorveno-grpc: session expired (Unauthenticated) ctor=0x" + Integer.toHexString(ctor) + " (" + name
                + ") request_id=" + requestId + " -> re-login slot " + account);
        long serverAccount = accountIdFor(account);
        // The token is cleared and the stream state retired before the re-login is scheduled, so
        // calls made meanwhile see no session. retireStream also lets the next stream open from
        // scratch.
        clearSessionToken(account);
        retireStream(serverAccount);
        g0_2.h3(() -> {
            try {
                // g0_2.h3 runs jp.s1(...).B3(0) for the slot. Whatever it throws is logged, and
                // the reauthing claim is released either way.
                jp.s1(org.telegram.messenger.a_2.a(account).a).B3(0);
            } catch (Throwable e) {
                t7_2.e("dorveno-grpc: re-login trigger failed", e);
            } finally {
                reauthing.remove(account);
            }
        });
    }

    private boolean hasLiveCalls(int account) {
        // Parked calls stay in calls, so a slot with only parked work still counts as having live
        // calls. The check is a linear scan over all slots' calls.
        for (Call call : calls.values()) {
            if (call.account == account) {
                return true;
            }
        }
        return false;
    }

    private boolean pushDelivers(int account) {
        String pushToken = fz.g;
        // True only when the slot has no background connection, fz.g is a non-empty token not
        // starting with "__", n10.i(account).d is set, and PushHealth reports the slot healthy.
        return !backgroundConnection[account] && pushToken != null && !pushToken.isEmpty()
                && !pushToken.startsWith("__") && n10.i(account).d && PushHealth.healthy(account);
    }

    // ---- Link and live updates ----------------------------------------------

    private void onLinkDown(int account) {
        boolean enabled = n2_2.a;
    }

    private void onLinkUp(int account, long handle) {
        linkEverUp[account] = true;
        // The stream needs both a server account and a token. Parked calls are drained regardless,
        // so auth calls that waited without a token go out now.
        if (accountIdFor(account) != 0L && !sessionToken(account).isEmpty()) {
            ensureUpdateStream(account, handle);
        }
        drainParked(account);
    }

    private void ensureUpdateStream(int account, long handle) {
        long serverAccount = accountIdFor(account);
        String token = sessionToken(account);
        // streaming.add comes last, so the server account is claimed only after every other check
        // passes. A second slot or call for the same server account then gets false and opens
        // nothing. A paused link keeps opening streams only when push does not deliver.
        if (serverAccount != 0L && !token.isEmpty() && (!link.isPaused(account) || !pushDelivers(account))
                && streaming.add(serverAccount)) {
            streamSlots.put(serverAccount, account);
            // The update sink is registered before nativeStartUpdates, so it is already in place
            // when the stream starts.
            GrpcNative.registerUpdateSink(serverAccount, bytes -> deliverUpdate(account, bytes));
            GrpcNative.nativeStartUpdates(handle, token, serverAccount);
            t7_2.b("dorveno-grpc: realtime UpdateStream opening for account " + account
                    + " (server " + serverAccount + ")");
            Utilities.d.c(() -> jp.s1(org.telegram.messenger.a_2.a(account).a).X0());
            // The presence snapshot runs once per server account. retireStream clears the mark, so
            // a later stream runs it again.
            if (presenceSnapshotDone.add(serverAccount)) {
                g0_2.h3(() -> {
                    try {
                        b5_2.r(org.telegram.messenger.a_2.a(account).a).J(true);
                    } catch (Throwable e) {
                        t7_2.e("dorveno-grpc: presence cold-start getStatuses failed to schedule", e);
                    }
                });
            }
        }
    }

    private void onStreamOpened(long accountId) {
        Integer slot = streamSlots.get(accountId);
        if (slot != null) {
            StartupTracker.streamOpened(slot);
        }
        // A successful open resets the attempt count, so the next unexpected closure waits
        // 500–1000 ms again.
        streamAttempts.remove(accountId);
        t7_2.b("dorveno-grpc: realtime UpdateStream OPEN (server account " + accountId + ")");
        Integer owner = streamSlots.get(accountId);
        if (owner != null) {
            // An open stream counts as proof the link works. Calls parked during the outage are
            // resubmitted right away.
            link.reportReachable(owner);
            drainParked(owner);
            if (owner == n10.t0) {
                ErrorReporter.setUser(accountId);
            }
        }
    }

    private void onStreamClosed(long accountId, int code) {
        // The account is released first, so a later ensureUpdateStream can claim it. The
        // streamSlots entry is kept, so a reconnect still knows the owning slot.
        streaming.remove(accountId);
        Integer slot = streamSlots.get(accountId);
        if (slot == null) {
            return;
        }
        // Code 16 is not reconnected here. handleAuthExpiry, reached when a call fails the same
        // way, retires the stream and starts the re-login.
        if (code == 16) {
            t7_2.l("dorveno-grpc: realtime UpdateStream rejected as unauthenticated (server account " + accountId
                    + ") \u2014 leaving reconnect to re-login");
            return;
        }
        // Code -2 during background sleep leaves the stream closed. onForeground reopens it once
        // the link is awake.
        if (code == -2 && link.isAsleep(slot)) {
            t7_2.b("dorveno-grpc: realtime UpdateStream closed for the background sleep (server account "
                    + accountId + ")");
            return;
        }
        if (code == -2) {
            t7_2.b("dorveno-grpc: realtime UpdateStream retired by a link reset (server account " + accountId
                    + ") -> reopening");
            try {
                // A -2 reset reopens at once without counting an attempt or reporting the stream
                // as down.
                retryTimer.execute(() -> reopenStream(slot, accountId));
            } catch (Throwable e) {
                t7_2.e("dorveno-grpc: realtime reopen could not be scheduled", e);
            }
            return;
        }
        link.reportStreamDown(slot);
        // Example: the third counted closure gives attempt 3, so half is min(1000<<2, 30000)/2 =
        // 2000 and the delay falls in [2000, 4000) ms.
        int attempt = streamAttempts.merge(accountId, 1, Integer::sum);
        long delay = streamRetryDelayMs(attempt);
        t7_2.l("dorveno-grpc: realtime UpdateStream CLOSED (server account " + accountId + ") code=" + code
                + " -> reconnect attempt " + attempt + " in " + delay + "ms");
        try {
            retryTimer.schedule(() -> reopenStream(slot, accountId), delay, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            t7_2.e("dorveno-grpc: realtime reconnect could not be scheduled", e);
        }
    }

    void reopenStream(int account, long accountId) {
        try {
            // If the slot now belongs to another server account, the old account's slot mapping
            // and attempt count are dropped and nothing reopens.
            if (accountIdFor(account) != accountId) {
                streamSlots.remove(accountId, account);
                streamAttempts.remove(accountId);
                t7_2.b("dorveno-grpc: realtime reconnect for server account " + accountId + " abandoned \u2014 slot "
                        + account + " moved to another user");
                return;
            }
            if (link.isAsleep(account)) {
                return;
            }
            long handle = link.handle(account);
            // Without a handle only a link is requested. onLinkUp then opens the stream when the
            // handle arrives.
            if (handle == 0L) {
                link.request(account, false, "stream reopen");
                return;
            }
            ensureUpdateStream(account, handle);
        } catch (Throwable e) {
            t7_2.e("dorveno-grpc: realtime reconnect failed", e);
            // A failed reopen is treated as closure code -1. That counts an attempt and schedules
            // the next try with a longer backoff.
            onStreamClosed(accountId, -1);
        }
    }

    private void retireStream(long accountId) {
        // Clears every per-account stream mark, so the next ensureUpdateStream claims the account
        // afresh and reruns the presence snapshot.
        streaming.remove(accountId);
        streamSlots.remove(accountId);
        streamAttempts.remove(accountId);
        presenceSnapshotDone.remove(accountId);
    }

    /** Exponential backoff with jitter: half the capped delay plus a random
     *  share of the other half. */
    private static long streamRetryDelayMs(int attempt) {
        // The shift is capped at 16, so 1000<<16 stays within a long before the 30 s cap applies.
        // Attempt 1 gives half = 500, so 500–999 ms. Attempt 6 gives 32000, capped to 30000, so
        // half = 15000 and 15–30 s.
        long half = Math.min(STREAM_RETRY_BASE_MS << Math.min(Math.max(attempt - 1, 0), 16), STREAM_RETRY_MAX_MS) / 2L;
        return half + (long) (Math.random() * half);
    }

    public static void onNextSync(int account, Runnable runnable) {
        // The waiter runs after the next sync reply, success or error. That is a SYNC_CTORS call
        // on the server path or getState/getDifference on the mock path.
        syncWaiters.computeIfAbsent(account, key -> new CopyOnWriteArrayList<>()).add(runnable);
    }

    private static void fireSyncWaiters(int account) {
        // The list is removed before it runs, so a waiter that registers again joins a new list
        // for the following sync. An exception in one waiter is logged and the rest still run.
        List<Runnable> waiters = syncWaiters.remove(account);
        if (waiters != null) {
            for (Runnable runnable : waiters) {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    t7_2.e("dorveno-grpc: sync waiter failed", e);
                }
            }
        }
    }

    private static boolean isTransportLoss(int errorCode) {
        // Only these statuses park the call and count toward MAX_TRANSPORT_ATTEMPTS. -1 is also
        // the status runCall uses when nativeInvokeAsync fails to start.
        return errorCode == 14
                || errorCode == 1
                || errorCode == 2
                || errorCode == -1;
    }

    // ---- Send path --------------------------------------------------------

    private static boolean isAuthRpc(TLObject request) {
        // Resolves the request's ctor through the per-class cache, then checks the auth set.
        return AUTH_CTORS.contains(ctorId(request));
    }

    @Override
    public void sendRequest(int account, TLObject object, int token, RequestDelegate onComplete,
                            RequestDelegateTimestamp onCompleteTimestamp, QuickAckDelegate onQuickAck,
                            WriteToSocketDelegate onWriteToSocket, int flags, int datacenterId,
                            int connectionType, boolean immediate) {
        final int ctor = ctorId(object);
        // Telemetry metadata is captured once per call.
        final String name = object.getClass().getSimpleName();
        // A fresh id per sendRequest. Parks and retries reuse the same Call, so every attempt logs
        // and records the same request_id.
        final String attemptId = UUID.randomUUID().toString();
        if (GrpcNative.isAvailable() && serverHandles(object)
                && (isAuthRpc(object) || !sessionToken(account).isEmpty())) {
            final Call call = new Call(account, object, token, onComplete, onCompleteTimestamp, onQuickAck,
                    onWriteToSocket, flags, datacenterId, connectionType, immediate, ctor, name, attemptId);
            // The call is registered before submit, so cancelRequest and bindRequestToGuid can
            // find it while it is queued or running.
            calls.put(slotKey(account, token), call);
            submit(call);
            return;
        }
        if (onComplete == null && onCompleteTimestamp == null) {
            // A request with no callbacks gets no reply tap, so it is recorded as "mock" at send
            // time instead.
            recordRpc(ctor, name, "mock", 0, attemptId);
        }
        // mockReplied is wrapped inside tapMock, so telemetry is recorded before the receiver and
        // the sync handling run.
        super.sendRequest(account, object, token, tapMock(ctor, name, attemptId, mockReplied(account, object, onComplete)),
                tapMockTs(ctor, name, attemptId, onCompleteTimestamp), onQuickAck, onWriteToSocket, flags,
                datacenterId, connectionType, immediate);
    }

    /**
     * A reply of the mock, which answers in the server's place without the native library, does
     * what processResult does after a server reply: push health, a sync's waiters and startup
     * episode, and the app log upload.
     */
    private RequestDelegate mockReplied(int account, TLObject request, RequestDelegate receiver) {
        // Only the plain RequestDelegate gets this post-processing. A timestamp delegate is
        // wrapped by tapMockTs alone.
        if (receiver == null) {
            return null;
        }
        return (res, err) -> {
            // Push health sees the difference before the receiver runs. Sync waiters and the
            // startup sync mark follow the receiver.
            if (res instanceof TLRPC.TL_updates_difference) {
                PushHealth.onDifference(account, ((TLRPC.TL_updates_difference) res).new_messages);
            } else if (res instanceof TLRPC.TL_updates_differenceSlice) {
                PushHealth.onDifference(account, ((TLRPC.TL_updates_differenceSlice) res).new_messages);
            }
            receiver.run(res, err);
            if (request instanceof TLRPC.TL_updates_getState || request instanceof TLRPC.TL_updates_getDifference) {
                fireSyncWaiters(account);
                if (err == null) {
                    StartupTracker.synced(account);
                }
            }
            if (err == null) {
                maybeUploadAppLog(account);
            }
        };
    }

    private RequestDelegate tapMock(int ctor, String name, String requestId, RequestDelegate receiver) {
        if (receiver == null) {
            return null;
        }
        return (res, err) -> {
            // Each mock reply is recorded with its tag and the error code, or 0 on success.
            recordRpc(ctor, name, mockTransportTag(err), err != null ? err.code : 0, requestId);
            receiver.run(res, err);
        };
    }

    private RequestDelegateTimestamp tapMockTs(int ctor, String name, String requestId, RequestDelegateTimestamp receiver) {
        if (receiver == null) {
            return null;
        }
        return (res, err, time) -> {
            recordRpc(ctor, name, mockTransportTag(err), err != null ? err.code : 0, requestId);
            receiver.run(res, err, time);
        };
    }

    private static String mockTransportTag(TLRPC.TL_error error) {
        // An error text starting with DORVENO_UNIMPLEMENTED is tagged separately, which also makes
        // recordRpc count it as an app-log gap.
        if (error != null && error.text != null && error.text.startsWith("DORVENO_UNIMPLEMENTED")) {
            return "mock-unimplemented";
        }
        return "mock";
    }

    private static int ctorId(TLObject object) {
        // computeIfAbsent runs the lookup at most once per class, even when many threads send the
        // same type at the same time.
        return CTOR_CACHE.computeIfAbsent(object.getClass(), c -> lookupCtorId(object, c));
    }

    /** Reflects the TL constructor id, falling back to the serialized one. */
    public static Integer lookupCtorId(TLObject object, Class<?> klass) {
        try {
            // getInt(null) reads a static int field named "constructor". A missing field, an
            // instance field or a wrong type all throw and fall back to the serialized id.
            return klass.getField("constructor").getInt(null);
        } catch (Throwable e) {
            return serializedCtorId(object);
        }
    }

    /** The wire id the candidate actually serialises (first four bytes). */
    private static int serializedCtorId(TLObject object) {
        // The first four bytes are decoded little-endian. For example, 78 56 34 12 gives
        // 0x12345678. A short stream or any failure gives 0.
        try {
            SerializedData data = new SerializedData(object.getObjectSize());
            object.serializeToStream(data);
            byte[] bytes = data.toByteArray();
            if (bytes.length < 4) {
                return 0;
            }
            return (bytes[0] & 0xff)
                    | ((bytes[1] & 0xff) << 8)
                    | ((bytes[2] & 0xff) << 16)
                    | ((bytes[3] & 0xff) << 24);
        } catch (Throwable e) {
            t7_2.e("dorveno-grpc: no TL constructor for " + object.getClass().getName(), e);
            return 0;
        }
    }

    /** Replies with these magics are read through a native buffer. */
    private static boolean carriesNativeBytes(int ctor) {
        // Replies whose first int matches one of these ids go through deserializeFromNative
        // instead of SerializedData.
        return ctor == 157948117
                || ctor == -1449145777
                || ctor == 568808380;
    }

    private static TLObject deserializeFromNative(TLObject request, byte[] bytes, int magic) throws Exception {
        // The bytes are copied into a NativeByteBuffer and rewound, and the leading magic is
        // skipped before deserializeResponse. reuse() runs in finally, so the buffer is released
        // even if parsing throws.
        NativeByteBuffer buffer = new NativeByteBuffer(bytes.length);
        try {
            buffer.writeBytes(bytes);
            buffer.rewind();
            buffer.readInt32(true);
            return request.deserializeResponse(buffer, magic, true);
        } finally {
            buffer.reuse();
        }
    }

    private static long slotKey(int account, int token) {
        // The slot goes in the high 32 bits and the token, masked as unsigned, in the low 32. For
        // example, slot 1 with token -1 gives 0x00000001FFFFFFFF. Without the mask, sign extension
        // would overwrite the slot bits.
        return ((long) account << 32) | (token & 0xffffffffL);
    }

    static boolean matchesSlot(int account, Long key) {
        // Reads the slot back from the high 32 bits of a key built by slotKey.
        return (int) (key >> 32) == account;
    }

    private static boolean serverHandles(TLObject object) {
        int ctor = ctorId(object);
        return SERVER_CTORS.contains(ctor) || isAuthRpc(object);
    }

    void submit(Call call) {
        // Chunk transfers go to mediaIo and everything else to io. drainParked and retryLater
        // resubmit through this same method.
        Executor executor = CHUNK_CTORS.contains(call.ctor) ? mediaIo : io;
        try {
            executor.execute(() -> runCall(call));
        } catch (RejectedExecutionException e) {
            // A rejected call is recorded as "no-connection" and failed at once. It is never
            // queued for later.
            recordRpc(call.ctor, call.name, "no-connection", -1, call.requestId);
            t7_2.l("dorveno-grpc: OVERLOAD ctor=0x" + Integer.toHexString(call.ctor)
                    + " (" + call.name + ") io pool saturated request_id=" + call.requestId);
            complete(call, null, err(-1, "DORVENO_NO_CONNECTION"));
        }
    }

    private void cancelCall(int account, int token) {
        Call call = calls.get(slotKey(account, token));
        // Calls carrying flag 0x800 are not cancelled here. They keep running and still complete.
        if (call != null && (call.flags & 0x800) == 0) {
            call.cancelled = true;
            // Two-argument remove deletes the entry only if it still holds this call. cancelled is
            // set first, so a runCall or processResult already under way drops it.
            calls.remove(slotKey(account, token), call);
            parked[account].remove(call);
            unbindGuid(call);
        }
    }

    private void unbindGuid(Call call) {
        // guid 0 means the call was never bound.
        if (call.guid == 0) {
            return;
        }
        Set<Integer> tokens = guidCalls.get(slotKey(call.account, call.guid));
        if (tokens != null) {
            tokens.remove(call.token);
            if (tokens.isEmpty()) {
                // The empty set is removed only if it is still the same set object, so a set just
                // recreated by bindRequestToGuid survives.
                guidCalls.remove(slotKey(call.account, call.guid), tokens);
            }
        }
    }

    private void park(Call call, String reason) {
        int account = call.account;
        if (parked[account].size() >= MAX_PARKED) {
            t7_2.l("dorveno-grpc: parked queue full on slot " + account + ", failing ctor=0x"
                    + Integer.toHexString(call.ctor) + " request_id=" + call.requestId);
            // A full queue fails the call instead of growing. The failure does not count as a
            // transport attempt.
            complete(call, null, err(-1, "DORVENO_NO_CONNECTION"));
            return;
        }
        // "no-connection" is recorded once per call, however many times the call is parked.
        if (!call.lossRecorded) {
            call.lossRecorded = true;
            recordRpc(call.ctor, call.name, "no-connection", -1, call.requestId);
        }
        t7_2.b("dorveno-grpc: PARKED ctor=0x" + Integer.toHexString(call.ctor) + " (" + call.name
                + ") reason=" + reason + " request_id=" + call.requestId);
        parked[account].add(call);
        // A cancel may have raced the enqueue.
        if (call.cancelled) {
            parked[account].remove(call);
            return;
        }
        // If the link became usable after this call found it missing, or stayed up through a
        // transport loss, the queue is resubmitted at once.
        if (link.handle(account) != 0L && !link.isSuspect(account)) {
            drainParked(account);
        }
    }

    private void drainParked(int account) {
        ArrayList<Call> urgent = new ArrayList<>();
        ArrayList<Call> rest = new ArrayList<>();
        Call call;
        // The queue is emptied completely and cancelled calls are dropped. Poll order keeps
        // first-in-first-out order within the urgent group and within the rest.
        while ((call = parked[account].poll()) != null) {
            if (!call.cancelled) {
                (URGENT_CTORS.contains(call.ctor) ? urgent : rest).add(call);
            }
        }
        // Urgent calls are submitted first, so they take pool threads and queue places ahead of
        // the others.
        for (Call c : urgent) {
            submit(c);
        }
        for (Call c : rest) {
            submit(c);
        }
        if (urgent.isEmpty() && rest.isEmpty()) {
            return;
        }
        t7_2.b("dorveno-grpc: resubmitting " + urgent.size() + " urgent + " + rest.size()
                + " parked call(s) on slot " + account);
    }

    private void retryLater(Call call, long delayMs) {
        try {
            // The retry is skipped if the call is cancelled before the timer fires.
            retryTimer.schedule(() -> {
                if (!call.cancelled) {
                    submit(call);
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            t7_2.e("dorveno-grpc: call retry could not be scheduled", e);
            // If the timer refuses the task, for example after shutdown, the call fails instead of
            // waiting forever.
            complete(call, null, err(-1, "DORVENO_NO_CONNECTION"));
        }
    }

    // ---- Request execution ------------------------------------------------

    private static void recordRpc(int ctor, String name, String transport, int result, String requestId) {
        // One row per ctor and transport. The first sighting of a row triggers an immediate flush.
        RpcRow row = TELEMETRY.computeIfAbsent(Integer.toHexString(ctor) + "|" + transport,
                key -> buildRpcRow(ctor, name, transport));
        boolean firstObservation = row.count.getAndIncrement() == 0;
        row.lastResult = result;
        row.lastRequestId = requestId;

        // The short-circuit means only non-first observations advance telemetryTicks. After that,
        // every 25th one schedules a flush through Utilities.e.c.
        if (firstObservation || telemetryTicks.incrementAndGet() % 25 == 0) {
            Utilities.e.c(GrpcBackend::flushTelemetry);
        }

        // Coverage gaps are counted per (gap kind, ctor) and uploaded as app events.
        if ("mock-unimplemented".equals(transport)
                || "mock-fallback".equals(transport)
                || "no-connection".equals(transport)) {
            // The ctor goes into the key in decimal, so maybeUploadAppLog can parse it back with
            // Long.parseLong. Example: "no-connection|-5".
            PENDING_APP_EVENTS.computeIfAbsent(transport + "|" + ctor,
                    key -> new AtomicInteger()).incrementAndGet();
        }
    }

    private static RpcRow buildRpcRow(int ctor, String name, String transport) {
        return new RpcRow(ctor, name, transport);
    }

    static void flushTelemetry() {
        try {
            // Each flush rewrites the whole file from the current rows. Names are written unquoted
            // into the CSV.
            File file = new File(t0_2.g(), "dorveno-rpc-telemetry.csv");
            StringBuilder builder = new StringBuilder("ctor,name,transport,result,count,last_request_id\n");
            for (Map.Entry<String, RpcRow> entry : TELEMETRY.entrySet()) {
                RpcRow row = entry.getValue();
                builder.append("0x");
                builder.append(Integer.toHexString(row.ctor));
                builder.append(',');
                builder.append(row.name);
                builder.append(',');
                builder.append(row.transport);
                builder.append(',');
                builder.append(row.lastResult);
                builder.append(',');
                builder.append(row.count.get());
                builder.append(',');
                builder.append(row.lastRequestId);
                builder.append('\n');
            }
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(builder.toString().getBytes("UTF-8"));
            }
        } catch (Exception e) {
            // A failed write is passed to t7_2.g, and the next flush tries again with the full
            // table.
            t7_2.g(e);
        }
    }

    private void maybeUploadAppLog(int account) {
        // Nothing is uploaded when there are no gap counters and no startup events, or while the
        // slot holds only a pending 2FA bearer.
        if ((PENDING_APP_EVENTS.isEmpty() && StartupTracker.pending.isEmpty()) || holdsPendingBearer(account)) {
            return;
        }
        long now = System.currentTimeMillis();
        long last = lastAppLogUploadMs.get();
        // compareAndSet lets only one thread claim each 60-second window. The window also stops
        // this upload's own successful reply from triggering another upload right away.
        if (now - last < APP_LOG_UPLOAD_INTERVAL_MS || !lastAppLogUploadMs.compareAndSet(last, now)) {
            return;
        }
        TLRPC.TL_help_saveAppLog log = new TLRPC.TL_help_saveAppLog();
        for (String key : PENDING_APP_EVENTS.keySet()) {
            // Removing the counter before reading it means each counted gap is uploaded at most
            // once.
            AtomicInteger counter = PENDING_APP_EVENTS.remove(key);
            if (counter == null) {
                continue;
            }
            int separator = key.indexOf('|');
            TLRPC.TL_inputAppEvent event = new TLRPC.TL_inputAppEvent();
            event.time = now / 1000.0;
            // Example: the key "no-connection|1234" becomes type "dorveno.no_connection" with peer
            // 1234, and its count goes into a JSON number.
            event.type = "dorveno." + key.substring(0, separator).replace('-', '_');
            event.peer = Long.parseLong(key.substring(separator + 1));
            TLRPC.TL_jsonNumber number = new TLRPC.TL_jsonNumber();
            number.value = counter.get();
            event.data = number;
            log.events.add(event);
            // At most 100 events go in one log. Gap counters come first and startup events fill
            // the remaining room.
            if (log.events.size() >= 100) {
                break;
            }
        }
        while (log.events.size() < 100) {
            TLRPC.TL_inputAppEvent event = StartupTracker.pending.poll();
            if (event == null) {
                break;
            }
            log.events.add(event);
        }
        if (log.events.isEmpty()) {
            return;
        }
        t7_2.b("dorveno-grpc: uploading " + log.events.size() + " telemetry events");
        // This is sent without callbacks and with token 0, so it follows the normal routing and is
        // itself recorded as telemetry.
        sendRequest(account, log, 0, null, null, null, null, 0, 0, 0, true);
    }

    void runCall(Call call) {
        // A call cancelled while it waited in the pool or the retry timer is dropped here without
        // completing.
        if (call.cancelled) {
            return;
        }
        int account = call.account;
        int ctor = call.ctor;
        String name = call.name;
        String requestId = call.requestId;
        TLObject request = call.request;
        link.noteActivity(account);

        long handle = link.handle(account);
        // A suspect link is treated like a missing one. The call waits in the queue, and
        // drainParked resubmits it when the link or stream comes up.
        if (handle == 0L || link.isSuspect(account)) {
            // No transport, or in repair: park and ask for a link.
            park(call, handle == 0L ? "no connection yet" : "link being repaired");
            link.request(account, false, "call waiting");
            return;
        }
        // Make sure the live update stream is up before the call goes out.
        ensureUpdateStream(account, handle);

        byte[] bytes;
        try {
            SerializedData data = new SerializedData(request.getObjectSize());
            request.serializeToStream(data);
            bytes = data.toByteArray();
        } catch (Throwable e) {
            t7_2.e("dorveno-grpc: serializing ctor=0x" + Integer.toHexString(ctor)
                    + " failed", e);
            // A request that cannot be serialized fails with 500 right away and is never retried.
            recordRpc(ctor, name, "server", 500, requestId);
            complete(call, null, err(500, "DORVENO_GRPC_EXCEPTION"));
            return;
        }

        // Native async dispatch: returns immediately, replies on the sink.
        long callId = nextCallId.incrementAndGet();
        // The entry exists before the native call starts, so a reply that arrives before
        // nativeInvokeAsync returns still finds it.
        inflight.put(callId, new InFlight(call, bytes.length));
        boolean started = false;
        try {
            started = GrpcNative.nativeInvokeAsync(
                    handle, requestId, 233, bytes, sessionToken(account), callId);
        } catch (Throwable e) {
            t7_2.e("dorveno-grpc: async invoke failed to start", e);
        }
        // Whichever side removes the entry first handles the result. If the start failed and this
        // side wins, the call is processed as transport loss status -1, and onInvokeDone can no
        // longer process it a second time.
        if (!started && inflight.remove(callId) != null) {
            processResult(call, -1, null, bytes.length);
        }
    }

    /**
     * Pairs an in-flight Call with its request size, which the media log line reports.
     */
    public static final class InFlight {
        final Call call;
        final int reqBytes;

        public InFlight(Call call, int reqBytes) {
            this.call = call;
            this.reqBytes = reqBytes;
        }
    }

    /**
     * callId to InFlight for every dispatched call. The entry is removed exactly once, by
     * onInvokeDone or by runCall's start-failure path.
     */
    private final ConcurrentHashMap<Long, InFlight> inflight = new ConcurrentHashMap<>();
    /**
     * Call ids start at 1 and only increase, so they are unique for the life of this backend.
     */
    private final AtomicLong nextCallId = new AtomicLong();
    /**
     * Two daemon threads run processResult off the thread that calls onInvokeDone.
     */
    private final ExecutorService completions = Executors.newFixedThreadPool(2, GrpcBackend::newDoneThread);

    private void onInvokeDone(long callId, int status, byte[] reply) {
        InFlight flight = inflight.remove(callId);
        // An unknown or already-handled callId is ignored.
        if (flight == null) {
            return;
        }
        completions.execute(() -> processResult(flight.call, status, reply, flight.reqBytes));
    }

    /** Storage-ready slots dispatch immediately; others queue behind storage init. */
    private void deliverUpdate(int account, byte[] bytes) {
        Runnable job = () -> Utilities.d.c(() -> deserializeUpdates(account, bytes));
        // Once the flag is set, updates are sent straight on through Utilities.d.c. Before that,
        // each one waits behind rr.a0(account).a, and the first one to run there sets the flag.
        if (storageReady.get(account) == 1) {
            job.run();
            return;
        }
        rr.a0(account).a.c(() -> {
            job.run();
            storageReady.set(account, 1);
        });
    }

    static void deserializeUpdates(int account, byte[] bytes) {
        try {
            SerializedData data = new SerializedData(bytes);
            // The leading int selects the Updates variant. A null result is logged with its magic,
            // and a throw is logged, and either way the update is dropped.
            int magic = data.readInt32(true);
            TLRPC.Updates updates = TLRPC.Updates.TLdeserialize(data, magic, true);
            if (updates != null) {
                jp.s1(org.telegram.messenger.a_2.a(account).a).P3(updates, false);
            } else {
                t7_2.b("dorveno-grpc: realtime deserialize null, magic=0x" + Integer.toHexString(magic));
            }
        } catch (Throwable e) {
            t7_2.e("dorveno-grpc: deliverUpdate failed", e);
        }
    }

    void processResult(Call call, int status, byte[] replyBody, int reqBytes) {
        // A cancelled call's reply is dropped with no telemetry and no completion.
        if (call.cancelled) {
            return;
        }
        int account = call.account;
        int ctor = call.ctor;
        String name = call.name;
        String requestId = call.requestId;
        TLObject request = call.request;
        TLObject response = null;
        TLRPC.TL_error error;
        try {
            boolean noSession = sessionToken(account).isEmpty();
            // Status 16 on a non-auth call becomes error 401. With no token the text is
            // DORVENO_NO_SESSION. With a token it is DORVENO_SESSION_EXPIRED, which also starts
            // the re-login. An auth call with status 16 falls through to the reply checks.
            if (status == 16 && !isAuthRpc(request)) {
                link.reportReachable(account);
                error = err(401, noSession ? "DORVENO_NO_SESSION" : "DORVENO_SESSION_EXPIRED");
                if (!noSession) {
                    handleAuthExpiry(account, ctor, name, requestId);
                }
            } else if (replyBody == null || replyBody.length < 4) {
                // A body under four bytes has no magic. Only transport-loss statuses count toward
                // MAX_TRANSPORT_ATTEMPTS and are parked for another try.
                if (isTransportLoss(status)) {
                    call.transportAttempts++;
                    link.reportTransportFailure(account, name + " status=" + status);
                    if (call.transportAttempts < MAX_TRANSPORT_ATTEMPTS) {
                        t7_2.l("dorveno-grpc: server ctor=0x" + Integer.toHexString(ctor) + " (" + name
                                + ") transport loss status=" + status + " attempt " + call.transportAttempts
                                + " -> parked request_id=" + requestId);
                        park(call, "transport loss status=" + status);
                        return;
                    }
                    error = err(-1, "DORVENO_NO_CONNECTION");
                    t7_2.l("dorveno-grpc: server ctor=0x" + Integer.toHexString(ctor) + " (" + name
                            + ") transport loss status=" + status + ", giving up after "
                            + call.transportAttempts + " attempts request_id=" + requestId);
                } else {
                    link.reportReachable(account);
                    // Status 4, which the log calls server deadline exceeded, is retried after 2 s
                    // and then 5 s. Any other empty reply fails at once with 502
                    // DORVENO_GRPC_EMPTY.
                    if (status == 4) {
                        call.slowAttempts++;
                        if (call.slowAttempts < MAX_SLOW_ATTEMPTS) {
                            long delay = call.slowAttempts == 1 ? 2000L : 5000L;
                            t7_2.l("dorveno-grpc: server ctor=0x" + Integer.toHexString(ctor) + " (" + name
                                    + ") server deadline exceeded, retry " + call.slowAttempts
                                    + " in " + delay + "ms request_id=" + requestId);
                            retryLater(call, delay);
                            return;
                        }
                    }
                    // Status 4 that has used up its retries fails as -1 DORVENO_NO_CONNECTION,
                    // which complete also sends to ErrorReporter.
                    error = status == 4 ? err(-1, "DORVENO_NO_CONNECTION") : err(502, "DORVENO_GRPC_EMPTY");
                    t7_2.l("dorveno-grpc: server ctor=0x" + Integer.toHexString(ctor) + " (" + name
                            + ") empty reply status=" + status + " request_id=" + requestId);
                }
            } else {
                link.reportReachable(account);
                SerializedData data = new SerializedData(replyBody);
                int magic = data.readInt32(true);
                if (magic == RPC_ERROR_MAGIC) {
                    // The error body is a code int followed by a text string, read in that order
                    // after the magic.
                    error = err(data.readInt32(true), data.readString(true));
                    t7_2.l("dorveno-grpc: server ctor=0x" + Integer.toHexString(ctor) + " (" + name
                            + ") rpc_error code=" + error.code + " text=" + error.text
                            + " request_id=" + requestId);
                } else {
                    response = carriesNativeBytes(magic) ? deserializeFromNative(request, replyBody, magic)
                            : request.deserializeResponse(data, magic, true);
                    // A null from deserializeResponse means the magic did not match anything the
                    // request expects. That is reported as 500 DORVENO_GRPC_DESERIALIZE.
                    if (response == null) {
                        error = err(500, "DORVENO_GRPC_DESERIALIZE");
                        t7_2.l("dorveno-grpc: server ctor=0x" + Integer.toHexString(ctor) + " (" + name
                                + ") deserialize-fail magic=0x" + Integer.toHexString(magic)
                                + " request_id=" + requestId);
                    } else {
                        if (response instanceof TL_dorveno_guestAuth) {
                            storeSessionToken(account, ((TL_dorveno_guestAuth) response).sessionToken);
                        } else if (response instanceof TL_dorveno_authorization) {
                            TL_dorveno_authorization auth = (TL_dorveno_authorization) response;
                            TLRPC.TL_auth_authorization authorization = auth.authorization;
                            // Bit 0x40000000 in the authorization flags makes the token a
                            // memory-only pending bearer.
                            boolean pending = authorization != null && (authorization.flags & 0x40000000) != 0;
                            storeSessionToken(account, auth.sessionToken, pending);
                            // The caller receives the inner TL_auth_authorization instead of the
                            // wrapper.
                            response = auth.authorization;
                        } else if (response instanceof TLRPC.TL_help_appConfig) {
                            TLRPC.JSONValue config = ((TLRPC.TL_help_appConfig) response).config;
                            ErrorReporter.onAppConfig(config);
                            // The link is reconfigured only when TransportSettings reports that
                            // the config changed its endpoints.
                            if (TransportSettings.onAppConfig(config)) {
                                link.configChanged("signed endpoint list");
                            }
                        }
                        error = null;
                    }
                }
            }
        } catch (Throwable e) {
            t7_2.e("dorveno-grpc: invoke failed", e);
            // Any throw, including one from deserializing or from the auth handlers, ends as 500
            // DORVENO_GRPC_EXCEPTION.
            error = err(500, "DORVENO_GRPC_EXCEPTION");
        }

        // Only final outcomes are recorded as "server". Parked and delayed retries return before
        // this point.
        recordRpc(ctor, name, "server", error != null ? error.code : 0, requestId);
        if (response instanceof TLRPC.TL_updates_difference) {
            PushHealth.onDifference(account, ((TLRPC.TL_updates_difference) response).new_messages);
        } else if (response instanceof TLRPC.TL_updates_differenceSlice) {
            PushHealth.onDifference(account, ((TLRPC.TL_updates_differenceSlice) response).new_messages);
        }
        if (error == null) {
            maybeUploadAppLog(account);
        }
        if (MEDIA_CTORS.contains(ctor)) {
            t7_2.b("dorveno-media: ctor=0x" + Integer.toHexString(ctor) + " (" + name + ") reqBytes=" + reqBytes
                    + " result=" + (error != null ? error.code : 0) + " request_id=" + requestId);
        }
        // complete runs before the sync waiters. The caller's callback itself runs later through
        // Utilities.d.c, and the waiters fire on errors too.
        complete(call, response, error);
        if (SYNC_CTORS.contains(ctor)) {
            fireSyncWaiters(account);
            if (error == null) {
                StartupTracker.synced(account);
            }
        }
    }

    private void complete(Call call, TLObject response, TLRPC.TL_error error) {
        // Drop the table entry only if it still holds this call.
        calls.remove(slotKey(call.account, call.token), call);
        unbindGuid(call);
        link.noteActivity(call.account);
        // Cancelled calls complete nothing unless flag 0x800 is set.
        if (call.cancelled && (call.flags & 0x800) == 0) {
            return;
        }
        // Connection-level failures (-1) and errors whose text starts with DORVENO_GRPC go to
        // ErrorReporter with the attempt counts and link state.
        if (error != null && (error.code == -1 || (error.text != null && error.text.startsWith("DORVENO_GRPC")))) {
            ErrorReporter.rpcFailed(call.account, call.name, error.code, error.text,
                    "transport_attempts=" + call.transportAttempts
                    + " slow_attempts=" + call.slowAttempts
                    + " link_state=" + link.state(call.account)
                    + " suspect=" + link.isSuspect(call.account)
                    + " asleep=" + link.isAsleep(call.account)
                    + " request_id=" + call.requestId);
        }
        int account = call.account;
        Utilities.d.c(() -> runCompletion(call, response, error, account));
    }

    static void runCompletion(Call call, TLObject response, TLRPC.TL_error error, int account) {
        // onComplete takes precedence over the timestamp delegate. A call with neither callback
        // still applies a TLRPC.Updates reply through jp.s1(...).P3.
        if (call.onComplete != null) {
            call.onComplete.run(response, error);
        } else if (call.onCompleteTimestamp != null) {
            call.onCompleteTimestamp.run(response, error, System.currentTimeMillis());
        } else if (response instanceof TLRPC.Updates) {
            // Fire-and-forget update carrier: apply it like a pushed update.
            jp.s1(org.telegram.messenger.a_2.a(account).a).P3((TLRPC.Updates) response, false);
        }
    }

    /**
     * Builds a TL_error with the given code and text.
     */
    private static TLRPC.TL_error err(int code, String text) {
        TLRPC.TL_error e = new TLRPC.TL_error();
        e.code = code;
        e.text = text;
        return e;
    }

    /**
     * One server request together with its callbacks, cached ctor, name and request id, plus the
     * state that changes across parks and retries.
     */
    public static final class Call {
        final int account;
        final TLObject request;
        final int token;
        final RequestDelegate onComplete;
        final RequestDelegateTimestamp onCompleteTimestamp;
        final QuickAckDelegate onQuickAck;
        final WriteToSocketDelegate onWriteToSocket;
        final int flags;
        final int datacenterId;
        final int connectionType;
        final boolean immediate;
        final int ctor;
        final String name;
        final String requestId;
        /**
         * Makes park record "no-connection" only once per call.
         */
        boolean lossRecorded;
        /**
         * volatile because cancel paths set it on one thread while pool, timer and completion
         * threads read it.
         */
        volatile boolean cancelled;
        volatile int guid;
        /**
         * Counts transport losses, while slowAttempts counts empty status-4 replies. Both appear
         * in the ErrorReporter extras.
         */
        int transportAttempts;
        int slowAttempts;

        public Call(int account, TLObject request, int token, RequestDelegate onComplete,
                    RequestDelegateTimestamp onCompleteTimestamp, QuickAckDelegate onQuickAck,
                    WriteToSocketDelegate onWriteToSocket, int flags, int datacenterId,
                    int connectionType, boolean immediate, int ctor, String name,
                    String requestId) {
            this.account = account;
            this.request = request;
            this.token = token;
            this.onComplete = onComplete;
            this.onCompleteTimestamp = onCompleteTimestamp;
            this.onQuickAck = onQuickAck;
            this.onWriteToSocket = onWriteToSocket;
            this.flags = flags;
            this.datacenterId = datacenterId;
            this.connectionType = connectionType;
            this.immediate = immediate;
            this.ctor = ctor;
            this.name = name;
            this.requestId = requestId;
        }
    }

    /**
     * One telemetry row per ctor and transport. count is atomic and the last values are volatile,
     * because recordRpc and flushTelemetry run on different threads.
     */
    public static final class RpcRow {
        final int ctor;
        final String name;
        final String transport;
        final AtomicInteger count = new AtomicInteger();
        volatile int lastResult;
        volatile String lastRequestId = "";

        public RpcRow(int ctor, String name, String transport) {
            this.ctor = ctor;
            this.name = name;
            this.transport = transport;
        }
    }

}

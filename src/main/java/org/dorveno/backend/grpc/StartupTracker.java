/*
 * Measures app start and resume for telemetry. Each of four slots, indexed by gen, holds at most
 * one Episode begun by coldStart, resume or push. dial, streamOpened and synced add phase timings
 * measured on the elapsedRealtime clock from the episode's start. synced closes the episode into a
 * TL_inputAppEvent in pending, while dialFailed adds a separate failure event at once. Episodes
 * older than EPISODE_MAX_MS are dropped when next touched.
 */
package org.dorveno.backend.grpc;

import android.os.Process;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;
import org.telegram.messenger.FileLog;
import org.telegram.tgnet.TLRPC.TL_inputAppEvent;
import org.telegram.tgnet.TLRPC.TL_jsonNumber;
import org.telegram.tgnet.TLRPC.TL_jsonObject;
import org.telegram.tgnet.TLRPC.TL_jsonObjectValue;
import org.telegram.tgnet.TLRPC.TL_jsonString;

/**
 * Старт приложения и резюм после простоя — замеры фаз в телеметрию.
 */

public final class StartupTracker {

    /**
     * startedAt uses the elapsedRealtime clock. awayMs is -1 when there was no time in the
     * background. phases maps phase names to milliseconds.
     */
    public static final class Episode {
        final String kind;
        final long startedAt;
        final long awayMs;
        JSONObject phases = new JSONObject();
        public Episode(String kind, long startedAt, long awayMs) {
            this.kind = kind;
            this.startedAt = startedAt;
            this.awayMs = awayMs;
        }
    }

    private StartupTracker() {}

    /**
     * One slot for each gen from 0 to 3, matching valid(). The synchronized methods guard it with
     * the class lock.
     */
    private static final Episode[] episodes = new Episode[4];

    // События, ждущие отправки.
    static final ConcurrentLinkedQueue<TL_inputAppEvent> pending =
            new ConcurrentLinkedQueue<>();
    private static final int QUEUE_MAX = 50;

    /** Холодный старт: отсчет от запуска процесса. */
    public static void coldStart(int gen) {
        // A cold start counts from process start, so its phases include the time before this call.
        begin(gen, "cold", Process.getStartElapsedRealtime(), -1L);
    }

    /** Возврат из фона — начало окна резюма. */
    public static void resume(int gen, long awayMs) {
        begin(gen, "resume", SystemClock.elapsedRealtime(), awayMs);
    }

    /** Старт по пушу. */
    public static void push(int gen) {
        begin(gen, "push", SystemClock.elapsedRealtime(), -1L);
    }

    private static synchronized void begin(int gen, String kind, long startedAt, long awayMs) {
        if (!valid(gen)) {
            return;
        }
        // Свежий холодный эпизод не перезаписываем.
        Episode cur = episodes[gen];
        // A cold episode younger than five minutes is kept, so a resume or push during cold start
        // does not restart its clock. Episodes of other kinds are simply replaced.
        if (cur != null && SystemClock.elapsedRealtime() - cur.startedAt < EPISODE_MAX_MS
                && "cold".equals(cur.kind)) {
            return;
        }
        episodes[gen] = new Episode(kind, startedAt, awayMs);
    }

    /** Фазы первого успешного дозвона (dns/tcp/tls). */
    public static synchronized void dial(int gen, JSONObject dialSample) {
        Episode e = open(gen);
        // Only the first successful dial counts; dialFailed reports failed dials.
        if (e == null || dialSample == null || e.phases.has("dial")) {
            return;
        }
        if (!dialSample.optBoolean("ok")) {
            return;
        }
        put(e, "dial", dialSample.optLong("total_ms", -1));
        // A JSON null or a missing field becomes -1, which put skips, so an absent phase is left
        // out rather than stored as zero. Example: total_ms 420, dns_ms null, tcp_ms 80 and tls_ms
        // 150 give dial=420, tcp=80, tls=150 and no dns.
        put(e, "dns", dialSample.isNull("dns_ms") ? -1 : dialSample.optLong("dns_ms", -1));
        put(e, "tcp", dialSample.isNull("tcp_ms") ? -1 : dialSample.optLong("tcp_ms", -1));
        put(e, "tls", dialSample.isNull("tls_ms") ? -1 : dialSample.optLong("tls_ms", -1));
    }

    /** Неудачный дозвон — отдельным событием. */
    public static void dialFailed(int gen, JSONObject dialSample) {
        if (dialSample == null || dialSample.optBoolean("ok")) {
            return;
        }
        JSONObject fail = dialSample.optJSONObject("fail");
        try {
            JSONObject data = new JSONObject();
            // Without a fail object, the phase defaults to "h2" and the kind to "unknown".
            data.put("phase", fail != null ? fail.optString("phase", "h2") : "h2");
            data.put("kind", fail != null ? fail.optString("kind", "unknown") : "unknown");
            enqueue("dorveno.dial_failure", data, null);
        } catch (Throwable e) {
            FileLog.e("dorveno-startup: dial failure event failed", e);
        }
    }

    /** Первый поток поднят. */
    public static synchronized void streamOpened(int gen) {
        Episode e = open(gen);
        if (e != null && !e.phases.has("stream_open")) {
            put(e, "stream_open", SystemClock.elapsedRealtime() - e.startedAt);
        }
    }

    /** Difference пришел — эпизод закрывается и уходит в очередь. */
    public static synchronized void synced(int gen) {
        Episode enda = open(gen);
        if (enda == null) {
            return;
        }
        // The slot is cleared first, so the next begin starts fresh. Example: started at 10000 and
        // synced at 12500 gives difference=2500.
        episodes[gen] = null;
        put(enda, "difference", SystemClock.elapsedRealtime() - enda.startedAt);
        if (enda.awayMs >= 0) {
            put(enda, "away", enda.awayMs);
        }
        enqueue("dorveno.startup", enda.phases, enda.kind);
        FileLog.b("dorveno-startup: " + enda.kind + " slot " + gen + " " + enda.phases);
    }

    /**
     * Собирает событие для отправки: сеть, VPN, вид эпизода и замеры.
     * Очередь ограничена QUEUE_MAX.
     */
    private static void enqueue(String type, JSONObject phases, String kind) {
        // When the queue is full, new events are dropped without notice.
        if (pending.size() >= QUEUE_MAX) {
            return;
        }
        TL_jsonObject json = new TL_jsonObject();
        // The network is read when the event is queued, not when the episode began.
        NetContext ctx = NetContext.current();
        addString(json, "net", ctx.transport);
        addString(json, "vpn", Boolean.toString(ctx.vpn));
        if (kind != null) {
            addString(json, "kind", kind);
        }
        // Numbers become JSON numbers as doubles and strings stay strings; values of other types
        // are dropped.
        for (Iterator<String> it = phases.keys(); it.hasNext(); ) {
            String name = it.next();
            Object v = phases.opt(name);
            if (v instanceof Number) {
                TL_jsonObjectValue val = new TL_jsonObjectValue();
                val.key = name;
                TL_jsonNumber num = new TL_jsonNumber();
                num.value = ((Number) v).doubleValue();
                val.value = num;
                json.value.add(val);
            } else if (v instanceof String) {
                addString(json, name, (String) v);
            }
        }
        TL_inputAppEvent evt = new TL_inputAppEvent();
        // Seconds with a fractional part, e.g. 1234567 ms gives 1234.567.
        evt.time = System.currentTimeMillis() / 1000.0;
        evt.type = type;
        evt.peer = 0;
        evt.data = json;
        pending.add(evt);
    }

    private static void addString(TL_jsonObject json, String key, String value) {
        TL_jsonObjectValue val = new TL_jsonObjectValue();
        val.key = key;
        TL_jsonString str = new TL_jsonString();
        str.value = value;
        val.value = str;
        json.value.add(val);
    }

    private static boolean valid(int gen) {
        return gen >= 0 && gen < 4;
    }

    // Эпизод старше этого считается брошенным.
    private static final long EPISODE_MAX_MS = 300_000;

    private static Episode open(int gen) {
        if (!valid(gen)) {
            return null;
        }
        Episode e = episodes[gen];
        // An episode expires only when strictly older than 300000 ms. The stale slot is cleared,
        // so later calls see no episode until begin runs again.
        if (e != null && SystemClock.elapsedRealtime() - e.startedAt > EPISODE_MAX_MS) {
            episodes[gen] = null;
            return null;
        }
        return e;
    }

    private static void put(Episode e, String key, long value) {
        // Negative values mark an unknown phase and are never stored.
        if (value < 0) {
            return;
        }
        try {
            e.phases.put(key, value);
        } catch (Throwable ignored) {}
    }
}

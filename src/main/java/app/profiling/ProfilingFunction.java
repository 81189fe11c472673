/*
 * Packs a set of small conversions into one Function type, chosen by the kind tag given to the
 * constructor. Kinds 0 and 1 handle profiling files: one maps a trigger file's name to a trigger
 * code, the other reads a saved ProfilingManagerInfo as an Optional. Later kinds convert values:
 * counting bits, parsing or formatting numbers, and pulling fields or peers out of messaging
 * objects. Each kind casts its input to a fixed type, so a mismatched input throws
 * ClassCastException.
 */
package app.profiling;

import android.util.JsonReader;
import android.util.Log;

import model.ProfilingManagerInfo;

import java.util.Optional;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.function.Function;

import org.dorveno.backend.mock.MockTransport;
import org.telegram.messenger.cj;
import org.telegram.messenger.g5;
import org.telegram.messenger.jp;
import org.telegram.messenger.v00;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ns;

import app.pipeline.ProfilingFileStore;
import serialization.ProfilingJsonCodec;

public final class ProfilingFunction implements Function {
    /**
     * Chooses the branch in apply; 16 and any higher value share the last branch.
     */
    public final int kind;

    public ProfilingFunction(int i) {
        this.kind = i;
    }

    @Override
    public Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Maps a file name to a trigger code: "trigger-type-anomaly" gives 8,
            // "trigger-type-oom" gives 7, and any other name gives 0.
            case 0:
                String name = ((File) obj).getName();
                if (name.equals("trigger-type-anomaly")) {
                    return Integer.valueOf(8);
                }
                if (name.equals("trigger-type-oom")) {
                    return Integer.valueOf(7);
                }
                return Integer.valueOf(0);
            // Reads the file's JSON and parses it, returning Optional.empty instead of throwing
            // when reading or parsing fails.
            case 1:
                try {
                    String json = ProfilingFileStore.readTextFile((File) obj);
                    ProfilingManagerInfo info;
                    try (JsonReader reader = new JsonReader(new StringReader(json))) {
                        info = ProfilingJsonCodec.parseProfilingManagerInfo(reader);
                    } catch (IllegalStateException e) {
                        // Parser state errors are wrapped in IOException so the outer catch
                        // handles them the same way as read failures.
                        throw new IOException(e);
                    }
                    return Optional.of(info);
                } catch (IOException e) {
                    Log.w("FirebaseCrashlytics", "Unable to read the Profiling Manager file ", e);
                    return Optional.empty();
                }
            case 2:
                // Returns how many bits are set, for example 5 (binary 101) gives 2.
                return Integer.valueOf(Integer.bitCount(((Integer) obj).intValue()));
            case 3:
                return MockTransport.newCounter((String) obj);
            case 4:
                // Non-numeric or null text gives 0; for example "abc" yields 0L, and "42" yields
                // 42L.
                long parsed = 0L;
                try {
                    parsed = Long.parseLong((String) obj);
                } catch (Exception e) {
                    // not a number; keep 0
                }
                return Long.valueOf(parsed);
            case 5:
                return jp.b((String) obj);
            case 6:
                return String.valueOf((Long) obj);
            case 7:
                return jp.a((int[]) obj);
            case 8:
                return ((v00) obj).b;
            case 9:
                return g5.o((TLRPC.Peer) obj);
            case 10:
                return ((cj) obj).Z0();
            case 11:
                return ((cj) obj).f1();
            case 12:
                TLRPC.ChannelParticipant participant = (TLRPC.ChannelParticipant) obj;
                // A null participant gives null instead of throwing.
                return participant == null ? null : participant.banned_rights;
            case 13:
                return g5.o(((TLRPC.GroupCallParticipant) obj).peer);
            case 14:
                return g5.o(((TLRPC.GroupCallParticipant) obj).peer);
            case 15:
                return ((ns) obj).a;
            default:
                return ((ns) obj).a;
        }
    }
}

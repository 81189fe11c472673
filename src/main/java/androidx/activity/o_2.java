package androidx.activity;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;

import androidx.savedstate.Recreator;

import arch.ArchCallback;

import callbacks.ErrorListener;

import clientapi.ApiCalls;
import clientapi.ApiClient;
import clientapi.ResultRegistry;

import codecbackend.DirectCodecBackend;

import codecconfig.CodecConfig;

import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.sentry.JsonObjectReader;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.y0_2;
import io.sentry.android.core.z0_2;
import io.sentry.p2_2;
import io.sentry.vendor.gson.stream.JsonReader;
import io.sentry.vendor.gson.stream.JsonToken;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import listeners.ListenerSet;

import maps.TrackedMap;
import maps.TrackedMapIterator;

import mediacallbacks.MediaCallbacks;

import mediacodec.CodecBackend;
import mediacodec.CodecCallback;
import mediacodec.CodecFactory;
import mediacodec.CodecInfo;
import mediacodec.CodecSession;
import mediacodec.SyncCodecBackend;
import mediacodec.ThreadSupplier;

import mediaprovider.MediaProvider;

import mediasession.MediaSessionHolder;
import mediasession.PlaybackState2;
import mediasession.ResumptionResult;

import mediautil.Log2;
import mediautil.RequireUtils;

import org.telegram.ui.Components.ContextHolder;

import resultutil.TaskResults;

import savedregistry.StateRegistry;

import statesaving.RegistryObserver;
import statesaving.SavedStateOwner;
import statesaving.StateProvider;

/**
 * The field a records which constructor built this object, and c, d and b change meaning with it.
 * For example, the options constructor sets a to 2, c to the options and d to a new list. Call
 * only the methods that fit the kind this object was built as, or the casts fail.
 */
public final class o_2 implements ErrorListener, CodecFactory, q_2 {
    public final int a;
    public Object d;
    public Object c;
    public boolean b;

    @Override
    public void accept(Object target, Object completion) {
        ApiClient client = (ApiClient) target;
        TaskCompletionSource<Boolean> taskCompletionSource = (TaskCompletionSource) completion;
        com.google.android.gms.common.api.internal.m_2 callbackHolder = null;
        boolean flag = false;
        // The holder is read and cleared under the same lock, so only one call ever gets it. Any
        // later call sees null and completes with false.
        synchronized(this) {
            callbackHolder = ((com.google.android.gms.common.api.internal.o_2) this.c).b;
            flag = this.b;
            ((com.google.android.gms.common.api.internal.o_2) this.c).b = null;
        }
        // A holder that is missing or already taken completes the task with false instead of
        // executing.
        if(callbackHolder == null) {
            taskCompletionSource.setResult(Boolean.FALSE);
            return;
        }
        ApiCalls.INSTANCE.execute(client, callbackHolder, flag, taskCompletionSource);
    }

    public boolean c(Long key) {
        // Locks on the map itself, so code that changes this map must lock on the same object.
        synchronized (((HashMap) this.d)) {
            ListenerSet listeners = (ListenerSet) ((HashMap) this.d).get(key);
            boolean hasListeners = listeners != null && !listeners.isEmpty();
            return hasListeners;
        }
    }

    public synchronized com.google.android.gms.common.api.internal.o_2 m() {
        return (com.google.android.gms.common.api.internal.o_2) this.c;
    }

    public Properties d() {
        p2_2 logger = (p2_2) this.d;
        String filePath = (String) this.c;
        Properties properties = null;
        try {
            // The path is trimmed first. A path that is not a file returns null and logs only when
            // b is set. An unreadable file always logs and returns null.
            File file = new File(filePath.trim());
            if (file.isFile() && file.canRead()) {
                FileInputStream fis = new FileInputStream(file);
                BufferedInputStream is = new BufferedInputStream(fis);
                // Closing the buffered stream also closes the file stream beneath it.
                try (is) {
                    properties = new Properties();
                    properties.load(is);
                }
                return properties;
            }
            if (!file.isFile()) {
                if (this.b) {
                    logger.p(SentryLevel.ERROR, "Failed to load Sentry configuration since it is not a file or does not exist: %s", new Object[] {filePath});
                    return properties;
                }
            }
            else if (!file.canRead()) {
                logger.p(SentryLevel.ERROR, "Failed to load Sentry configuration since it is not readable: %s", new Object[] {filePath});
            }
        }
        catch (Throwable ex) {
            // Any failure, including one partway through load(), returns null rather than partly
            // loaded properties.
            logger.h(SentryLevel.ERROR, ex, "Failed to load Sentry configuration from file: %s", new Object[] {filePath});
            return null;
        }
        return properties;
    }

    @Override
    public void onSuccess(Object result) {
        ResumptionResult resumptionResult = (ResumptionResult) result;
        MediaSessionHolder audioSession = (MediaSessionHolder) this.d;
        PlaybackState2 playbackState = (PlaybackState2) this.c;
        boolean isConnectionAccepted = this.b;
        // The result is applied to the player before the player is handled, and resumption runs
        // last, only when the connection was accepted.
        TaskResults.apply(audioSession.player, resumptionResult);
        RequireUtils.handle(audioSession.player);
        if (isConnectionAccepted) {
            audioSession.handleResumption(playbackState);
        }
    }

    public void g() {
        SavedStateOwner owner = (SavedStateOwner) this.c;
        androidx.lifecycle.o_2 lifecycle = owner.getLifecycle();
        // The restarter may only be added while the owner is still INITIALIZED.
        if (((androidx.lifecycle.v) lifecycle).c != androidx.lifecycle.n_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // The Recreator observer is added before the registry observer.
        lifecycle.a(new Recreator(owner));
        StateRegistry registry = (StateRegistry) this.d;
        if (registry.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        lifecycle.a(new RegistryObserver(registry));
        registry.attached = true;
        // Marks the registry as attached so that i() does not attach it a second time.
        this.b = true;
    }

    public void i(Bundle savedState) {
        // Attaches lazily if g() has not run yet.
        if (!this.b) {
            this.g();
        }

        androidx.lifecycle.v lifecycle = (androidx.lifecycle.v) ((SavedStateOwner) this.c).getLifecycle();
        // Restore must happen before the lifecycle reaches STARTED, comparing by enum order.
        if (lifecycle.c.compareTo(androidx.lifecycle.n_2.STARTED) >= 0) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.c).toString());
        }
        else {
            StateRegistry registry = (StateRegistry) this.d;

            if (!registry.attached) {
                throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
            }
            else if (registry.restored) {
                throw new IllegalStateException("SavedStateRegistry was already restored.");
            }
            else {
                // A null bundle still counts as a restore, and a second restore throws.
                registry.restoredState = savedState != null ? savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
                registry.restored = true;
            }
        }
    }

    public void k(Bundle outState) {
        StateRegistry registry = (StateRegistry) this.d;
        Bundle bundle = new Bundle();
        Bundle restoredState = (Bundle) registry.restoredState;
        // Restored entries are copied first so that keys with no live provider are kept. A
        // provider with the same key overwrites its entry.
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }

        TrackedMap providers = (TrackedMap) registry.providers;
        TrackedMapIterator iterator = new TrackedMapIterator(providers);
        // Registers the iterator so that removals during iteration are tracked
        providers.iterators.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            bundle.putBundle((String) entry.getKey(), ((StateProvider) entry.getValue()).saveState());
        }

        // Nothing is written to outState when no restored state and no providers exist.
        if (!bundle.isEmpty()) {
            outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
        }
    }

    public void e() {
        // Both branches only clear b, so the kind makes no difference here.
        switch (this.a) {
            case 1:
                this.b = false;
                return;
            default:
                this.b = false;
                return;
        }
    }

    // Skips exactly the given number of bytes, reading single bytes when skip() makes no progress
    public static void l(BufferedInputStream stream, long count) throws IOException {
        // A count of zero or less returns at once. When skip() moves nothing, one byte is read to
        // force progress, and end of stream throws.
        while(count > 0) {
            long skipped = stream.skip(count);
            if(skipped == 0) {
                if(stream.read() == -1) {
                    throw new EOFException("Unexpected end of stream while skipping bytes");
                }
                --count;
            }
            else {
                count -= skipped;
            }
        }
    }

    @Override
    public void h(Throwable error) {
        MediaSessionHolder audioSession = (MediaSessionHolder) this.d;
        // Either branch then handles the player, and resumption runs only when b is set.
        if(error instanceof UnsupportedOperationException) {
            Log2.warn("MediaSessionImpl", "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.", error);
        }
        else {
            Log2.error("MediaSessionImpl", "Failure calling MediaSession.Callback.onPlaybackResumption(): " + error.getMessage(), error);
        }

        RequireUtils.handle(audioSession.player);
        if(this.b) {
            audioSession.handleResumption(((PlaybackState2) this.c));
        }
    }

    @Override
    public CodecSession j(CodecConfig config) throws IOException {
        String name = ((CodecInfo) config.codecInfo).name;
        MediaCodec codec = null;
        CodecSession session = null;
        try {
            Trace.beginSection("createCodec:" + name);
            codec = MediaCodec.createByCodecName(name);
            int flags = 0;
            CodecBackend backend;
            // The direct backend is used only when b is set and the SDK is 36 or higher, and it
            // adds flag 4.
            if(this.b && Build.VERSION.SDK_INT >= 36) {
                backend = new DirectCodecBackend(codec);
                flags = 4;
            }
            else {
                // The backend takes its thread from the supplier in d, and the session takes one
                // from the supplier in c.
                backend = new SyncCodecBackend(codec, (HandlerThread) ((ThreadSupplier) this.d).get());
            }

            session = new CodecSession(codec, (HandlerThread) ((ThreadSupplier) this.c).get(), backend, ((CodecCallback) config.callback));
            Trace.endSection();
            Surface surface = (Surface) config.surface;
            // Flag 8 is added only with no surface, codec support and SDK 35 or higher. With the
            // direct backend as well, the flags become 4 | 8 = 12.
            if(surface == null && ((CodecInfo) config.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                flags = flags | 8;
            }

            CodecSession.configure(session, ((MediaFormat) config.format), surface, ((MediaCrypto) config.crypto), flags);
            return session;
        }
        catch(Exception exception) {
            // Release the session if it exists, or else the bare codec, so nothing is released
            // twice. The exception is then rethrown.
            if(session == null) {
                if(codec != null) {
                    codec.release();
                }
            }
            else {
                session.release();
            }

            throw exception;
        }
    }

    /**
     * Returns a non-null result only when the JSON has platform "native" and a timestamp that
     * parses. Any error is logged at DEBUG and gives null.
     */
    public z0_2 b(BufferedInputStream stream, int length, File file) {
        z0_2 event = null;
        SentryAndroidOptions options = (SentryAndroidOptions) this.c;
        try (y0_2 limited = new y0_2(stream, length);
                InputStreamReader reader = new InputStreamReader(limited, StandardCharsets.UTF_8)) {
            JsonObjectReader eventReader = new JsonObjectReader(reader);
            JsonReader jsonReader = eventReader.a;
            eventReader.H();
            String platform = null;
            Date date = null;
            while(jsonReader.peek() == JsonToken.NAME) {
                String name = jsonReader.x();
                int fieldIndex = -1;
                // Switching on hashCode is only a fast filter, and equals() guards against hash
                // collisions.
                switch(name.hashCode()) {
                    case 55126294: {
                        if(name.equals("timestamp")) {
                            fieldIndex = 1;
                        }

                        break;
                    }
                    case 1874684019: {
                        if(name.equals("platform")) {
                            fieldIndex = 0;
                        }

                        break;
                    }
                    default: {
                        break;
                    }
                }

                if(fieldIndex == 0) {
                    platform = eventReader.s();
                }
                else if(fieldIndex == 1) {
                    date = eventReader.A(options.getLogger());
                }
                else {
                    // Values of unknown fields are skipped so that the reader stays on the next
                    // name.
                    eventReader.j();
                }

                // Stops reading once both fields are found, so the rest of the object is never
                // parsed.
                if(platform != null && date != null) {
                    break;
                }
            }

            if("native".equals(platform) && date != null) {
                event = new z0_2(date.getTime(), file);
            }
        }
        catch(Throwable ex) {
            options.getLogger().h(SentryLevel.DEBUG, ex, "Error parsing event JSON from: %s", new Object[] {file.getName()});
        }

        return event;
    }

    /**
     * Returns null when length is missing, negative or the header fails to parse. The type may
     * still be null in the result.
     */
    public com.google.android.gms.internal.clearcut.z0_2 f(String item) {
        try {
            String type = null;
            try (InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(item.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8)) {
                JsonObjectReader eventReader = new JsonObjectReader(reader);
                JsonReader jsonReader = eventReader.a;
                eventReader.H();
                int length = -1;
                while(jsonReader.peek() == JsonToken.NAME) {
                    String name = jsonReader.x();
                    int fieldIndex = -1;
                    switch(name.hashCode()) {
                        case 3575610: {
                            if(name.equals("type")) {
                                fieldIndex = 0;
                            }

                            break;
                        }
                        case -1106363674: {
                            if(name.equals("length")) {
                                fieldIndex = 1;
                            }

                            break;
                        }
                        default: {
                            break;
                        }
                    }

                    if(fieldIndex == 0) {
                        type = eventReader.s();
                    }
                    else if(fieldIndex == 1) {
                        length = eventReader.nextInt();
                    }
                    else {
                        eventReader.j();
                    }

                    // Stops early once type and a non-negative length are both known.
                    if(type != null && length >= 0) {
                        break;
                    }
                }

                return length >= 0 ? new com.google.android.gms.internal.clearcut.z0_2(type, length) : null;
            }
        }
        catch(Throwable ex) {
            ((SentryAndroidOptions) this.c).getLogger().h(SentryLevel.DEBUG, ex, "Error parsing item header", new Object[0]);
            return null;
        }
    }

    public o_2(int kind) {
        super();
        this.a = kind;
        // Kind 12 gets its map and b set to true. Any other kind leaves c and d null and b false.
        switch(this.a) {
            case 12: {
                this.d = new HashMap<>();
                this.b = true;
                return;
            }
            default: {
                return;
            }
        }
    }

    public o_2(SentryAndroidOptions options) {
        super();
        this.a = 2;
        this.d = new ArrayList<>();
        this.b = false;
        this.c = options;
    }

    public o_2(String filePath, p2_2 logger, boolean logMissing) {
        super();
        this.a = 3;
        this.c = filePath;
        this.d = logger;
        this.b = logMissing;
    }

    public o_2(MediaProvider provider, MediaCallbacks callback) {
        super();
        this.a = 4;
        this.c = provider;
        this.d = callback;
    }

    public o_2(MediaSessionHolder audioSession, PlaybackState2 playbackState, boolean isConnectionAccepted, ArchCallback callback) {
        super();
        this.a = 5;
        this.d = audioSession;
        this.c = playbackState;
        this.b = isConnectionAccepted;
    }

    public o_2(String firstValue, String secondValue, boolean flag) {
        super();
        this.a = 7;
        this.d = firstValue;
        this.c = secondValue;
        this.b = flag;
    }

    public o_2(SavedStateOwner owner) {
        super();
        this.a = 10;
        this.c = owner;
        this.d = new StateRegistry();
    }

    public o_2(ResultRegistry registry, com.google.android.gms.common.api.internal.o_2 callbackHolder) {
        super();
        this.a = 11;
        this.d = registry;
        this.b = true;
        this.c = callbackHolder;
    }

    public o_2(ContextHolder holder, Object value, int kind) {
        super();
        this.a = kind;
        this.d = holder;
        this.c = value;
    }

    public o_2(l_2 holder, d target) {
        super();
        this.a = 0;
        this.c = new Object();
        this.d = new ArrayList<>();
    }

    public o_2(ThreadSupplier appThreadSupplier, ThreadSupplier sidecarThreadSupplier) {
        super();
        this.a = 8;
        this.c = appThreadSupplier;
        this.d = sidecarThreadSupplier;
        // Setting b makes j() try the direct backend on SDK 36 and higher.
        this.b = true;
    }
}

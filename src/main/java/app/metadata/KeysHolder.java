package app.metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.pipeline.ComponentHub;
import app.values.KeyValueMap;

/**
 * The keys of {@link #owner}'s crash reports (its internal ones when {@link #internal}): {@link #keys}
 * is marked while it has changes not yet written; {@link #pendingTask} is the write queued for them.
 */
public final class KeysHolder {
    public final ComponentHub owner;
    public final boolean internal;
    public final AtomicMarkableReference<KeyValueMap> keys;
    public final AtomicReference<Runnable> pendingTask = new AtomicReference<>();

    public KeysHolder(ComponentHub owner, boolean internal) {
        this.owner = owner;
        this.internal = internal;
        this.keys = new AtomicMarkableReference<>(new KeyValueMap(64, internal ? 8192 : 1024), false);
    }
}

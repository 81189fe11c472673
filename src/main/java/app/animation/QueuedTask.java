/*
 * Runs a job queued on a worker, chosen by kind; only kind 17 does anything. It takes the holder's
 * key map if it is marked as changed, clears the mark under the holder's lock, then writes the map
 * outside the lock through the owner's store.
 */
package app.animation;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicMarkableReference;

import app.metadata.KeysHolder;
import app.pipeline.ComponentHub;
import app.values.KeyValueMap;
import app.values.MetadataStore;

/** A task queued on a worker; {@code kind} picks what it does with {@code target}. */
public final class QueuedTask implements Runnable {
    public final Object target;
    public final int kind;

    public QueuedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // The keys changed: the changes not yet written go to the session's metadata file.
            case 17: {
                KeysHolder holder = (KeysHolder) target;
                holder.pendingTask.set(null);
                KeyValueMap map;
                synchronized (holder) {
                    AtomicMarkableReference<KeyValueMap> keys = holder.keys;
                    // No mark means nothing changed since the last write, so nothing is written.
                    if (!keys.isMarked()) {
                        return;
                    }
                    map = keys.getReference();
                    // Reading the map and clearing the mark under one lock means a change marked
                    // after this point is not lost.
                    keys.set(map, false);
                }
                ComponentHub owner = holder.owner;
                try {
                    ((MetadataStore) owner.viewMatrix).writeKeys((String) owner.projectionMatrix, map, holder.internal);
                } catch (IOException e) {
                    // A failed write is only logged; the mark is already cleared.
                    Log.w("FirebaseCrashlytics", "Could not write the keys of " + owner.projectionMatrix, e);
                }
                break;
            }
        }
    }
}

package concurrent;

import com.google.common.util.concurrent.SettableFuture;

/** Stands for androidx.concurrent's Completer: sets the value of its future. */
public final class Completer {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean set(Object value) {
        return future.set(value);
    }
}

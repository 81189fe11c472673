package datastore;

import async.CompletionSignal;

import java.util.concurrent.Callable;

/**
 * Stands for DataStore's DataStoreImpl where its initializer reaches it: the reader of the stored
 * value, the coordinator that serialises access, and the initial data once read.
 */
public class StoreImpl {
    public final CompletionSignal initialData = new CompletionSignal();
    public final Callable<Object> reader;
    private final Coordinator coordinator = new Coordinator();
    private int version;

    public StoreImpl(Callable<Object> reader) {
        this.reader = reader;
    }

    public Coordinator getCoordinator() {
        return coordinator;
    }

    /** Reads the stored value; locked says whether the coordinator's lock is held (it counts a version then). */
    public static Object readInitialData(StoreImpl store, boolean locked) throws Exception {
        if (locked) {
            store.version++;
        }
        return new StoreData(store.reader.call(), store.version);
    }

    /** Stands for DataStore's InterProcessCoordinator: runs one block at a time. */
    public static final class Coordinator {
        public synchronized Object lock(Callable<?> block) throws Exception {
            return block.call();
        }
    }
}

package datastore;

import app.callbacks2.StateHolder;

import java.util.List;
import java.util.concurrent.Callable;

/** Runs a store's init tasks (the holder's list, in order) and then reads the initial data. */
public final class InitTaskRunner implements Callable<Object> {
    public final StoreImpl store;
    public final StateHolder holder;
    public final Object continuation;

    public InitTaskRunner(StoreImpl store, StateHolder holder, Object continuation) {
        this.store = store;
        this.holder = holder;
        this.continuation = continuation;
    }

    @Override
    public Object call() throws Exception {
        for (Object task : (List<?>) holder.getTertiary()) {
            ((Runnable) task).run();
        }
        return StoreImpl.readInitialData(store, true);
    }
}

package fe;

import androidx.datastore.preferences.core.Preferences;

import coroutines.ArityLambda;

import datastore.DataStoreHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * DataStoreHolder.get's block: the value stored under {@code key} in the holder's current
 * preferences, or {@code value} when none is stored.
 */
public final class c_2 extends ArityLambda implements Function2<Object, Object, Object> {
    private final DataStoreHolder holder;
    private final Preferences.Key<?> key;
    private final Long value;
    /** 0 before the preferences are read, 1 once the read was started. */
    private int label;

    public c_2(DataStoreHolder holder, Preferences.Key<?> key, Long value, Continuation<Object> completion) {
        super(2, completion);
        this.holder = holder;
        this.key = key;
        this.value = value;
    }

    @Override
    public Continuation<Unit> create(Object scope, Continuation<?> completion) {
        return (Continuation) started(completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return started((Continuation<?>) completion).invokeSuspend(Unit.INSTANCE);
    }

    /** A fresh run of this block, completing into {@code completion}. */
    private c_2 started(Continuation<?> completion) {
        return new c_2(holder, key, value, (Continuation<Object>) completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            result = FlowKt.first(holder.getDataStore().getData(), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        Object stored = ((Preferences) result).get(key);
        return stored != null ? stored : value;
    }
}

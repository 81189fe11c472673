package de;

import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.preferences.core.PreferencesKt;

import coroutines.ArityLambda;

import datastore.DataStoreHolder;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A class of merged suspend lambdas of one argument; {@code kind} picks the lambda. Each runs one
 * suspending step and returns what it returns.
 * Kind 7: DataStore's migration initializer, running the migrations ({@code first}) on the store.
 * Kind 11: DataStoreHolder.edit's block, one edit of the holder ({@code first}) by the transform
 * ({@code second}).
 */
public final class l_2 extends ArityLambda implements Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final int kind;
    /** The lambda's argument, set when it is started. */
    private Object argument;
    /** 0 before the step, 1 once it was called. */
    private int label;

    public l_2(Object first, Continuation<Object> completion, int kind) {
        this(first, null, completion, kind);
    }

    public l_2(Object first, Object second, Continuation<Object> completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) started(value, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return started(value, (Continuation<?>) completion).invokeSuspend(Unit.INSTANCE);
    }

    /** A fresh run of this lambda on {@code value}, completing into {@code completion}. */
    private l_2 started(Object value, Continuation<?> completion) {
        l_2 lambda = new l_2(first, second, (Continuation<Object>) completion, kind);
        lambda.argument = value;
        return lambda;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 1) {
            return result;
        }
        label = 1;
        switch (kind) {
            case 7:
                return ((Function2<Object, Object, Object>) DataMigrationInitializer.Companion
                        .getInitializer((List) first)).invoke(argument, this);
            case 11: {
                Function1<Object, Object> transform = (Function1<Object, Object>) second;
                Function2<Object, Object, Object> change = (preferences, continuation) -> {
                    transform.invoke(preferences);
                    return Unit.INSTANCE;
                };
                return PreferencesKt.edit(((DataStoreHolder) first).getDataStore(), (Function2) change, this);
            }
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }
}

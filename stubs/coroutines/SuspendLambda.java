package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/**
 * Kotlin's RestrictedContinuationImpl under the name the app's LambdaImpl extends: a suspended
 * frame that runs with an empty context and so has no interceptor to cache or release.
 */
public abstract class SuspendLambda extends RestrictedContinuationImpl {
    public SuspendLambda(Continuation<Object> completion) {
        super(completion);
    }
}

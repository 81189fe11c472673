package dispatch;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context (the dispatcher that work of Firebase Sessions runs on), under the name the code uses. */
public interface DispatchContext extends CoroutineContext {
}

package context;

/** Kotlin's CoroutineContext under the name the app's copy of the IO dispatcher uses. */
public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}

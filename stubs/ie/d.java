package ie;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers under its renamed name: {@code c} is Dispatchers.IO. */
public final class d {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private d() {
    }
}

/*
 * Holds a thread-safe lazy value. getValue returns the stored value once it is set. Otherwise it
 * runs the initializer and publishes the result with a compare-and-set from the sentinel.
 * Concurrent callers may each compute a value, but all of them see the single value that won.
 */
package util.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import functions.Initializer;

public final class SafeLazy implements Lazy, Serializable
{
    public volatile Initializer initializer;
    // Holds Uninitialized.instance until computed; valueUpdater finds this field by its name.
    public volatile Object      b = Uninitialized.instance;

    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");

    @Override
    public final Object getValue()
    {
        Object result = b;
        if (result != Uninitialized.instance)
            return result;

        Initializer init = initializer;
        // A null initializer is skipped and whatever b holds is returned, and the winning thread
        // clears the initializer only after its set succeeds.
        if (init != null)
        {
            Object newValue = init.invoke();

            while (true)
                if (valueUpdater.compareAndSet(this,
                        Uninitialized.instance, newValue))
                {
                    initializer = null;
                    return newValue;
                }
                else if (valueUpdater.get(this) != Uninitialized.instance)
                    break;
        }

        // This line is reached when another thread stored its value first or when no initializer
        // is present, and in that case any value this thread computed is dropped.
        return b;
    }

    @Override
    public final String toString()
    {
        // Reads the field directly, so toString never triggers initialization.
        if (b != Uninitialized.instance)
            return String.valueOf(getValue());
        else
            return "Lazy value not initialized yet.";
    }
}

/*
 * An unchecked exception that carries only a message.
 */
package util.lazy;

public final class LazyException extends RuntimeException
{
    public LazyException(String message)
    {
        super(message);
    }
}

/*
 * A checked exception that carries only a message.
 */
package app.callbacks2;

public final class TaskFailedException extends Exception {
    public TaskFailedException(final String message) {
        super(message);
    }
}

package listeners;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set of listeners, each once, in the order they were added. It can be walked while a listener
 * adds or removes listeners: the walk sees the set as it was when it began.
 */
public class ListenerSet<T> extends CopyOnWriteArraySet<T> {
}

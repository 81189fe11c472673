package org.telegram.messenger;

import java.util.HashSet;

/**
 * Runs an account's message actions (deleting messages) as numbered tasks: a task is pending from
 * {@link #addTask} until {@link #removeTask}, and {@link #finishTask} tells who waits on it.
 */
public class MessageActionHelper {
    /** Told that a task finished; {@code scheduled}: it acted on scheduled messages. */
    public interface TaskListener {
        void onTaskFinished(int taskId, boolean scheduled);
    }

    public final int currentAccount;
    private final HashSet<Integer> pending = new HashSet<>();
    public TaskListener listener;

    public MessageActionHelper(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public MediaDataController getMediaDataController() {
        return MediaDataController.getInstance(currentAccount);
    }

    public synchronized void addTask(int taskId) {
        pending.add(taskId);
    }

    /** The task is done with: it is no longer pending. */
    public synchronized void removeTask(int taskId) {
        pending.remove(taskId);
    }

    public synchronized boolean isPending(int taskId) {
        return pending.contains(taskId);
    }

    /** Tells the listener that task {@code taskId} finished. */
    public void finishTask(int taskId, boolean scheduled) {
        if (listener != null) {
            listener.onTaskFinished(taskId, scheduled);
        }
    }
}

package app.tasks;

import java.util.ArrayList;

/**
 * Two disjoint lists of a task's items, the added and the removed ones, with the revision each
 * was last replaced at; callback runs after every change.
 */
public class TaskState {
    public final ArrayList added = new ArrayList<>();
    public final ArrayList removed = new ArrayList<>();
    public int addedCount;
    public int removedCount;
    public Runnable callback;
}

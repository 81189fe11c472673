package app.tasks;

/** Runs a request and shows its state in a status view. */
public class TaskHost {
}

package app.profiling;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/** Starts a piece of work and gives the task that ends with it. */
public interface TaskCall extends Callable<Task> {
}

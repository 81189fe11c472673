package concurrent;

import futures.CompletableResult;

/** Stands for a library's future of a submitted task: completed with the task's result or error. */
public class TaskFuture extends CompletableResult {
}

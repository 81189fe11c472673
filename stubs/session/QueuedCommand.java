package session;

/** Stands for media3's queued controller job: runs one command of a controller. */
public interface QueuedCommand {
    void run();
}

package upload;

import store.EventDatabase;
import time.TimeSource;

/**
 * Stands for the data transport runtime's uploader, whose fields the merged code reads directly
 * (they are private in the library): the event store it works on and its clock.
 */
public final class UploadScheduler {
    public final EventDatabase eventDatabase;
    public final TimeSource clock;

    public UploadScheduler(EventDatabase eventDatabase, TimeSource clock) {
        this.eventDatabase = eventDatabase;
        this.clock = clock;
    }
}

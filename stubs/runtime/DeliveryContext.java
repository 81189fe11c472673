package runtime;

/**
 * Stands for the data transport runtime's transport context (its priority type is in a library
 * the build lacks): the backend that events go to and their priority.
 */
public final class DeliveryContext {
    public final String backendName;
    public final int priority;

    public DeliveryContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}

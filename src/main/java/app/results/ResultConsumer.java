package app.results;

/** Handed one result to act on. */
public interface ResultConsumer {
    void accept(Object consumer);
}

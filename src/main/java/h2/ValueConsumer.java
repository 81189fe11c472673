package h2;

/** Takes one value. */
public interface ValueConsumer {
    void accept(Object obj);
}

package h2;

/** Stands for media3's renamed consumer: takes one value. */
public interface k_2 {
    void accept(Object value);
}

package callbacks;

/** Takes one result. */
public interface ResultSink {
    void onResult(Object result);
}

package browser;

/** The channel to the page of a web app. */
public interface WebBridge {
    /** Sends the event {@code event} with its data to the page; {@code queued}: kept until the page is ready. */
    void send(String event, String data, boolean queued);
}

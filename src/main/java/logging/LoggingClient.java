package logging;

/** A client connected to the logging service. */
public class LoggingClient {
    private final LoggingServiceProxy service;

    public LoggingClient(LoggingServiceProxy service) {
        this.service = service;
    }

    /** The service's proxy. */
    public Object getService() {
        return service;
    }
}

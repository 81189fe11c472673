package app.bots;

/** Where the actions on a connected bot go to be carried out. */
public interface ActionSink {
    void post(Object action);
}

package app.bots;

/** The action sink of a connected bot's row; the row's screen carries the actions out. */
public abstract class ActionSinkImpl implements ActionSink {
    @Override
    public abstract void post(Object action);
}

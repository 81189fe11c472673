package app.transport;

/** The configuration that a {@link app.session.ViewHandler} binds. */
public class ViewConfig {
}

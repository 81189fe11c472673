package app.session;

import app.transport.ViewConfig;

/** Binds a view configuration, either as a new transaction or into the current one. */
public interface ViewHandler {
    void bind(ViewConfig config, boolean newTransaction);
}

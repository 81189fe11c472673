package app.chatjoin;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Hands the reply to one load of join requests to its controller on the UI thread. */
public final class ImportersResultCallback implements RequestDelegate {
    public final JoinRequestsController controller;
    /** Whether the load was for all requests, with no search. */
    public final boolean emptyQuery;
    /** What shows the loading placeholder after a pause, to cancel once the reply is in; or null. */
    public final ControllerTask showLoading;
    /** The search the load was for. */
    public final String query;
    /** Whether the page starts the list rather than following what is shown. */
    public final boolean fromStart;

    public ImportersResultCallback(JoinRequestsController controller, boolean emptyQuery, ControllerTask showLoading, String query, boolean fromStart) {
        this.controller = controller;
        this.emptyQuery = emptyQuery;
        this.showLoading = showLoading;
        this.query = query;
        this.fromStart = fromStart;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        AndroidUtilities.runOnUIThread(() -> controller.onImportersLoaded(this, response, error));
    }
}

package app.chatjoin;

/** Loads the next page of join requests, or the first of a search. */
public final class ImportersLoadTask implements Runnable {
    public final JoinRequestsController controller;

    public ImportersLoadTask(JoinRequestsController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.loadImporters();
    }
}

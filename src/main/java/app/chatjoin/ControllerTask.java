package app.chatjoin;

/** Work of the join requests' controller run later; kind 1 shows the loading placeholder. */
public final class ControllerTask implements Runnable {
    public final JoinRequestsController controller;
    public final int kind;

    public ControllerTask(JoinRequestsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            controller.showLoading();
        }
    }
}

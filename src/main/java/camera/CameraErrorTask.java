package camera;

/** Reports a failure of the camera's work ({@code code} says which) on the controller's thread. */
public final class CameraErrorTask implements Runnable {
    public final CameraController2 controller;
    public final Exception error;
    public final int code;

    public CameraErrorTask(CameraController2 controller, Exception error, int code) {
        this.controller = controller;
        this.error = error;
        this.code = code;
    }

    @Override
    public void run() {
        controller.onError(error, code);
    }
}

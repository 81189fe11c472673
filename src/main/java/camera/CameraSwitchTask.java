package camera;

/** A camera switch that {@link #controller} runs. */
public final class CameraSwitchTask {
    public final CameraController2 controller;

    public CameraSwitchTask(CameraController2 controller) {
        this.controller = controller;
    }
}

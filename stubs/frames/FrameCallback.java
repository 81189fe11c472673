package frames;

/** Stands for a frame renderer's callback: runs once a captured frame is there. */
public interface FrameCallback {
    void run();
}

package camera;

/** The camera a switch turns to. */
public enum CameraTarget {
    FRONT,
    BACK
}

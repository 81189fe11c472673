package session;

/** Stands for media3's MediaSession.ControllerInfo: the token of one connected controller. */
public class ControllerInfo {
    public final String packageName;

    public ControllerInfo(String packageName) {
        this.packageName = packageName;
    }
}

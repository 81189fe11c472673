package p4;

import session.ControllerInfo;

/** Twin of {@link ControllerInfo} (media3's MediaSession.ControllerInfo) under its renamed name. */
public class v extends ControllerInfo {
    public v(String packageName) {
        super(packageName);
    }
}

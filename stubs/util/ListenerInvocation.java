package util;

import androidx.media3.common.util.ListenerSet;

/** Twin of Media3's ListenerSet.Event under the name the app's analytics code uses: one event told to one listener. */
public interface ListenerInvocation extends ListenerSet.Event<Object> {
}

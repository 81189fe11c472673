package consumers;

import androidx.media3.common.util.Consumer;

/** Twin of Media3's Consumer under the name the app's merged code uses. */
public interface ResultConsumer extends Consumer<Object> {
}

package callbacks;

import androidx.core.util.Consumer;

/** Twin of androidx.core's Consumer under the name the app's merged code uses: it takes a result. */
public interface ResultConsumer extends Consumer<Object> {
}

package spans;

import android.text.SpannableString;

/** Takes a text with spans. */
public interface SpannableConsumer {
    void accept(SpannableString text);
}

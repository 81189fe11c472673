package richtext;

import org.telegram.messenger.RichMessageLayout;
import org.telegram.tgnet.tl.TL_iv;

/** Questions about rich text. */
public final class RichTextUtils {
    private RichTextUtils() {
    }

    /** Whether {@code text} is missing or holds no characters. */
    public static boolean isEmpty(TL_iv.RichText text) {
        return text == null || text instanceof TL_iv.textEmpty || RichMessageLayout.getPlainText(text).isEmpty();
    }
}

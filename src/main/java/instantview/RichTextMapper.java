package instantview;

import org.telegram.messenger.RichMessageLayout;
import org.telegram.tgnet.tl.TL_iv;

/** Turns a page's rich text into the text that a view shows. */
public final class RichTextMapper {
    private RichTextMapper() {
    }

    /** The characters of {@code text}; empty for none. */
    public static CharSequence toText(TL_iv.RichText text) {
        return text == null ? "" : RichMessageLayout.getPlainText(text);
    }
}

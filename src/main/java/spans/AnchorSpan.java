package spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** Marks the text of an anchor, a place in a rich message that links can jump to; it changes no look. */
public class AnchorSpan extends CharacterStyle {
    /** What kind of anchor it is; 3 is a named anchor inside text. */
    public final int kind;

    public AnchorSpan(int kind) {
        this.kind = kind;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
    }
}

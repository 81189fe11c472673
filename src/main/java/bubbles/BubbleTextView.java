package bubbles;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.widget.TextView;

import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.TextStyleSpan;

/**
 * Text of a comment bubble. Web addresses in the text become links unless allowLinks is cleared
 * before the text is set. Hidden parts (TextStyleSpan with the spoiler flag) are drawn by their
 * span; with revealOnClick a tap removes those spans and shows the text.
 */
public class BubbleTextView extends TextView {
    public boolean allowLinks = true;
    public final boolean revealOnClick;

    public BubbleTextView(Context context) {
        this(context, null, true);
    }

    public BubbleTextView(Context context, ResourcesProvider resourcesProvider, boolean revealOnClick) {
        super(context);
        this.revealOnClick = revealOnClick;
        setLinkTextColor(Theme.getColor(Theme.key_link, resourcesProvider));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        setAutoLinkMask(allowLinks ? Linkify.WEB_URLS : 0);
        super.setText(text, type);
    }

    @Override
    public boolean performClick() {
        if (revealOnClick && getText() instanceof Spannable) {
            Spannable text = new SpannableString(getText());
            TextStyleSpan[] spans = text.getSpans(0, text.length(), TextStyleSpan.class);
            if (spans.length > 0) {
                for (TextStyleSpan span : spans) {
                    text.removeSpan(span);
                }
                setText(text);
                return true;
            }
        }
        return super.performClick();
    }
}

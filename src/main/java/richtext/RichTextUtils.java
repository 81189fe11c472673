package richtext;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

import org.telegram.messenger.RichMessageLayout;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** Questions about rich text, and rich text turned into the text that a field edits. */
public class RichTextUtils {
    /** Links found in a text by {@link #applySpans}. */
    public static final int SPANS_LINKS = 1;

    protected RichTextUtils() {
    }

    /** Whether {@code text} is missing or holds no characters. */
    public static boolean isEmpty(TL_iv.RichText text) {
        return text == null || text instanceof TL_iv.textEmpty || RichMessageLayout.getPlainText(text).isEmpty();
    }

    /** The characters of {@code text}; empty for none. */
    public static String getPlainText(TL_iv.RichText text) {
        return text == null ? "" : RichMessageLayout.getPlainText(text);
    }

    /** The characters of {@code text}; empty for none. */
    public static String toPlainText(TL_iv.RichText text) {
        return getPlainText(text);
    }

    /**
     * The characters of {@code text} for a field: with {@code colors}, its links are marked in
     * their colour; {@code editable}: a text that the field may change.
     */
    public static CharSequence toCharSequence(TL_iv.RichText text, ThemeDelegate colors, boolean editable) {
        String plain = getPlainText(text);
        if (colors == null && !editable) {
            return plain;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(plain);
        if (colors != null) {
            applySpans(builder, 0, builder.length(), SPANS_LINKS, true, colors);
        }
        return builder;
    }

    /**
     * Marks the web links between {@code start} and {@code end} of {@code text} when
     * {@code kinds} holds {@link #SPANS_LINKS}, in the link colour of {@code colors};
     * {@code replace}: the marks already there are taken off first.
     */
    public static void applySpans(Spannable text, int start, int end, int kinds, boolean replace, ThemeDelegate colors) {
        if ((kinds & SPANS_LINKS) == 0) {
            return;
        }
        if (replace) {
            for (URLSpan span : text.getSpans(start, end, URLSpan.class)) {
                text.removeSpan(span);
            }
            for (LinkColorSpan span : text.getSpans(start, end, LinkColorSpan.class)) {
                text.removeSpan(span);
            }
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text.subSequence(start, end));
        int color = Theme.getColor(colors, Theme.key_link);
        while (matcher.find()) {
            int s = start + matcher.start();
            int e = start + matcher.end();
            text.setSpan(new URLSpan(matcher.group()), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new LinkColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The colour of a link that {@link #applySpans} marked. */
    public static final class LinkColorSpan extends ForegroundColorSpan {
        public LinkColorSpan(int color) {
            super(color);
        }
    }
}

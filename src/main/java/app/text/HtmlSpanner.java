package app.text;

import android.text.Editable;

import org.xml.sax.Attributes;

/** Turns HTML elements into spans of the text being built; see app.ephemeral.HtmlContentFilter. */
public interface HtmlSpanner {
    /**
     * Told of each element: at its start with its attributes, at its end with null. Returns
     * whether it handled the element's start itself (the parser's own handler then doesn't).
     */
    boolean applySpan(boolean opening, String tag, Editable text, Attributes attributes);
}

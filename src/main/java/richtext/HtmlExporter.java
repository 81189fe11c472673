/*
 * Turns spanned message text and table blocks into HTML for a copied selection. appendSpanned cuts
 * the text at every span boundary, works out which tags cover each piece, and keeps a stack of
 * open tags so the output nests even where spans overlap. Every piece of text, link target,
 * formula source and table cell it writes goes through escapeHtml. No state is kept between calls.
 */
package richtext;

import android.text.Spanned;
import android.text.style.URLSpan;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

import org.telegram.messenger.RichMessageLayout;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.Cells.MathSourceSpan;
import org.telegram.ui.Components.StyleSpan;
import org.telegram.ui.Components.UrlSpan;

/** Writes rich message text as HTML, for copying a selection. */
public final class HtmlExporter {
    private HtmlExporter() {
    }

    /** The style bits of a StyleSpan and the tags they export as, outermost first. */
    private static final int[] STYLE_BITS = {1, 2, 0x10, 8, 4, 0x100, 0x1000, 0x2000, 0x4000, 0x8000, 0x10000};
    /**
     * Parallel to STYLE_BITS by index; the part of a tag before its first space is used for the
     * closing tag, so the spoiler closes with </span>.
     */
    private static final String[] STYLE_TAGS = {"b", "i", "u", "s", "code", "span class=\"spoiler\"", "ins", "del", "sub", "sup", "mark"};

    /** One element to write around [start, end). */
    private static final class Tag {
        final int start;
        final int end;
        /**
         * Breaks ties between tags on the same range: 0 for links and 10 plus the STYLE_BITS index
         * for styles, so a link wraps the styles it shares a range with.
         */
        final int order;
        final String open;
        final String close;

        Tag(int start, int end, int order, String open, String close) {
            this.start = start;
            this.end = end;
            this.order = order;
            this.open = open;
            this.close = close;
        }
    }

    /**
     * Appends {@code text} as HTML: the styles of its StyleSpans (bold, italic, underline, strike,
     * fixed width, spoiler, inserted and removed text, subscript, superscript, marked), its web
     * links as {@code <a href>}, its formulas as their LaTeX source and its line breaks as
     * {@code <br>}. Elements nest properly: one that overlaps another's end is closed and opened
     * again.
     */
    public static void appendSpanned(StringBuilder out, Spanned text) {
        ArrayList<Tag> tags = new ArrayList<>();
        // Every start and end of an exported span, plus 0 and the length; between two neighbouring
        // bounds the set of covering tags cannot change.
        TreeSet<Integer> bounds = new TreeSet<>();
        bounds.add(0);
        bounds.add(text.length());
        for (Object span : text.getSpans(0, text.length(), Object.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (end <= start) {
                continue;
            }
            if (span instanceof StyleSpan) {
                int flags = ((StyleSpan) span).style.fontBits;
                for (int k = 0; k < STYLE_BITS.length; k++) {
                    if ((flags & STYLE_BITS[k]) != 0) {
                        String tag = STYLE_TAGS[k];
                        int space = tag.indexOf(' ');
                        // One tag per set bit: fontBits 3 gives <b> with order 10 and <i> with
                        // order 11.
                        tags.add(new Tag(start, end, 10 + k, "<" + tag + ">", "</" + (space < 0 ? tag : tag.substring(0, space)) + ">"));
                    }
                }
            } else if (span.getClass() == UrlSpan.class || span.getClass() == URLSpan.class) {
                tags.add(new Tag(start, end, 0, "<a href=\"" + escapeHtml(((URLSpan) span).getURL()) + "\">", "</a>"));
            } else if (!(span instanceof MathSourceSpan)) {
                continue;
            }
            bounds.add(start);
            bounds.add(end);
        }
        // Earlier start first, then the longer tag, then order, so outer tags come before inner
        // ones and each segment's active list is in opening order.
        Comparator<Tag> nesting = Comparator.<Tag>comparingInt(t -> t.start).thenComparing(t -> -t.end).thenComparingInt(t -> t.order);
        tags.sort(nesting);
        ArrayList<Tag> open = new ArrayList<>();
        Integer from = bounds.first();
        for (Integer to : bounds.tailSet(from, false)) {
            ArrayList<Tag> active = new ArrayList<>();
            for (Tag tag : tags) {
                // Because the bounds include both ends of every tag, a tag covers either the whole
                // segment or none of it.
                if (tag.start <= from && tag.end >= to) {
                    active.add(tag);
                }
            }
            // Open tags that match the start of the active list stay open; from the first mismatch
            // on, everything is closed innermost first and reopened, for example bold [0,5) and
            // italic [3,8) give <b>..<i>..</i></b><i>..</i>.
            int common = 0;
            while (common < open.size() && common < active.size() && open.get(common) == active.get(common)) {
                common++;
            }
            while (open.size() > common) {
                out.append(open.remove(open.size() - 1).close);
            }
            for (int k = common; k < active.size(); k++) {
                out.append(active.get(k).open);
                open.add(active.get(k));
            }
            // A segment at a formula's start writes its LaTeX source in place of the text; later
            // segments inside the same formula write nothing.
            MathSourceSpan[] math = text.getSpans(from, to, MathSourceSpan.class);
            if (math.length > 0 && text.getSpanStart(math[0]) == from) {
                out.append(escapeHtml(math[0].source));
            } else if (math.length == 0) {
                String run = escapeHtml(text.subSequence(from, to).toString());
                // Newlines pass through escaping unchanged, so they are swapped for <br>
                // afterwards.
                out.append(run.replace("\n", "<br>"));
            }
            from = to;
        }
        // Closes whatever the last segment left open; empty text has no segments and writes
        // nothing.
        while (!open.isEmpty()) {
            out.append(open.remove(open.size() - 1).close);
        }
    }

    /** Appends {@code table} as an HTML table of its cells' plain text, with its title as caption. */
    public static void appendTable(StringBuilder out, TL_iv.pageBlockTable table) {
        out.append("<table>");
        if (!RichTextUtils.isEmpty(table.title)) {
            out.append("<caption>").append(escapeHtml(RichMessageLayout.getPlainText(table.title))).append("</caption>");
        }
        for (TL_iv.pageTableRow row : table.rows) {
            out.append("<tr>");
            for (TL_iv.pageTableCell cell : row.cells) {
                String tag = cell.header ? "th" : "td";
                out.append('<').append(tag);
                // A span of 1 is left out, as 1 is the HTML default.
                if (cell.colspan > 1) {
                    out.append(" colspan=\"").append(cell.colspan).append('"');
                }
                if (cell.rowspan > 1) {
                    out.append(" rowspan=\"").append(cell.rowspan).append('"');
                }
                if (cell.align_center || cell.align_right) {
                    out.append(" align=\"").append(cell.align_center ? "center" : "right").append('"');
                }
                out.append('>');
                // A cell with no text stays empty; only plain text is written, so styles inside a
                // table are lost.
                if (cell.text != null) {
                    out.append(escapeHtml(RichMessageLayout.getPlainText(cell.text)));
                }
                out.append("</").append(tag).append('>');
            }
            out.append("</tr>");
        }
        out.append("</table>");
    }

    /** {@code text} with the characters HTML gives meaning to written as entities. */
    public static String escapeHtml(String text) {
        // Double quotes are escaped because link targets are written inside double-quoted href
        // attributes.
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}

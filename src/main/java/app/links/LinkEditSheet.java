package app.links;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.Cells.j3;

/**
 * A sheet where a link is typed in {@link #linkCell}. The field starts with "https://"; a pasted
 * link that brings its own scheme has the doubled one cut ({@link #schemePasted}).
 */
public class LinkEditSheet extends FrameLayout {
    public final j3 linkCell;
    /** The link as typed, without changes the sheet makes itself. */
    public String link;
    /** True while the sheet sets the field's text itself. */
    public boolean ignoreTextChange;
    /** The last change pasted a link with its own "https://" after the field's. */
    public boolean schemePasted;

    public LinkEditSheet(Context context) {
        super(context);
        linkCell = new j3(context);
        addView(linkCell);
    }

    /** The link in {@code sheet}'s field is now {@code link}. */
    public static void onLinkChanged(LinkEditSheet sheet, String link) {
        sheet.link = link;
    }
}

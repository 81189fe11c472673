package sheets;

import android.content.Context;
import android.widget.LinearLayout;

/** A screen's column of tabs and pages, by kind; 13 is the wallet home's transactions and NFTs. */
public class PagesLayout extends LinearLayout {
    public final int kind;

    public PagesLayout(Context context, int kind) {
        super(context);
        this.kind = kind;
    }
}

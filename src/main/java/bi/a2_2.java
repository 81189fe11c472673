package bi;

import android.content.Context;

import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.n70;

/** A title of a premium screen's header (made with kind 7: one of the two titles that take turns). */
public class a2_2 extends n70 {
    public a2_2(int kind, Context context, d6_2 resourcesProvider) {
        super(context, resourcesProvider);
    }
}

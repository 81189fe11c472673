package wg;

import android.content.Context;

import org.telegram.ui.Components.qm;

/** The top row of an {@link i_2}'s list: 16 dp of space above its first feature. */
public class f_2 extends qm {
    public f_2(i_2 owner, Context context) {
        super(context, 16);
    }
}

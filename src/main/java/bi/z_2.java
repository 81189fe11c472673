package bi;

import android.content.Context;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.qm;
import org.telegram.ui.zy0;

/** The gap between the header and the entries of a {@link zy0}: 12 dp of the list's grey. */
public class z_2 extends qm {
    public final zy0 owner;

    public z_2(zy0 owner, Context context) {
        super(context, 12);
        this.owner = owner;
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
    }
}

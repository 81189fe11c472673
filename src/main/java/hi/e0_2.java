package hi;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/** The media editor's actions bar: {@code h_2} its buttons; {@code m} seeks the playback it drives. */
public abstract class e0_2 extends View {
    public final ArrayList<d0_2> h_2 = new ArrayList<>();

    public e0_2(Context context) {
        super(context);
    }

    public abstract void m(long position, boolean force);
}

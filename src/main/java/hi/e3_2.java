package hi;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.ze_2;

/**
 * The story camera's gallery grid: {@code d} its list, {@code g0} the photos and videos shown,
 * {@code c0} the header items listed before them when {@code e0} is set, {@code d0} whether a fixed
 * row comes first, {@code a0} who is told of a pick (null: nothing can be picked), {@code i0} the
 * items picked, at most {@code S}, {@code R} whether picking is locked, {@code O} the sideways shake
 * of a refused pick (its sign flips each time); {@code j} shows the picks.
 */
public abstract class e3_2 extends FrameLayout {
    public RecyclerView d;
    public final ArrayList<ze_2> g0 = new ArrayList<>();
    public final ArrayList<Object> c0 = new ArrayList<>();
    public boolean e0;
    public boolean d0;
    public Object a0;
    public final ArrayList<ze_2> i0 = new ArrayList<>();
    public int S;
    public boolean R;
    public float O = 4f;

    public e3_2(Context context) {
        super(context);
    }

    public abstract void j();
}

package wg;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.n70;
import org.telegram.ui.m61;
import org.telegram.ui.rs0;

/**
 * A premium screen with a star header over a list ({@link app.animation.MultiViewAdapter}'s
 * default mode) of {@link #Y1} rows: the header at row 0, the screen's own rows at {@link #a2}
 * to {@link #b2} (end excluded), the features {@link #Q1} at {@link #c2} to {@link #d2}, gaps at
 * {@link #e2} and {@link #Z1}, a divider at {@link #f2} and the terms note at {@link #g2}; -1 for
 * a row not shown. The header is built once per list: its icon {@link #k2} (or the screen's own
 * {@link #u2}), its star particles {@link #j2}, the two titles {@link #H2} that take turns in
 * {@link #G2} (coloured {@link #n2} when set) and the subtitle {@link #I2}; {@link #l2} is the
 * header's column. {@link #J0} are the screen's colours.
 */
public abstract class i1_2 extends BaseFragment {
    public int Y1;
    public int Z1 = -1;
    public int a2 = -1;
    public int b2 = -1;
    public int c2 = -1;
    public int d2 = -1;
    public int e2 = -1;
    public int f2 = -1;
    public int g2 = -1;
    public final ArrayList<rs0> Q1 = new ArrayList<>();
    public d6_2 J0;
    public m61 l2;
    public View u2;
    public xg.m_2 k2;
    public FrameLayout G2;
    public Integer n2;
    public n70[] H2;
    public n70 I2;
    public ji.e_2 j2;

    /** The view type of the screen's own rows. */
    public abstract int f1();

    /** Binds {@code view}, a row of the screen's own. */
    public abstract void g1(View view);

    /** The screen's own view for a row of {@code viewType}, or null to have the list build it. */
    public abstract View h1(Context context, int viewType);

    /** Called with each row view the list built, of {@code viewType}. */
    public abstract void d1(int viewType, View view);

    /** Fills the header's titles ({@link #H2}) and subtitle ({@link #I2}); {@code animated}: they change animated. */
    public abstract void j1(boolean animated);

    /** Puts the screen's own icon {@link #u2} at the top of {@code header}. */
    public void e1(LinearLayout header) {
        header.addView(u2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
